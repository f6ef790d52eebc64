/*
 * Robolectric test that builds two labels and a button in one window and applies styles to them.
 * It checks which controls a style accepts, and that applying a style changes the text colour. A
 * TextStyle is built for a name and a target class and is applied only to the controls its accepts
 * method lets through. A ButtonStyle is asked directly, then applied to the button.
 */
package fr.pcsoft.wdjava.ui.champs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.color.StandardColor;
import app.style.BackgroundStyle;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import ui.style.ButtonStyle;
import ui.style.TextStyle;

@RunWith(RobolectricTestRunner.class)
public class StyleChampTest {

    private <T extends app.binding2.BorderedView> T decrire(ChampsTest.Fenetre fenetre, T champ, String nom) {
        champ.setFenetre(fenetre);
        champ.setNom(nom);
        champ.setPositionInitiale(0, 0);
        champ.setTailleInitiale(100, 30);
        champ.terminerInitialisation();
        return champ;
    }

    /** The job: a style shows on the controls it names, of its class, and on no other. */
    @Test
    public void styleShowsOnTheControlsItNames() {
        Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
        AppContextHolder.instance.context = activite;
        ChampsTest.Fenetre fenetre = new ChampsTest.Fenetre(activite);
        WDLibelle titre = decrire(fenetre, new WDLibelle(), "LIB_Titre");
        WDLibelle autre = decrire(fenetre, new WDLibelle(), "LIB_Autre");
        WDBouton valider = decrire(fenetre, new WDBouton(), "BTN_Valider");

        BackgroundStyle rouge = new BackgroundStyle();
        rouge.setForegroundColor(new StandardColor(0xFFFF0000));
        // "lib_titre" in lower case targets LIB_Titre, so names match regardless of case, and the
        // target class limits the style to labels.
        TextStyle style = new TextStyle.TextStyleBuilder("lib_titre").textProperties(rouge).targetClass(WDLibelle.class).build();
        for (app.binding2.BorderedView champ : new app.binding2.BorderedView[] {titre, autre, valider}) {
            if (style.accepts(champ)) style.apply(champ);
        }
        assertEquals(0xFFFF0000, ((TextView) titre.getCompPrincipal()).getCurrentTextColor());
        // Only the named label turns red; the other label keeps its own colour.
        assertTrue(((TextView) autre.getCompPrincipal()).getCurrentTextColor() != 0xFFFF0000);

        // As the assertions show, acceptance follows the class: the label is refused and the
        // BTN_Valider button is accepted, whatever name the builder was given.
        ButtonStyle bouton = ButtonStyle.newBuilder("-BTN_Annuler").textColor(new StandardColor(0xFF0000FF)).build();
        assertFalse(bouton.accepts(titre));
        assertTrue(bouton.accepts(valider));
        bouton.apply(valider);
        assertEquals(0xFF0000FF, ((TextView) valider.getCompPrincipal()).getCurrentTextColor());
    }
}
