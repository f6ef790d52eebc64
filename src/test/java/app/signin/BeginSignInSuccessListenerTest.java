/*
 * Hands BeginSignInSuccessListener a sign-in result whose pending intent cannot be launched,
 * because the Activite below throws on every startIntentSenderForResult. It checks that the
 * callback gets RESULT_ERROR and that the window keeps no activity-result listener. The callback
 * is the static resultat method, found by name and arity through WDCallback.lookup.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.auth.api.identity.Identity;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.ui.activite.WDActiviteResultTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BeginSignInSuccessListenerTest {

    /**
     * Written by the callback and reset to null before the call, so a value left from earlier
     * cannot pass the checks.
     */
    static WDObjet[] resultat;

    public static void resultat(WDObjet code, WDObjet compte) {
        resultat = new WDObjet[] {code, compte};
    }

    /** The activity of a window whose chooser's pending intent was cancelled: the platform refuses the launch. */
    public static class Activite extends Activity {
        @Override
        public void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags) throws IntentSender.SendIntentException {
            throw new IntentSender.SendIntentException("canceled");
        }
    }

    /** A chooser that cannot be launched reaches the callback as an error, and nothing waits for its result. */
    @Test
    public void chooserThatCannotLaunchReportsError() {
        Activite activite = Robolectric.buildActivity(Activite.class).setup().get();
        AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
        WDCallback callback = WDCallback.lookup(BeginSignInSuccessListenerTest.class, "resultat", 2);
        // FLAG_IMMUTABLE is required for pending intents on recent Android versions.
        PendingIntent choix = PendingIntent.getActivity(activite, 0, new Intent("choix"), PendingIntent.FLAG_IMMUTABLE);
        WDActiviteResultTest.Fenetre fenetre = WDActiviteResultTest.Fenetre.Activite.FENETRE;
        GoogleSignInManager manager = new GoogleSignInManager(GoogleSignInManager.MODE_LEGACY);

        resultat = null;
        // The lambda supplies choix as the result's pending intent; the callback runs before
        // onSuccess returns, since resultat is read right after.
        new BeginSignInSuccessListener(manager, fenetre, Identity.getSignInClient(activite), callback, activite).onSuccess(() -> choix);
        assertEquals(GoogleSignInManager.RESULT_ERROR, resultat[0].getInt());
        // An empty listener list means no handler was left waiting for a result that will never
        // arrive.
        assertTrue(fenetre.ecouteursActivite.isEmpty());
    }
}
