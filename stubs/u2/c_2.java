// Stand-in for Google Mobile Ads, which cannot run here: loads succeed at once with a blank ad.
package u2;

import android.content.Context;

import l2.e_2;

/** Loads a rewarded interstitial off the main thread. */
public final class c_2 implements Runnable {
    private final b3.b_2 loadCallback;

    public c_2(Context context, String adUnitId, e_2 request, b3.b_2 loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        loadCallback.b(new b3.a_2());
    }
}
