/*
 * Drives TrialManager's expiry check on the Robolectric main looper. Each time, the usage state is
 * set to a start time in the past, scheduleExpiryCheck is called and the looper is idled so the
 * check runs. At 50 minutes the trial holds. At one full hour it expires and shows a dialog, and
 * pressing that dialog's positive button stops the application context.
 */
package app.trial;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.activity.ActivityIntents;
import fr.pcsoft.wdjava.core.application.AppContextHolder;

/** The evaluation's hour stays in force: within it nothing happens; past it, the limit message closes the app. */
@RunWith(RobolectricTestRunner.class)
public class TrialManagerTest {

    @After
    public void noCurrentActivity() {
        // Clears the current activity so that a later test does not find this test's activity.
        ActivityIntents.setCurrentActivity(null);
    }

    @Test
    public void evaluationHourEndsTheApp() {
        Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.start(activite);
        ActivityIntents.setCurrentActivity(activite);
        TrialManager trial = new TrialManager();
        // The scheduled check is pointed at expire on this same instance.
        trial.checkTask = trial::expire;

        // A start 50 minutes ago is under ONE_HOUR_MS, so idling must leave the trial running.
        trial.state = new UsageData(System.currentTimeMillis() - 50 * 60 * 1000L, 1, 0);
        trial.scheduleExpiryCheck();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(trial.isExpired());

        // A start exactly ONE_HOUR_MS ago must count as expired, so the boundary itself ends the
        // trial.
        trial.state = new UsageData(System.currentTimeMillis() - TrialManager.ONE_HOUR_MS, 1, 0);
        trial.scheduleExpiryCheck();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(trial.isExpired());
        AlertDialog dialogue = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Clicking the positive button and idling again lets its action run, after which the
        // context reports that it is not started.
        dialogue.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppContextHolder.instance.isStarted());
    }
}
