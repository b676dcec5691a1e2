// Stand-in for Google Mobile Ads, which cannot run here: loads succeed at once with a blank ad.
package l2;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner: a blank view. */
public class h_2 extends FrameLayout {
    private b_2 listener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdSize(f_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void a(e_2 request) {
        if (listener != null) {
            listener.e();
        }
    }
}
