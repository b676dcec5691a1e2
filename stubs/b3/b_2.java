// Stand-in for Google Mobile Ads, which cannot run here: loads succeed at once with a blank ad.
package b3;

import l2.k_2;

/** Rewarded interstitial load result: failed or loaded. */
public abstract class b_2 {
    public void a(k_2 error) {
    }

    public void b(a_2 ad) {
    }
}
