// Stand-in for the Google Mobile Ads SDK's internal logger: writes each message to Logcat.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class k30 {
    static final String TAG = "Ads";

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void i(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
