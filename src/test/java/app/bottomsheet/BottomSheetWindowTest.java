package app.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.FenetreInterneTest.FenetreMenu;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/** A bottom sheet of a window's control, showing an internal window of the window's project (FI_Essai). */
@RunWith(RobolectricTestRunner.class)
public class BottomSheetWindowTest
{
	/**
	 * Shown, the sheet loads its internal window at the bottom of the window's screen; hidden, the
	 * internal window is released and the value it closed with is handed back; shown again, it is
	 * loaded anew.
	 */
	@Test
	public void opensItsInternalWindowAndHandsBackItsValue()
	{
		AppContextHolder.instance.context = org.robolectric.RuntimeEnvironment.getApplication();
		AppContextHolder.instance.setProject(new com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest.Projet());
		FenetreMenu.ouverte = new FenetreMenu();
		Activity activite = Robolectric.buildActivity(FenetreMenu.WDActiviteFenetre.class).setup().visible().get();
		WDLibelle champ = new WDLibelle();
		champ.setFenetre(FenetreMenu.ouverte);
		List<WDObjet> valeurs = new ArrayList<>();
		BottomSheetWindow<WDLibelle> volet = new BottomSheetWindow<WDLibelle>(champ, "FI_Essai")
		{
			@Override
			public void onValueReturned(WDObjet valeur)
			{
				valeurs.add(valeur);
			}
		};
		volet.setSheetState(3);
		WDFenetreInterne fi = volet.wf.fenetre;
		View panneau = (View) fi.getVue().getParent();
		assertTrue(fi.estOuverte());
		assertTrue(panneau.isShown());
		assertSame(activite.findViewById(android.R.id.content), panneau.getParent());
		fi.ferme(false, false, new WDChaineU("choisi"));
		volet.setSheetState(0);
		assertEquals(1, valeurs.size());
		assertEquals("choisi", valeurs.get(0).getString());
		assertNull(volet.wf);
		assertFalse(panneau.isShown());
		volet.setSheetState(1);
		assertNotSame(fi, volet.wf.fenetre);
		assertTrue(volet.wf.fenetre.estOuverte() && panneau.isShown());
	}
}
