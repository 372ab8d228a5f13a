/*
 * Runs one foreground request for a work spec on a background thread and reports the outcome
 * through the supplied future. It checks the spec's stored state through the updater's DAO and
 * asks the updater's processor to start foreground execution. It then sends a notify intent to the
 * system foreground service.
 */
package app.work;

import android.content.Context;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;

import androidx.work.ForegroundInfo;

public final class WorkForegroundRunnable implements Runnable {
    public final WorkForegroundUpdater foregroundUpdater;
    public final SettableFuture<Void> future;
    public final UUID id;
    public final ForegroundInfo foregroundInfo;
    public final Context context;

    @Override
    public final void run() {
        try {
            // Nothing to do once the future has been cancelled.
            if (!this.future.isCancelled()) {
                final String workSpecId = this.id.toString();
                final WorkInfo.State state = this.foregroundUpdater.workSpecDao.getState(workSpecId);
                // A null state means no spec exists for the id, and a finished state means the
                // worker has already returned its result. Both cases fail the future through the
                // catch below.
                if (state == null || state.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                this.foregroundUpdater.processor.startForeground(workSpecId, this.foregroundInfo);
                final Intent intent = SystemForegroundDispatcher.createNotifyIntent(this.context, workSpecId, this.foregroundInfo);
                this.context.startService(intent);
            }
            this.future.set(null);
        } catch (Throwable e) {
            this.future.setException(e);
        }
    }

    public WorkForegroundRunnable(final WorkForegroundUpdater foregroundUpdater, final SettableFuture<Void> future, final UUID id, final ForegroundInfo foregroundInfo, final Context context) {
        this.foregroundUpdater = foregroundUpdater;
        this.future = future;
        this.id = id;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
    }
}
