// Stand-in for Google Mobile Ads, which cannot run here: loads succeed at once with a blank ad.
package u2;

import android.app.Activity;
import android.content.Context;

import l2.e_2;
import l2.j_2;

/** An interstitial ad: showing it reports it shown, then dismissed. */
public class a_2 {
    private j_2 callback;

    public static void a(Context context, String adUnitId, e_2 request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void b(j_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
