package app.work;

import androidx.work.impl.WorkDatabase;

import processing.Processor;
import taskexecutor.TaskExecutor;
import workapi.ForegroundUpdater;
import workapi.Logger;
import app.worktag.WorkSpecDao;

/**
 * The runnable casts processor to ForegroundProcessor and workSpecDao to WorkSpecDaoImpl, so both
 * must be those types.
 */
public final class WorkForegroundUpdater implements ForegroundUpdater
{
    public final Processor processor;
    public final TaskExecutor taskExecutor;
    public final WorkSpecDao workSpecDao;
    
    static {
        Logger.createTag("WMFgUpdater");
    }
    
    public WorkForegroundUpdater(final WorkDatabase workDatabase, final Processor processor, final TaskExecutor taskExecutor) {
        this.processor = processor;
        this.taskExecutor = taskExecutor;
        // The DAO is fetched once, at construction.
        this.workSpecDao = workDatabase.n();
    }
}
