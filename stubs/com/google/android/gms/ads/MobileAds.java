// Stand-in for the Google Mobile Ads SDK's entry point: initialisation completes at once, on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // In this stub the listener fires after one main-looper post and no adapter is
        // initialised, unlike the real SDK, which reports once its adapters have started.
        f4.a_2.post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
    }
}
