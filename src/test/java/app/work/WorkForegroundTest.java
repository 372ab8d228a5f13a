/*
 * Runs under Robolectric against a work database whose queries run on the calling thread, and
 * checks wake-lock tagging, foreground promotion and progress storage. Each test inserts work
 * specs in a chosen state through insert, then calls an updater and waits up to five seconds on
 * its future, so failures show up as an ExecutionException. Foreground starts are captured by
 * overriding Processor.startForeground, and service intents are read back from the shadow
 * application.
 */
package app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.PowerManager;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.WorkInfo;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import u2.WorkTaskExecutor;

@RunWith(RobolectricTestRunner.class)
public class WorkForegroundTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void createWakeLockTagsAndRecordsIt() {
        // createWakeLock is expected to prefix the tag with "WorkManager: " and record the lock
        // under that tag in WakeLocks.wakeLocks, so "Sync" becomes "WorkManager: Sync".
        PowerManager.WakeLock lock = WakeLocks.createWakeLock(context, "Sync");
        assertEquals("WorkManager: Sync", shadowOf(lock).getTag());
        assertEquals("WorkManager: Sync", WakeLocks.wakeLocks.get(lock));
    }

    /**
     * Stores a new spec with a random id and the given state and returns that id, which callers
     * turn back into a UUID. The random id keeps specs inside one database distinct.
     */
    private static String insert(WorkDatabase db, WorkInfo.State state) {
        WorkSpec spec = new WorkSpec(UUID.randomUUID().toString(), "Worker");
        spec.state = state;
        db.workSpecDao().insertWorkSpec(spec);
        return spec.id;
    }

    @Test
    public void setForegroundAsyncStartsRunningWorkAndFailsOthers() throws Exception {
        // Runnable::run makes database work finish on the caller, while the updater runs on its
        // own single-thread executor, so each result is read only after a timed get on the future.
        WorkDatabase db = WorkDatabase.create(context, Runnable::run, true);
        WorkTaskExecutor executor = new WorkTaskExecutor(Executors.newSingleThreadExecutor());
        List<String> started = new ArrayList<>();
        // The override replaces the real foreground start with a recorder, so started lists
        // exactly the ids the updater promoted.
        Processor processor = new Processor(context, new Configuration.Builder().build(), executor, db, Collections.emptyList()) {
            @Override
            public void startForeground(String workSpecId, ForegroundInfo info) {
                started.add(workSpecId);
            }
        };
        WorkForegroundUpdater updater = new WorkForegroundUpdater(db, processor, executor);
        ForegroundInfo info = new ForegroundInfo(7, new Notification());

        String running = insert(db, WorkInfo.State.RUNNING);
        // For RUNNING work the updater is expected to call startForeground once and then send
        // exactly one service intent.
        updater.setForegroundAsync(context, UUID.fromString(running), info).get(5, TimeUnit.SECONDS);
        assertEquals(Collections.singletonList(running), started);
        Intent sent = shadowOf(context).getNextStartedService();
        assertEquals(SystemForegroundService.class.getName(), sent.getComponent().getClassName());
        // Processor.startForeground sent the start command; this step only notifies.
        assertEquals("ACTION_NOTIFY", sent.getAction());
        assertNull(shadowOf(context).getNextStartedService());

        // Two failing cases are tried: a spec that already SUCCEEDED and an id that was never
        // inserted. Both must fail the future with IllegalStateException and must not reach
        // startForeground, which the final size check of one confirms.
        for (String id : new String[] {insert(db, WorkInfo.State.SUCCEEDED), UUID.randomUUID().toString()}) {
            try {
                updater.setForegroundAsync(context, UUID.fromString(id), info).get(5, TimeUnit.SECONDS);
                fail();
            } catch (ExecutionException e) {
                assertTrue(e.getCause() instanceof IllegalStateException);
            }
        }
        assertEquals(1, started.size());
    }

    @Test
    public void updateProgressStoresProgressOfRunningWorkOnly() throws Exception {
        WorkDatabase db = WorkDatabase.create(context, Runnable::run, true);
        WorkProgressUpdater updater = new WorkProgressUpdater(db, new WorkTaskExecutor(Executors.newSingleThreadExecutor()));
        Data progress = new Data.Builder().putInt("percent", 40).build();
        String running = insert(db, WorkInfo.State.RUNNING);
        String enqueued = insert(db, WorkInfo.State.ENQUEUED);
        // The call completes normally for both specs, but progress is written only for RUNNING
        // work. The ENQUEUED spec gets no row, so its lookup returns null rather than empty data.
        updater.updateProgress(context, UUID.fromString(running), progress).get(5, TimeUnit.SECONDS);
        updater.updateProgress(context, UUID.fromString(enqueued), progress).get(5, TimeUnit.SECONDS);
        assertEquals(40, db.workProgressDao().getProgressForWorkSpecId(running).getInt("percent", 0));
        assertNull(db.workProgressDao().getProgressForWorkSpecId(enqueued));
    }
}
