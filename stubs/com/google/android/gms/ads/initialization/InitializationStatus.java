// Stand-in for the Google Mobile Ads SDK's initialisation status.
package com.google.android.gms.ads.initialization;

/**
 * Empty in this stub, while the SDK's status also offers getAdapterStatusMap.
 */
public interface InitializationStatus {
}
