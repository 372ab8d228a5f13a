// Stand-in for the Google Mobile Ads SDK's internal serial queue: tasks c, the running one d, state e.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;

public class si1 {
    public final ArrayDeque<ri1> c = new ArrayDeque<>();
    public Object d;
    public int e;

    /** Makes the first queued task the running one. */
    public synchronized void b() {
        d = c.poll();
    }
}
