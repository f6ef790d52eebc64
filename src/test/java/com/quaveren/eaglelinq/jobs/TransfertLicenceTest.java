package com.quaveren.eaglelinq.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.quaveren.eaglelinq.Demarrage;
import com.quaveren.eaglelinq.wdgen.GWDFFEN_001;
import com.quaveren.eaglelinq.wdgen.GWDPIB_Folio_Mobile;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/**
 * Job 11: "Transfert de licence" in the menu shows plane 8; the slider pushed to 100 and let go looks up
 * the client's last licence and asks the licence server, which refuses: LIB_RESULT says so and the slider
 * is offered again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)
public class TransfertLicenceTest extends Abonne.Job
{
	@Test
	public void leServeurDeLicencesRefuseLeTransfert() throws Exception
	{
		Object client = Abonne.valeur("SELECT IDClient FROM Mobile WHERE IDMobile = ?", abonne.idMobile);
		long licence = Demarrage.sql("INSERT INTO Licence (IDClient, ActivationKey, NbMobileMax) VALUES (?, ?, 1)", client, "AK-" + client);
		Demarrage.sql("INSERT INTO EL_Licence_Compte_Histo (IDLicence, TimeStampCRE, ActivationKey) VALUES (?, ?, ?)", licence, "20261201120000000", "AK-" + client);
		GWDFFEN_001 fenetre = abonne.ouvrir();
		GWDPIB_Folio_Mobile.getInstance().getFenetreInterneMenu().mWD_BTN_BestTrades3.getCompPrincipal().performClick();
		assertEquals(8, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());
		// The plane's own burger (BTN_MENU1) opens the sliding menu.
		fenetre.mWD_BTN_MENU1.getCompPrincipal().performClick();
		assertTrue(fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu.getMenu(fenetre, 0).isVisible());

		SeekBar curseur = (SeekBar) fenetre.mWD_POT_Transfert.getCompPrincipal();
		// Its thumb is its arrow image.
		assertEquals(WDChampImage.idImage("fleche.bmp"), shadowOf(curseur.getThumb()).getCreatedFromResId());
		shadowOf(curseur).getOnSeekBarChangeListener().onStartTrackingTouch(curseur);
		shadowOf(curseur).getOnSeekBarChangeListener().onProgressChanged(curseur, 100, true);
		shadowOf(curseur).getOnSeekBarChangeListener().onStopTrackingTouch(curseur);
		abonne.demarrage.attendre(() -> fenetre.mWD_LIB_RESULT.getString().startsWith("A0BE0775"), 1000);
		// The refusal's message as the code holds it (hidden string), on its red background.
		assertTrue(fenetre.mWD_LIB_RESULT.getString(), fenetre.mWD_LIB_RESULT.getString().startsWith("A0BE0775C731309E"));
		assertEquals(128, fenetre.mWD_LIB_RESULT.getProp(EWDPropriete.PROP_COULEURFOND).getInt());
		assertTrue(fenetre.mWD_POT_Transfert.getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
		assertEquals(0, fenetre.mWD_POT_Transfert.getInt());
	}
}
