// Stand-in for the Google Mobile Ads SDK's AdLoader and its Builder (native ads).
package w3;

import android.content.Context;


import d4.c3_2;
import d4.g0_2;

public final class c {
    public final c3_2 loader;

    public c(Context context, c3_2 loader) {
        this.loader = loader;
    }

    public void a(d_2 request) {
        loader.load(request);
    }

    public static final class a_2 {
        public final Context context;
        public final g0_2 b = new g0_2();

        /**
         * The ad unit ID is dropped here, while the SDK's builder keeps it for loading.
         */
        public a_2(Context context, String adUnitId) {
            this.context = context;
        }

        public a_2 b(j4.b_2.c listener) {
            b.nativeAdListener = listener;
            return this;
        }

        public a_2 c(b_2 listener) {
            b.adListener = listener;
            return this;
        }

        public c a() {
            return new c(context, new c3_2(b));
        }
    }
}
