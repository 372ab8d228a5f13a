package app.work;

import androidx.work.impl.WorkDatabase;

import taskexecutor.TaskExecutor;
import workapi.Logger;
import workapi.ProgressUpdater;

/**
 * Holds only the database and executor given at construction; the tag is created once, on class
 * load.
 */
public final class WorkProgressUpdater implements ProgressUpdater
{
    public static final String TAG;
    public final WorkDatabase workDatabase;
    public final TaskExecutor taskExecutor;
    
    static {
        TAG = Logger.createTag("WorkProgressUpdater");
    }
    
    public WorkProgressUpdater(final WorkDatabase workDatabase, final TaskExecutor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}
