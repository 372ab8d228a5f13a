/*
 * Implements WorkManager's ForegroundUpdater by queuing a WorkForegroundRunnable on the background
 * executor for each request. The runnable reads this instance's processor and workSpecDao fields
 * to check state and start foreground execution.
 */
package app.work;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import androidx.work.Logger;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

public final class WorkForegroundUpdater implements ForegroundUpdater
{
    public final Processor processor;
    public final TaskExecutor taskExecutor;
    public final WorkSpecDao workSpecDao;
    
    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }
    
    public WorkForegroundUpdater(final WorkDatabase workDatabase, final Processor processor, final TaskExecutor taskExecutor) {
        this.processor = processor;
        this.taskExecutor = taskExecutor;
        // The DAO is fetched once here and reused by every request.
        this.workSpecDao = workDatabase.workSpecDao();
    }

    @Override
    public ListenableFuture<Void> setForegroundAsync(final Context context, final UUID id, final ForegroundInfo foregroundInfo) {
        // Returns at once. The future completes only after the runnable has run, with null on
        // success or with the thrown error. If a caller cancels it first, the runnable skips the
        // work.
        final SettableFuture<Void> future = SettableFuture.create();
        this.taskExecutor.executeOnBackgroundThread(new WorkForegroundRunnable(this, future, id, foregroundInfo, context));
        return future;
    }
}
