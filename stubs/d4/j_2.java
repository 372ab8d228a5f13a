// Stand-in for the Google Mobile Ads SDK's task that creates a native-ad loader builder.
package d4;

import android.content.Context;

import com.google.android.gms.internal.ads.wt;

public final class j_2 {
    public j_2(n_2 clientFactory, Context context, String adUnitId, wt adapterCreator) {}

    public Object d(Context context, boolean remote) {
        return new g0_2();
    }
}
