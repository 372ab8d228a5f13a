// Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder.
package w3;

import android.os.Bundle;

public final class d_2 {
    public final Bundle extras;

    public d_2(a_2 builder) {
        extras = builder.extras;
    }

    public static final class a_2 {
        final Bundle extras = new Bundle();

        public a_2 a(Bundle networkExtras) {
            extras.putAll(networkExtras);
            return this;
        }
    }
}
