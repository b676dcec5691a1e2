// Stand-in for Google Mobile Ads, which cannot run here: loads succeed at once with a blank ad.
package l2;

/** Ad sizes; h is the banner. */
public final class f_2 {
    public static final f_2 h = new f_2();
}
