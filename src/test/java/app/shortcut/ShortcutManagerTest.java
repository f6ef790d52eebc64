/*
 * Tests the ShortcutManager singleton with WDActionRapide quick actions. Publishing and removing
 * need the application in AppContextHolder and the activity in ActivityIntents.currentActivity;
 * both are static and set by hand, and the activity is cleared afterwards. The last test takes the
 * intent of a published shortcut, launches the Lanceur activity with it, and waits for Projet's
 * procedure to receive the action. Projet.recue is the state shared between that procedure and the
 * test.
 */
package app.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;

import fr.pcsoft.wdjava.app.WDActionRapide;
import fr.pcsoft.wdjava.core.application.AppContextHolder;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.activity.ActivityIntents;
import app.error2.ErrorCodeException;

@RunWith(RobolectricTestRunner.class)
public class ShortcutManagerTest {

    /** A quick action is published on the launcher, read back with its procedure, and removed. */
    @Test
    public void publishesReadsAndRemovesQuickAction() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.instance.context = activity.getApplication();
        ActivityIntents.currentActivity = activity;
        WDActionRapide action = new WDActionRapide();
        action.shortcutId = "nouvelle_commande";
        action.shortLabel = "Commande";
        action.procedureName = "PROC_NouvelleCommande";
        ShortcutManager manager = ShortcutManager.getInstance();
        // The action carries an id, a short label and the name of the procedure to run on launch;
        // all three are read back below.
        manager.addShortcut(action);

        List<WDActionRapide> shortcuts = manager.getShortcuts();
        assertEquals(1, shortcuts.size());
        assertEquals("Commande", shortcuts.get(0).getShortLabel());
        assertEquals("PROC_NouvelleCommande", shortcuts.get(0).procedureName);

        manager.removeShortcutById("nouvelle_commande");
        // After removal the id is no longer found, so findShortcut gives null.
        assertNull(manager.findShortcut("nouvelle_commande"));
        ActivityIntents.currentActivity = null;
    }

    /** Removing a quick action that doesn't exist is an error. */
    @Test(expected = ErrorCodeException.class)
    public void removingUnknownQuickActionFails() throws Exception {
        // The activity is only created, not set up, because just its application is needed here.
        AppContextHolder.instance.context = Robolectric.buildActivity(Activity.class).get().getApplication();
        ShortcutManager.getInstance().removeShortcutById("inconnue");
    }

    /** A project with the procedure that a quick action names. */
    public static class Projet extends WDAbstractLanceurTest.Projet {
        static WDActionRapide recue;

        /**
         * Named fWD_ followed by the action's procedure name; it receives the action as a WDObjet
         * and keeps it in recue.
         */
        public void fWD_PROC_NouvelleCommande(WDObjet action) {
            recue = (WDActionRapide) action;
        }
    }

    public static class Lanceur extends WDAbstractLanceur {
        @Override
        public Class<? extends WDProjet> e() {
            // Returns the Projet class above, whose procedure the launch must reach.
            return Projet.class;
        }
    }

    /** Launched from its quick action, the application runs the procedure that the action names, once started. */
    @Test
    public void launchFromQuickActionRunsItsProcedure() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.instance.context = activity.getApplication();
        ActivityIntents.currentActivity = activity;
        WDActionRapide action = new WDActionRapide();
        action.shortcutId = "commande";
        action.shortLabel = "Commande";
        action.procedureName = "PROC_NouvelleCommande";
        ShortcutManager.getInstance().addShortcut(action);
        Intent lancement = ShortcutManager.getInstance().findShortcut("commande").info.getIntent();
        // Cleared before the launch, so the Lanceur activity runs with no current activity left
        // over from publishing.
        ActivityIntents.currentActivity = null;

        Robolectric.buildActivity(Lanceur.class, lancement).setup();
        // The procedure runs only once the application has started, so the test polls up to 500
        // times, 10 ms apart, idling the main looper until recue is set.
        for (int i = 0; i < 500 && Projet.recue == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("commande", Projet.recue.getShortcutId());
    }
}
