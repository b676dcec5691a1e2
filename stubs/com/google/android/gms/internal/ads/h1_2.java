// Stand-in for Google Mobile Ads, which cannot run here: loads succeed at once with a blank ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

import l2.e_2;

/** Loads a rewarded interstitial on the calling thread. */
public final class h1_2 {
    public h1_2(Context context, String adUnitId) {
    }

    public void c(e_2.a_2 request, b3.b_2 loadCallback) {
        loadCallback.b(new b3.a_2());
    }
}
