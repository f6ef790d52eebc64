package async.task;

import static org.junit.Assert.assertEquals;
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
        ticks = 0;
        TaskScheduler.schedule(WDCallback.lookup(TaskSchedulerTest.class, "tick", 0), 100, 7, true, 3);
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        assertEquals(2, ticks);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(3, ticks);
        assertNull(TaskScheduler.cancelTask(7));
        assertEquals(8, TaskScheduler.nextId());
    }
}
