// Stand-in for the UMP consent SDK's main-thread handler.
package d5;

import android.os.Handler;
import android.os.Looper;

public final class h0_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
