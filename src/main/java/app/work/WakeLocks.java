/*
 * Creates partial wake locks tagged for WorkManager and records each one with its tag in a weak
 * map. A lock stays tracked only while something else still holds a reference to it.
 */
package app.work;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

import androidx.work.Logger;

public final class WakeLocks {
    public static final String TAG;
    public static final WeakHashMap<PowerManager.WakeLock, String> wakeLocks;

    static {
        TAG = Logger.tagWithPrefix("WakeLocks");
        wakeLocks = new WeakHashMap<PowerManager.WakeLock, String>();
    }

    public static PowerManager.WakeLock createWakeLock(final Context context, final String name) {
        final PowerManager powerManager = (PowerManager)context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        final StringBuilder builder = new StringBuilder();
        builder.append("WorkManager: ");
        builder.append(name);
        final String tag = builder.toString();
        // The tag is "WorkManager: " plus the name, for example "WorkManager: sync". The lock is
        // returned without being acquired.
        final PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        // WeakHashMap is not thread-safe, so puts are serialised on the map itself.
        synchronized (wakeLocks) {
            wakeLocks.put(wakeLock, tag);
            return wakeLock;
        }
    }
}
