// Stand-in for the Google Mobile Ads SDK's wrapper around a native-ad loaded listener.
package com.google.android.gms.internal.ads;

public final class vw {
    public final j4.b_2.c listener;

    public vw(j4.b_2.c listener) {
        this.listener = listener;
    }
}
