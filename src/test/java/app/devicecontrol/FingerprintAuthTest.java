/*
 * Drives FingerprintAuth through Robolectric's fingerprint service shadow, reusing
 * BiometricAuthTest's project to catch the reported code. Each run sets a fresh project, activity
 * and singleton and says whether a finger is enrolled, then starts authentication. With a finger
 * enrolled, the run checks that the dialog is showing and makes the sensor succeed or fail. After
 * draining the main looper, the run returns the received code, or -1 when none came.
 */
package app.devicecontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.activity.ActivityIntents;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDProcedure;

/** The fingerprint prompt (before API 28) reports the sensor's answer to the project's procedure. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintAuthTest {

    @After
    public void reset() {
        ActivityIntents.setCurrentActivity(null);
        // The singleton is cleared so its state, such as failedAttempts, does not carry into other
        // tests.
        FingerprintAuth.instance = null;
    }

    private int authentifie(boolean empreinte, boolean reconnue) {
        BiometricAuthTest.Projet projet = new BiometricAuthTest.Projet();
        AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
        AppContextHolder.instance.setProject(projet);
        ActivityIntents.setCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
        // The shadow of the system fingerprint service sets the hardware, the enrolled fingers and
        // each sensor outcome.
        ShadowFingerprintManager capteur = Shadow.extract((FingerprintManager) RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE));
        capteur.setIsHardwareDetected(true);
        capteur.setDefaultFingerprints(empreinte ? 1 : 0);
        // Clearing before getInstance gives each run a new instance; the last run's instance stays
        // for the check after it.
        FingerprintAuth.instance = null;
        FingerprintAuth auth = FingerprintAuth.getInstance();
        auth.authenticate(new WDProcedure("resultat"), "Connexion", "Code");
        if (empreinte) {
            // The dialog only opens with an enrolled finger, so the check and the sensor outcome
            // sit in this branch.
            assertTrue(auth.dialog.isShowing());
            if (reconnue) capteur.authenticationSucceeds(); else capteur.authenticationFails();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return projet.code;
    }

    /** A known finger succeeds; a device without an enrolled finger fails; an unknown finger asks again. */
    @Test
    public void reportsTheResult() {
        assertEquals(FingerprintAuth.RESULT_SUCCESS, authentifie(true, true));
        assertEquals(FingerprintAuth.RESULT_FAILED, authentifie(false, false));
        // An unknown finger reports nothing, so the code stays -1, and the same singleton counts
        // one failed attempt.
        assertEquals(-1, authentifie(true, false));
        assertEquals(1, FingerprintAuth.getInstance().failedAttempts);
    }
}
