// Stand-in for the Google Mobile Ads SDK's native ad: holds nothing, as nothing is fetched.
package com.google.android.gms.internal.ads;

public final class uw extends j4.b_2 {
}
