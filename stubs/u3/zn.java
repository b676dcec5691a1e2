// Stand-in for Google Mobile Ads, which cannot run here: loads succeed at once with a blank ad.
package u3;

/** The flag for background loading: off. */
public final class zn {
    public static final zn i = new zn();

    public Object i() {
        return Boolean.FALSE;
    }
}
