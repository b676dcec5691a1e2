// Stand-in for Google Mobile Ads, which cannot run here: loads succeed at once with a blank ad.
package l2;

/** An ad request, made from its builder. */
public final class e_2 {
    public final a_2 a;

    public e_2(a_2 builder) {
        a = builder;
    }

    public static final class a_2 {
    }
}
