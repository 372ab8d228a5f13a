package u2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class b_2 implements TaskExecutor {
    public final SerialExecutor a;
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
        a = new SerialExecutor(backgroundExecutor);
    }

    /**
     * Runs on the background-executor wrapper, not on the main-thread executor c.
     */
    @Override
    public final void executeOnBackgroundThread(java.lang.Runnable runnable) {
        a.execute(runnable);
    }

    @Override
    public final void postToMainThread(java.lang.Runnable runnable) {
        b.post(runnable);
    }

    @Override
    public final Executor getMainThreadExecutor() {
        return c;
    }

    @Override
    public final SerialExecutor getBackgroundExecutor() {
        return a;
    }
}
