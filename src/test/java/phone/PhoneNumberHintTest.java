/*
 * Checks that a phone-number hint request still calls back the named WL procedure when no number
 * can be obtained, handing it an empty string and setting the detected-error flag. A test project
 * records what its procedure receives in a static field. The test opens a window activity,
 * installs the context and the project, and sets up a call context before the request.
 */
package phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.ui.activite.WDActiviteResultTest;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDProcedure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumberHintTest {

    /**
     * The procedure named NumeroRecu in the request reaches fWD_numeroRecu here. That method keeps
     * its argument's text where the test can read it after the looper has run.
     */
    public static class Projet extends WDAbstractLanceurTest.Projet {
        /**
         * Static, so the test resets it to null before the request. Otherwise a value left by an
         * earlier run could satisfy the assertion.
         */
        static String numero;

        public void fWD_numeroRecu(WDObjet valeur) {
            numero = valeur.getString();
        }
    }

    /** Without Play services the number hint fails: the error is kept and the procedure gets an empty number. */
    @Test
    public void withoutPlayServicesTheProcedureGetsAnEmptyNumber() {
        Robolectric.buildActivity(WDActiviteResultTest.Fenetre.Activite.class).setup();
        AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
        AppContextHolder.instance.setProject(new Projet());
        WDAppelContexte.getContexte().D(0, WDActiviteResultTest.Fenetre.Activite.FENETRE, null, WDActiviteResultTest.Fenetre.Activite.FENETRE);
        try {
            Projet.numero = null;
            // Cleared so that the error flag checked below can only have been set by this request.
            WDObjet.ErreurDetectee.setValeur(false);
            PhoneCallHelper.requestPhoneNumberHint(new WDProcedure("NumeroRecu"));
            // The result reaches the procedure through the main looper, so the looper is idled
            // before anything is checked.
            ShadowLooper.idleMainLooper();
            assertEquals("", Projet.numero);
            assertTrue(WDObjet.ErreurDetectee.getBoolean());
        } finally {
            WDAppelContexte.getContexte().t0();
        }
    }
}
