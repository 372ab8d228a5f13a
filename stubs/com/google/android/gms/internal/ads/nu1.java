// Stand-in for the Google Mobile Ads SDK's internal future callback: c on success, f on failure.
package com.google.android.gms.internal.ads;

public interface nu1 {
    void c(Object result);

    void f(Throwable t);
}
