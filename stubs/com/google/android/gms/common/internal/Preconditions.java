// Stand-in for Google Mobile Ads, which cannot run here: loads succeed at once with a blank ad.
package com.google.android.gms.common.internal;

import android.os.Looper;

/** Argument and thread checks. */
public final class Preconditions {
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
