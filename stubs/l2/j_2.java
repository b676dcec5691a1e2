// Stand-in for Google Mobile Ads, which cannot run here: loads succeed at once with a blank ad.
package l2;

/** Full-screen ad events: dismissed, failed to show, shown, impression. */
public abstract class j_2 {
    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }

    public void d() {
    }
}
