package com.quaveren.eaglelinq.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.quaveren.eaglelinq.Demarrage;
import com.quaveren.eaglelinq.wdgen.GWDFFEN_001;

import fr.pcsoft.wdjava.core.EWDPropriete;

/**
 * Job 12: on the preferences, the logout link (BTN_Lien) asks dialog 1; its first answer clears the kept
 * credentials and closes FEN_001, so the next start asks for them on the login plane.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)
public class DeconnexionTest extends Abonne.Job
{
	@Test
	public void seDeconnecterOublieLesIdentifiants() throws Exception
	{
		GWDFFEN_001 fenetre = abonne.ouvrir();
		fenetre.mWD_SAI_Compte.setValeur("U42");
		fenetre.mWD_SAI_Pseudo.setValeur("trader");
		fenetre.mWD_BTN_Pref.getCompPrincipal().performClick();
		abonne.demarrage.messages.clear();
		fenetre.mWD_BTN_Lien.getCompPrincipal().performClick();
		abonne.demarrage.attendre(() -> abonne.demarrage.activite.isFinishing(), 1000);
		assertTrue(abonne.demarrage.messages.toString(), abonne.demarrage.messages.get(0).contains("vous d\u00e9connecter de ce compte?"));
		assertTrue(abonne.demarrage.activite.isFinishing());

		abonne.demarrage.messages.clear();
		fenetre = abonne.demarrage.lancer();
		assertEquals(1, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());
		assertEquals("", fenetre.mWD_SAI_Compte.getString() + fenetre.mWD_SAI_Pseudo.getString() + fenetre.mWD_BAKUP_IMEI.getString());
	}
}
