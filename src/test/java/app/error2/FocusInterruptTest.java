/*
 * Sets up an activity holding two edit fields, puts the focus on one, and checks that
 * FocusInterrupt.restoreFocus moves it to the field the interrupt was built with. The activity is
 * stored in AppContextHolder only for this test and cleared at the end.
 */
package app.error2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/** The interrupt that gives the focus back to a control of a window (the edit field that a check stopped on). */
@RunWith(RobolectricTestRunner.class)
public class FocusInterruptTest {

    @Test
    public void restoresTheFocus() {
        Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.instance.activity = activite;
        WDChampSaisieSimple autre = new WDChampSaisieSimple();
        WDChampSaisieSimple champ = new WDChampSaisieSimple();
        // The field gets a parent window before the interrupt is built from it.
        champ.setPere(new WDAbstractLanceurTest.Fenetre());
        LinearLayout vue = new LinearLayout(activite);
        // Both fields' container views go into the activity's content view, so requestFocus and
        // isFocused act on attached views.
        vue.addView(autre.getCompConteneur());
        vue.addView(champ.getCompConteneur());
        activite.setContentView(vue);
        View saisie = champ.getCompPrincipal();
        // The focus starts on the other field, so the final check shows a real move.
        autre.getCompPrincipal().requestFocus();
        assertFalse(saisie.isFocused());

        FocusInterrupt interruption = new FocusInterrupt(champ);
        interruption.restoreFocus();
        assertTrue(saisie.isFocused());
        AppContextHolder.instance.activity = null;
    }
}
