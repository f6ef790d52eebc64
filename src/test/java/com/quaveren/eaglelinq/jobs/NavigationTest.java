package com.quaveren.eaglelinq.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Year;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.style.FrameDrawable;
import app.style.PaintedStyle;

import com.quaveren.eaglelinq.Demarrage;
import com.quaveren.eaglelinq.wdgen.GWDFFEN_001;
import com.quaveren.eaglelinq.wdgen.GWDFIFI_Menu;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;

/** Job 13: a fling on the tabs' panes goes to the next one; the burger opens the sliding menu FI_Menu, whose buttons switch tab or plane; back; close; the copyright year; the window's layout follows the screen's turn. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)
public class NavigationTest extends Abonne.Job
{
	@Test
	public void leMenuCoulissantChangeDOngletEtDePlanPuisFermeLAppli() throws Exception
	{
		GWDFFEN_001 fenetre = abonne.ouvrir();
		// The panes scroll by finger (their tabs are hidden): the strategies' pane, its code run.
		ScreenerTest.balayer(((ViewGroup) fenetre.mWD_ONG_Display.getCompPrincipal()).getChildAt(1), 250, 20);
		assertEquals(2, fenetre.mWD_ONG_Display.getValeur().getInt());
		assertEquals(2, fenetre.vWD_gnIndDisplay.getInt());
		WDSlidingMenu menu = WDSlidingMenu.getMenu(fenetre, 0);
		fenetre.mWD_BTN_MENU.getCompPrincipal().performClick();
		assertTrue(menu.isVisible());
		View panneau = (View) menu.getUIComp();
		assertTrue(((GWDFIFI_Menu) menu.getFenetreInterne()).mWD_LIB_copyright.getString().contains(String.valueOf(Year.now().getValue())));
		Abonne.vue(panneau, "Ventes de puts").performClick();
		assertEquals(2, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());
		assertEquals(3, fenetre.mWD_ONG_Display.getValeur().getInt());
		assertFalse(menu.isVisible());
		// Escape is Back's call letter: the key runs its code.
		abonne.demarrage.activite.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE));
		assertTrue(menu.isVisible());
		Abonne.vue(panneau, "Configuration").performClick();
		assertEquals(4, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());
		Abonne.vue(panneau, "Mes News").performClick();
		assertEquals(2, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());
		assertEquals(1, fenetre.mWD_ONG_Display.getValeur().getInt());
		// A menu button shows its pressed frame while the finger presses it.
		View fermer = Abonne.vue(panneau, "Fermer");
		fermer.setPressed(true);
		assertEquals(0xFF299ECE, ((PaintedStyle) ((FrameDrawable) fermer.getBackground().getCurrent()).getFrame()).getBackgroundColor().getArgb());
		fermer.performClick();
		abonne.demarrage.attendre(() -> abonne.demarrage.activite.isFinishing(), 1000);
		assertTrue(abonne.demarrage.activite.isFinishing());
	}

	@Test
	public void surLePlanDeConnexionBackFermeLaFenetre() throws Exception
	{
		GWDFFEN_001 fenetre = abonne.demarrage.lancer();
		assertEquals(1, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());
		// The burger is not on this plane: Back runs its code, whose plane-1 branch closes the window.
		assertFalse(fenetre.mWD_BTN_MENU.getCompPrincipal().isShown());
		fenetre.mWD_BTN_Back.getCompPrincipal().performClick();
		abonne.demarrage.attendre(() -> abonne.demarrage.activite.isFinishing(), 1000);
		assertTrue(abonne.demarrage.activite.isFinishing());
	}

	@Test
	public void laFenetreTourneAvecLEcranEtPrendSonAgencementPaysage() throws Exception
	{
		// A phone-size screen, portrait: the first layout (320x509).
		GWDFFEN_001 fenetre = abonne.demarrage.lancer();
		assertEquals(0, fenetre.getIndexAgencement());
		assertEquals(509, fenetre.getProp(EWDPropriete.PROP_HAUTEUR).getInt());
		RuntimeEnvironment.setQualifiers("+land");
		abonne.demarrage.controleur.configurationChange();
		assertFalse(abonne.demarrage.activite.isFinishing());
		assertEquals(1, fenetre.getIndexAgencement());
		assertEquals(533, fenetre.getProp(EWDPropriete.PROP_LARGEUR).getInt());
		assertEquals(296, fenetre.getProp(EWDPropriete.PROP_HAUTEUR).getInt());
		assertEquals(533, fenetre.mWD_IMG_SansNom1.getLargeur());
	}
}
