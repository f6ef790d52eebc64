/*
 * Checks the timer scheduler under Robolectric, where ShadowLooper advances the main looper's
 * clock so each run of the static tick procedure can be counted. The first test follows a timer to
 * the end of its run count; the second replaces a running timer by scheduling another under the
 * same id.
 */
package async.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import fr.pcsoft.wdjava.core.WDCallback;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TaskSchedulerTest {

    static int ticks;

    public static void tick() {
        ticks++;
    }

    /** A timer runs its procedure every interval on the UI thread, up to its run count, then ends. */
    @Test
    public void runsTheProcedureUpToItsCount() {
        // The counter is static and outlives each test, so it is reset before scheduling.
        ticks = 0;
        TaskScheduler.schedule(WDCallback.lookup(TaskSchedulerTest.class, "tick", 0), 100, 7, true, 3);
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        // Runs at 100 and 200 ms fall inside 250 ms; the one at 300 ms is not reached yet.
        assertEquals(2, ticks);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, ticks);
        assertNull(TaskScheduler.cancelTask(7));
        assertEquals(8, TaskScheduler.nextId());
    }

    /** A timer scheduled again under its id replaces the running one, which runs no more. */
    @Test
    public void aTimerUnderAUsedIdReplacesTheRunningOne() {
        ticks = 0;
        WDCallback tick = WDCallback.lookup(TaskSchedulerTest.class, "tick", 0);
        TaskScheduler.schedule(tick, 100, 9, true, CallbackTask.NO_LIMIT);
        TaskScheduler.schedule(tick, 1000, 9, true, CallbackTask.NO_LIMIT);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0, ticks);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals(1, ticks);
        assertNotNull(TaskScheduler.cancelTask(9));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, ticks);
    }
}
