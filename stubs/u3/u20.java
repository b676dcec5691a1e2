// Stand-in for Google Mobile Ads, which cannot run here: loads succeed at once with a blank ad.
package u3;

import android.util.Log;

/** The ads log. */
public final class u20 {
    public static void b(String message) {
        Log.d("Ads", message);
    }
}
