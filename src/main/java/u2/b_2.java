package u2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import app.work.j_2;

public final class b_2 implements a_2 {
    public final j_2 a;
    /**
     * Bound to the main looper, so anything posted here runs on the main thread.
     */
    public final Handler b = new Handler(Looper.getMainLooper());
    // Runs commands on the main thread.
    public final Executor c = new Executor() {
        @Override
        public final void execute(java.lang.Runnable command) {
            b.post(command);
        }
    };

    public b_2(ExecutorService backgroundExecutor) {
        a = new j_2(backgroundExecutor);
    }

    /**
     * Runs on the background-executor wrapper, not on the main-thread executor c.
     */
    public final void a(java.lang.Runnable runnable) {
        a.execute(runnable);
    }
}
