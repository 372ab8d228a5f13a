// Stand-in for the Google Mobile Ads SDK's internal ad web view: b runs a script in it.
package com.google.android.gms.internal.ads;

public interface cs {
    void b(String script);
}
