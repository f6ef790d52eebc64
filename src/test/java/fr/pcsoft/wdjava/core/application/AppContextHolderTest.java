/*
 * Tests three duties of the application holder. It must relay an activity result to a receiver
 * registered for the requester's action, and run end tasks no more than once across repeated
 * quits. It must also keep runs queued while a project is handed over from another thread. The
 * last test gives each new holder a project on a separate thread, racing execute on the test
 * thread against setProject there.
 */
package fr.pcsoft.wdjava.core.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppContextHolderTest {

    /** The album picker waits for its result as an ACTION_ALBUM broadcast: the relay sends it. */
    @Test
    public void activityResultIsRelayedToTheRequestersAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.start(activity);
        Intent[] received = new Intent[1];
        AppContextHolder.registerReceiver(activity, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received[0] = intent;
            }
        }, new IntentFilter("fr.pcsoft.wdandroid.ACTION_ALBUM"), 1);

        Uri picked = Uri.parse("content://media/external/images/media/45");
        // Request code 4104 is recognised, so onActivityResult returns true. The broadcast is
        // delivered only once the main looper runs.
        assertTrue(AppContextHolder.instance.onActivityResult(activity, 4104, Activity.RESULT_OK, new Intent().setData(picked)));
        ShadowLooper.idleMainLooper();

        // The broadcast carries the result code and the picked URI as extras.
        assertEquals(Activity.RESULT_OK, received[0].getIntExtra("WM_CODE_RETOUR_ACTIVITY", 0));
        assertEquals(picked, received[0].getParcelableExtra("EXTRA_URI_ALBUM"));
        // An unrecognised request code returns false.
        assertFalse(AppContextHolder.instance.onActivityResult(activity, 1, Activity.RESULT_OK, null));
    }

    /** Tasks registered by the features run when the application ends, once. */
    @Test
    public void quitRunsTheEndTasksOnce() {
        AppContextHolder app = AppContextHolder.instance;
        int[] runs = new int[1];
        app.registerTask(new ApplicationTask(0) {
            @Override
            public void execute() {
                runs[0]++;
            }
        });
        app.quit(false);
        // The second quit must not run the task again.
        app.quit(false);
        assertEquals(1, runs[0]);
    }

    /**
     * The launcher hands the project over on the WL thread while the main thread may already queue a
     * run (a quick action's, ShortcutManager): each run queued meanwhile runs, none is lost.
     */
    @Test
    public void aRunQueuedWhileTheProjectIsHandedOverRuns() throws Exception {
        // Many rounds make it likely that setProject and execute interleave at some point.
        int n = 5000;
        AtomicInteger runs = new AtomicInteger();
        AtomicInteger handedOver = new AtomicInteger();
        AtomicReference<AppContextHolder> next = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Thread wl = new Thread(() -> {
            for (int i = 0; i < n; i++) {
                AppContextHolder app;
                // Spins until the test thread publishes the next holder, taking it and clearing
                // the slot in one atomic step.
                while ((app = next.getAndSet(null)) == null) {
                    Thread.yield();
                }
                try {
                    app.setProject(new Object());
                } catch (RuntimeException e) {
                    // An exception on this thread would not fail the test by itself, so it is
                    // stored and asserted after join.
                    failure.set(e);
                }
                handedOver.incrementAndGet();
            }
        }, "WL");
        wl.start();
        for (int i = 0; i < n; i++) {
            AppContextHolder app = new AppContextHolder();
            // Waits until the previous holder's project is set, so at most one holder is pending
            // at a time.
            while (handedOver.get() < i) {
                Thread.yield();
            }
            // The holder is published before execute, so the other thread's setProject can run
            // before, during or after the execute call.
            next.set(app);
            app.execute(runs::incrementAndGet);
        }
        wl.join();
        // Runs the main looper so that any runs it holds execute before the count is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(n, runs.get());
        assertEquals(null, failure.get());
    }
}
