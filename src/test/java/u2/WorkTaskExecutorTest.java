/*
 * Checks the two ways WorkTaskExecutor runs work: executeOnBackgroundThread hands a task to the
 * executor it was built with, and the main-thread executor posts to the main looper. The threads
 * array carries each task's thread back to the test. The latch lets the test wait for the
 * background task before reading its thread.
 */
package u2;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WorkTaskExecutorTest {
    @Test
    public void runsWorkOnBackgroundAndMainThread() throws InterruptedException {
        WorkTaskExecutor executor = new WorkTaskExecutor(Executors.newSingleThreadExecutor());
        Thread[] threads = new Thread[2];
        CountDownLatch ran = new CountDownLatch(1);
        executor.executeOnBackgroundThread(() -> {
            threads[0] = Thread.currentThread();
            ran.countDown();
        });
        // Waits up to five seconds; a false result means the background task never ran.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // The background task must not run on the main looper's thread, which in Robolectric is
        // the test thread itself.
        assertNotSame(Looper.getMainLooper().getThread(), threads[0]);

        executor.getMainThreadExecutor().execute(() -> threads[1] = Thread.currentThread());
        // Still null: Robolectric's paused main looper queues the posted task instead of running
        // it inline, and only the idle below runs it.
        assertNull(threads[1]);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), threads[1]);
    }
}
