/*
 * Records progress for a running work spec on a background thread. It checks the spec's state and
 * inserts a progress row inside one database transaction, then completes the returned future with
 * the outcome.
 */
package app.work;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.ProgressUpdater;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public final class WorkProgressUpdater implements ProgressUpdater
{
    public static final String TAG;
    public final WorkDatabase workDatabase;
    public final TaskExecutor taskExecutor;
    
    static {
        TAG = Logger.tagWithPrefix("WorkProgressUpdater");
    }
    
    public WorkProgressUpdater(final WorkDatabase workDatabase, final TaskExecutor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }

    /**
     * Stores the progress of a running work spec on the background executor; the progress of a
     * spec that is not running is dropped with a warning.
     */
    @Override
    public ListenableFuture<Void> updateProgress(final Context context, final UUID id, final Data data) {
        final SettableFuture<Void> future = SettableFuture.create();
        this.taskExecutor.executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                final String workSpecId = id.toString();
                // The state read and the insert share one transaction, so the check and the write
                // commit together.
                workDatabase.beginTransaction();
                try {
                    final WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId);
                    // A missing spec, or one in any state other than RUNNING, is not an error. The
                    // warning is logged, the transaction commits with no writes, and the future
                    // still completes with null.
                    if (workSpec != null && workSpec.state == WorkInfo.State.RUNNING) {
                        workDatabase.workProgressDao().insert(new WorkProgress(workSpecId, data));
                    } else {
                        Logger.get().warning(TAG, "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state.");
                    }
                    // If getWorkSpec or insert throws, this line is skipped. endTransaction then
                    // rolls back, and the future carries the exception instead.
                    workDatabase.setTransactionSuccessful();
                    future.set(null);
                } catch (Throwable e) {
                    future.setException(e);
                } finally {
                    // Runs on every path, so each beginTransaction is matched whether the work
                    // committed or failed.
                    workDatabase.endTransaction();
                }
            }
        });
        return future;
    }
}
