package com.quaveren.eaglelinq.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import com.quaveren.eaglelinq.Demarrage;
import com.quaveren.eaglelinq.wdgen.GWDFFEN_001;

import fr.pcsoft.wdjava.core.EWDPropriete;

/** Job 1 (update prompt): on plane 9, "Mettre à jour" hides the prompt, opens the store's address in the browser and ends the app; "Ignorer" ends it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)
public class MiseAJourTest
{
	private Demarrage demarrage;

	@Before
	public void demarrer() throws Exception
	{
		demarrage = new Demarrage();
		Demarrage.sql("DELETE FROM VersionMobile");
		Demarrage.sql("INSERT INTO VersionMobile (Version, DatePublication) VALUES (?, ?)", "6.6.13.0", "20261201000000000");
	}

	@After
	public void arreter()
	{
		demarrage.arreter();
	}

	/** The update prompt shown (plane 9): its super-control. */
	private GWDFFEN_001.GWDCMOD_LiveUpdate invite() throws Exception
	{
		GWDFFEN_001 fenetre = demarrage.lancer();
		assertEquals(9, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());
		return fenetre.mWD_CMOD_LiveUpdate;
	}

	@Test
	public void mettreAJourOuvreLeStoreEtTermineLAppli() throws Exception
	{
		GWDFFEN_001.GWDCMOD_LiveUpdate maj = invite();
		maj.mWD_BTN_Mettre_a_jour.getCompPrincipal().performClick();
		demarrage.attendre(() -> demarrage.activite.isFinishing(), 1000);
		assertFalse(maj.getProp(EWDPropriete.PROP_VISIBLE).getBoolean());
		// The browser (the permission request of push may come before it).
		Intent navigateur;
		while (!Intent.ACTION_VIEW.equals((navigateur = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getAction()))
		{
		}
		// The store's address as the code holds it (hidden string).
		assertTrue(navigateur.getDataString(), navigateur.getDataString().startsWith("464896D5430ECB82"));
		assertTrue(demarrage.activite.isFinishing());
	}

	@Test
	public void ignorerTermineLAppliSansLeStore() throws Exception
	{
		invite().mWD_BTN_Ignorer.getCompPrincipal().performClick();
		demarrage.attendre(() -> demarrage.activite.isFinishing(), 1000);
		assertTrue(demarrage.activite.isFinishing());
		// No browser opened (the permission request of push may be among the activities started).
		for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) assertFalse(Intent.ACTION_VIEW.equals(i.getAction()));
	}
}
