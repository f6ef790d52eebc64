/*
 * Tests the input validation of a simple edit field. creerChamp builds the field in a Robolectric
 * activity with a label and an input rectangle, and attaches its container to a LinearLayout set
 * as the content view. Each test sets validation parameters and error styles, changes the text
 * with setText, and checks computeState, the empty-input label and the text colour. liberer clears
 * the shared activity references that creerChamp sets, so they don't carry over into later tests.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest;

import app.activity.ActivityIntents;
import app.binding2.InputValidator;
import app.color.StandardColor;
import fr.pcsoft.wdjava.core.application.AppContextHolder;

/** The input validation of an edit field, set up as the generated windows do. */
@RunWith(RobolectricTestRunner.class)
public class ValidateurSaisieTest {

    private WDChampSaisieSimple champ;
    private EditText saisie;

    @Before
    public void creerChamp() {
        Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.instance.activity = activite;
        ActivityIntents.currentActivity = activite;
        champ = new WDChampSaisieSimple();
        // The parent window is set before the rectangles are given.
        champ.setPere(new WDAbstractLanceurTest.Fenetre());
        champ.setRectLibelle(0, 2, 44, 44);
        champ.setRectCompPrincipal(44, 2, 31, 44);
        LinearLayout vue = new LinearLayout(activite);
        vue.addView(champ.getCompConteneur());
        activite.setContentView(vue);
        saisie = (EditText) champ.getCompPrincipal();
    }

    @After
    public void liberer() {
        AppContextHolder.instance.activity = null;
        ActivityIntents.currentActivity = null;
    }

    @Test
    public void obligatoireVidepuisRempli() {
        champ.setParamSaisieObligatoire(true, true);
        champ.setParamErreurSaisieInvalide("", true, false, false);
        champ.setParamErreurSaisieObligatoire("Saisie obligatoire", true, true, false);
        champ.setParamIndicationSaisieObligatoire(true, false, false);
        champ.setStyleChampErreurSaisieObligatoire(null, null, StandardColor.RED, StandardColor.RED);
        champ.setStyleLibelleErreurSaisieObligatoire(StandardColor.RED, null);
        // Captures the normal text colour before any error, so the test can check that it is
        // restored.
        int couleur = saisie.getCurrentTextColor();
        InputValidator validateur = champ.getInputValidator();

        // The text is set and then cleared, so the field changes to empty; the test then expects
        // the EMPTY state, the mandatory message and red text.
        saisie.setText("abc");
        saisie.setText("");
        assertEquals(InputValidator.ValidationState.EMPTY, validateur.computeState());
        assertEquals(View.VISIBLE, validateur.emptyLabel.getVisibility());
        assertEquals("Saisie obligatoire", validateur.emptyLabel.getText().toString());
        assertEquals(StandardColor.RED.getArgb(), saisie.getCurrentTextColor());

        // One character is enough to leave the empty state. The label becomes INVISIBLE, not GONE,
        // and the colour returns to the one captured.
        saisie.setText("x");
        assertEquals(InputValidator.ValidationState.OK, validateur.computeState());
        assertEquals(View.INVISIBLE, validateur.emptyLabel.getVisibility());
        assertEquals(couleur, saisie.getCurrentTextColor());
    }

    @Test
    public void nombreInvalidePourSonType() {
        // The field gets input type 4 and a different mandatory setting from the first test; only
        // the invalid-input style is set, in blue.
        champ.setTypeSaisie(4);
        champ.setParamSaisieObligatoire(false, true);
        champ.setParamErreurSaisieInvalide("", true, false, false);
        champ.setStyleChampErreurSaisieInvalide(null, null, StandardColor.BLUE, StandardColor.BLUE);
        int couleur = saisie.getCurrentTextColor();

        // A grouped amount with a decimal comma and a currency sign is accepted for this type, so
        // the colour stays unchanged.
        saisie.setText("1 234,50 \u20AC");
        assertEquals(couleur, saisie.getCurrentTextColor());
        saisie.setText("abc");
        assertEquals(InputValidator.ValidationState.INVALID, champ.getInputValidator().computeState());
        assertEquals(StandardColor.BLUE.getArgb(), saisie.getCurrentTextColor());
        // Emptying the field drops the blue invalid colour, so empty text is not judged invalid
        // here.
        saisie.setText("");
        assertNotEquals(StandardColor.BLUE.getArgb(), saisie.getCurrentTextColor());
    }
}
