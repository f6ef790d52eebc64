package com.quaveren.eaglelinq.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import com.quaveren.eaglelinq.Demarrage;
import com.quaveren.eaglelinq.wdgen.GWDFFEN_001;

import fr.pcsoft.wdjava.core.EWDPropriete;

/** Job 1 (update prompt): on plane 9, "Mettre à jour" hides the prompt, opens the store's address in the browser and ends the app. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)
public class MiseAJourTest
{
	@Test
	public void mettreAJourOuvreLeStoreEtTermineLAppli() throws Exception
	{
		Demarrage demarrage = new Demarrage();
		try
		{
			Demarrage.sql("DELETE FROM VersionMobile");
			Demarrage.sql("INSERT INTO VersionMobile (Version, DatePublication) VALUES (?, ?)", "6.6.13.0", "20261201000000000");
			GWDFFEN_001 fenetre = demarrage.lancer();
			assertEquals(9, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());
			GWDFFEN_001.GWDCMOD_LiveUpdate maj = fenetre.mWD_CMOD_LiveUpdate;
			maj.mWD_BTN_Mettre_a_jour.getCompPrincipal().performClick();
			demarrage.attendre(() -> demarrage.activite.isFinishing(), 1000);
			assertFalse(maj.getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
			Intent navigateur = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, navigateur.getAction());
			// The store's address as the code holds it (hidden string).
			assertTrue(navigateur.getDataString(), navigateur.getDataString().startsWith("464896D5430ECB82"));
			assertTrue(demarrage.activite.isFinishing());
		}
		finally
		{
			demarrage.arreter();
		}
	}
}
