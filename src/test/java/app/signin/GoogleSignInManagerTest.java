/*
 * Runs GoogleSignInManager on a device without a Google account, with the Fenetre activity built
 * and its window set into the call context around each sign-in. The first test goes through
 * getInstance for the legacy mode and then the credential mode. The second uses a new legacy
 * manager with a saved account in the preferences and checks the retry. Both read the outcome from
 * the static resultat, filled by the callback that WDCallback.lookup finds by name and two
 * arguments.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.ApiException;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.ui.activite.WDActiviteResultTest;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.net.ggl.WDGglCompte;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import result.ErreurResultat;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInManagerTest {

    static WDObjet[] resultat;

    public static void resultat(WDObjet code, WDObjet compte) {
        resultat = new WDObjet[] {code, compte};
    }

    /** On a device without a Google account, a sign-in in either mode reaches the callback as an error with an empty account. */
    @Test
    public void signInWithoutAccountReportsError() throws Exception {
        Robolectric.buildActivity(WDActiviteResultTest.Fenetre.Activite.class).setup();
        AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
        WDCallback callback = WDCallback.lookup(GoogleSignInManagerTest.class, "resultat", 2);
        // This call is paired with t0() in the finally block, so the two stay paired even when an
        // assertion fails.
        WDAppelContexte.getContexte().D(0, WDActiviteResultTest.Fenetre.Activite.FENETRE, null, WDActiviteResultTest.Fenetre.Activite.FENETRE);
        try {
            resultat = null;
            GoogleSignInManager.getInstance(GoogleSignInManager.MODE_LEGACY).startSignIn(callback);
            // The legacy sign-in completes on the main looper, so one idle is enough before the
            // result is read.
            ShadowLooper.idleMainLooper();
            assertEquals(GoogleSignInManager.RESULT_ERROR, resultat[0].getInt());
            ErreurResultat erreur = (ErreurResultat) resultat[1];
            // The failure carries an ApiException with status 16 and an account whose identifiant
            // is empty.
            assertEquals(16, ((ApiException) erreur.erreur).getStatusCode());
            assertEquals("", ((WDGglCompte) erreur.resultat).identifiant);

            resultat = null;
            GoogleSignInManager.getInstance(GoogleSignInManager.MODE_CREDENTIAL).startSignIn(callback);
            // The credential mode completes without the main looper being idled, so the test polls
            // up to 100 times, 20 ms apart, about 2 s in all.
            for (int i = 0; i < 100 && resultat == null; i++) Thread.sleep(20);
            assertEquals(GoogleSignInManager.RESULT_ERROR, resultat[0].getInt());
            assertTrue(((ErreurResultat) resultat[1]).resultat instanceof WDGglCompte);
        } finally {
            WDAppelContexte.getContexte().t0();
        }
    }

    /** A legacy sign-in failing with status 16 while an account is saved forgets the account and retries once, then reports. */
    @Test
    public void failureWithSavedAccountRetriesOnceWithoutIt() throws Exception {
        Robolectric.buildActivity(WDActiviteResultTest.Fenetre.Activite.class).setup();
        AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
        // commit writes the saved account before the manager reads it.
        AppContextHolder.instance.getPreferences().edit().putString(GoogleSignInManager.LAST_ACCOUNT_KEY, "ancien").commit();
        WDCallback callback = WDCallback.lookup(GoogleSignInManagerTest.class, "resultat", 2);
        // A new instance is used rather than getInstance, so its retried flag starts from a fresh
        // manager.
        GoogleSignInManager manager = new GoogleSignInManager(GoogleSignInManager.MODE_LEGACY);
        WDAppelContexte.getContexte().D(0, WDActiviteResultTest.Fenetre.Activite.FENETRE, null, WDActiviteResultTest.Fenetre.Activite.FENETRE);
        try {
            resultat = null;
            manager.startSignIn(callback);
            ShadowLooper.idleMainLooper();
        } finally {
            WDAppelContexte.getContexte().t0();
        }
        assertTrue(manager.retried);
        // The saved account was forgotten and reads back as an empty string, and the retry still
        // ends in an error.
        assertEquals("", manager.getSavedAccount(GoogleSignInManager.MODE_LEGACY));
        assertEquals(GoogleSignInManager.RESULT_ERROR, resultat[0].getInt());
    }
}
