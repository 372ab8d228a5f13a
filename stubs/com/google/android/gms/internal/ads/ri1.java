// Stand-in for a task that the Google Mobile Ads SDK's internal serial queue (si1) holds.
package com.google.android.gms.internal.ads;

public class ri1 {
}
