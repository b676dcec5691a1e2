// Stand-in for Google Mobile Ads, which cannot run here: loads succeed at once with a blank ad.
package l2;

/** Banner ad events: closed, failed, shown, loaded, clicked. */
public abstract class b_2 {
    public void b() {
    }

    public void c(k_2 error) {
    }

    public void d() {
    }

    public void e() {
    }

    public void w() {
    }
}
