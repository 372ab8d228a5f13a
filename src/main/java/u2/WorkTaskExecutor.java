/*
 * Gives WorkManager two places to run work: a SerialExecutor over the given ExecutorService for
 * background tasks, and the main looper for main-thread tasks. postToMainThread and
 * mainThreadExecutor both post to the same Handler.
 */
package u2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import androidx.work.impl.utils.SerialExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class WorkTaskExecutor implements TaskExecutor {
    public final SerialExecutor backgroundExecutor;
    /**
     * Bound to the main looper, so anything posted here runs on the main thread.
     */
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    // Runs commands on the main thread.
    public final Executor mainThreadExecutor = new Executor() {
        @Override
        public final void execute(java.lang.Runnable command) {
            // Posting means the command runs later on the main thread, even when execute is called
            // from that thread.
            mainThreadHandler.post(command);
        }
    };

    public WorkTaskExecutor(ExecutorService backgroundExecutor) {
        // SerialExecutor runs the submitted tasks one after another in submission order, even on a
        // multi-threaded pool.
        this.backgroundExecutor = new SerialExecutor(backgroundExecutor);
    }

    /**
     * Runs on the background-executor wrapper, not on mainThreadExecutor.
     */
    @Override
    public final void executeOnBackgroundThread(java.lang.Runnable runnable) {
        backgroundExecutor.execute(runnable);
    }

    @Override
    public final void postToMainThread(java.lang.Runnable runnable) {
        mainThreadHandler.post(runnable);
    }

    @Override
    public final Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    @Override
    public final SerialExecutor getBackgroundExecutor() {
        return backgroundExecutor;
    }
}
