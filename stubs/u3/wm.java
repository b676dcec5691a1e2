// Stand-in for Google Mobile Ads, which cannot run here: loads succeed at once with a blank ad.
package u3;

import android.content.Context;

/** Ad flags; c sets them up. */
public final class wm {
    public static final String I7 = "background_loading";

    public static void c(Context context) {
    }
}
