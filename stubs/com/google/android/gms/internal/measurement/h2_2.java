// Stand-in for Firebase Analytics' measurement client: runs each logging task it is given.
package com.google.android.gms.internal.measurement;

public final class h2_2 {
    public void b(Runnable task) {
        task.run();
    }
}
