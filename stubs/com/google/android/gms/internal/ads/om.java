// Stand-in for the Google Mobile Ads SDK's native ad options.
package com.google.android.gms.internal.ads;

public final class om {
    public om(int version, boolean returnUrlsForImageAssets, int imageOrientation,
              boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
              boolean requestCustomMuteThisAd, int mediaAspectRatio, int swipeGestureDirection,
              boolean tapsAllowed) {
    }
}
