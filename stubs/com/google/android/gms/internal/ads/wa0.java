// Stand-in for the Google Mobile Ads SDK's reward item.
package com.google.android.gms.internal.ads;

public final class wa0 {
}
