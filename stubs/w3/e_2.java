// Stand-in for the Google Mobile Ads SDK's AdSize.
package w3;

import android.content.Context;

public final class e_2 {
    public static final e_2 i = new e_2(320, 50);
    public final int width;
    public final int height;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An adaptive banner as wide as the given width in dp. */
    public static e_2 a(Context context, int width) {
        // Height is fixed at 50, while the SDK works out adaptive heights from the device.
        return new e_2(width, 50);
    }
}
