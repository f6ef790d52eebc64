package app.popup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.FenetreInterneTest.FenetreMenu;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;

/** A popup hosting an internal window, loaded by its name into the window of the current activity. */
@RunWith(RobolectricTestRunner.class)
public class InternalWindowHostTest
{
	/** The popup shows the internal window opened in its frame, at the size of its label; released, the window closes. */
	@Test
	public void showsItsInternalWindow()
	{
		AppContextHolder.instance.context = org.robolectric.RuntimeEnvironment.getApplication();
		AppContextHolder.instance.setProject(new com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest.Projet());
		FenetreMenu.ouverte = new FenetreMenu();
		Activity activite = Robolectric.buildActivity(FenetreMenu.WDActiviteFenetre.class).setup().visible().get();
		Button ancre = new Button(activite);
		FenetreMenu.ouverte.getVue().addView(ancre);
		InternalWindowHost popup = new InternalWindowHost.Builder(activite).setName("FI_Essai").build();
		popup.showAnchored(ancre, 0);
		WDFenetreInterne fi = popup.getInternalWindow();
		assertTrue(popup.isShowing());
		assertTrue(fi.estOuverte());
		assertSame(fi.getVue(), popup.getContainer().getChildAt(0));
		assertTrue(fi.getVue().getLayoutParams().width > 0 && fi.getVue().getLayoutParams().height > 0);
		popup.release();
		assertFalse(fi.estOuverte());
	}
}
