// Stand-in for Firebase Analytics' log-event task: writes the event's name and parameters to Logcat.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public final class v1_2 implements Runnable {
    public final String name;
    public final Bundle params;

    public v1_2(h2_2 client, String origin, String name, Bundle params, boolean fromUser) {
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        // This only writes to Logcat, while Firebase Analytics also sends the event on for
        // measurement.
        StringBuilder text = new StringBuilder("Logging event: ").append(name).append(" {");
        for (String key : params.keySet()) {
            text.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.i("FA", text.append(" }").toString());
    }
}
