/*
 * Runs BiometricAuth.authenticate against a Robolectric activity and returns the code that
 * BiometricAuth reports to the project procedure "resultat". That procedure is the test project's
 * fWD_resultat method. The main looper is drained so the callback posted to the UI thread runs
 * before the code is read. An AppCompat activity gives a failure on this sensorless host, and a
 * plain activity gives an error.
 */
package app.devicecontrol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest;

import app.activity.ActivityIntents;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDProcedure;

/** The biometric prompt reports its result to the project's procedure, on the UI thread. */
@RunWith(RobolectricTestRunner.class)
public class BiometricAuthTest {

    @After
    public void noCurrentActivity() {
        // The current activity is static, so it is cleared to keep one test's activity out of the
        // next.
        ActivityIntents.setCurrentActivity(null);
    }

    public static class Projet extends WDAbstractLanceurTest.Projet {
        /**
         * The code stays -1 until the procedure is called, so a result that was never reported
         * shows as -1.
         */
        int code = -1;

        /**
         * Only the code is kept; the message is ignored.
         */
        public void fWD_resultat(WDObjet code, WDObjet message) {
            this.code = code.getInt();
        }
    }

    private int authentifie(Class<? extends Activity> activite) {
        Projet projet = new Projet();
        AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
        AppContextHolder.instance.setProject(projet);
        // The class of the fresh activity made current here decides between the failure and error
        // results.
        ActivityIntents.setCurrentActivity(Robolectric.buildActivity(activite).setup().get());
        BiometricAuth.authenticate(new WDProcedure("resultat"), "Connexion", "Annuler");
        // Without idling, the posted result would not run and the code would stay -1.
        shadowOf(Looper.getMainLooper()).idle();
        return projet.code;
    }

    /** Without a sensor on this host the prompt fails; outside an AppCompat activity it is an error. */
    @Test
    public void reportsTheResult() {
        assertEquals(BiometricAuth.RESULT_FAILED, authentifie(AppCompatActivity.class));
        assertEquals(BiometricAuth.RESULT_ERROR, authentifie(Activity.class));
    }
}
