/*
 * Starts the app through Demarrage with a new device id for each test and checks which plane
 * FEN_001 ends on. It expects the login plane 1 when the device is not known or the subscription
 * has expired, and plane 9 when a newer version is published. It expects plane 2 when the device
 * and an unexpired subscription match, and the start plane 6 while the gate is still checking.
 * Every test first empties VersionMobile. The known-device cases launch once, store the device id
 * in BAKUP_IMEI, close the window and launch again.
 */
package com.quaveren.eaglelinq.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.quaveren.eaglelinq.Demarrage;

import fr.pcsoft.wdjava.core.EWDPropriete;

/** FEN_001 behind the start-up's configuration step, and its start gate (job 1). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)
public class GWDFFEN_001Test
{
	private Demarrage demarrage;
	/**
	 * Unique for each test instance, so Mobile rows left by other runs cannot match this device.
	 */
	private final String appareil = "FEN-" + System.nanoTime();

	@Before
	public void demarrer() throws Exception
	{
		// Set as the system's ANDROID_ID before Demarrage starts, so the start-up reads this
		// test's id.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, appareil);
		demarrage = new Demarrage();
		// Removes all published versions, so the start gate sees none unless a test inserts one.
		Demarrage.sql("DELETE FROM VersionMobile");
	}

	@After
	public void arreter()
	{
		// Stops what Demarrage started, after each test, whether it passed or failed.
		demarrage.arreter();
	}

	/**
	 * Collects the text of every TextView under vue, one per line, depth first. An invisible view
	 * drops its whole subtree, which is how the controls of other planes stay out of the match.
	 */
	private static String textes(View vue)
	{
		if (vue.getVisibility() != View.VISIBLE) return "";
		StringBuilder textes = new StringBuilder(vue instanceof TextView ? ((TextView) vue).getText() + "\n" : "");
		for (int i = 0; vue instanceof ViewGroup && i < ((ViewGroup) vue).getChildCount(); i++)
		{
			textes.append(textes(((ViewGroup) vue).getChildAt(i)));
		}
		return textes.toString();
	}

	@Test
	public void fen001SOuvreDerriereLaConfigurationSurSonPlanDeDepart() throws Exception
	{
		List<Integer> plans = new ArrayList<>();
		// Records the window's plane each time a dialog appears, before Demarrage answers it. The
		// first entry is the plane shown during the gate's first message.
		demarrage.avantReponse = dialogue -> plans.add(GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.getProp(EWDPropriete.PROP_PLAN).getInt());
		GWDFFEN_001 fenetre = demarrage.lancer();
		// While the start gate checks (its first message: no version published), the start plane shows.
		assertEquals(6, (int) plans.get(0));
		// No device kept from an earlier run: the login plane, its controls shown and those of the other planes not.
		assertEquals(1, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());
		String ecran = textes(demarrage.activite.getWindow().getDecorView());
		// The collected screen text is the failure message, so a failing run shows what was
		// visible.
		assertTrue(ecran, ecran.contains("Compte IB:") && ecran.contains("Accès") && !ecran.contains("Mettre à jour"));
	}

	@Test
	public void uneVersionPlusRecenteMontreLePlan9() throws Exception
	{
		Demarrage.sql("INSERT INTO VersionMobile (Version, DatePublication) VALUES (?, ?)", "6.6.13.0", "20261201000000000");
		GWDFFEN_001 fenetre = demarrage.lancer();
		assertEquals(9, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());
		assertTrue(textes(demarrage.activite.getWindow().getDecorView()).contains("Mettre à jour"));
	}

	@Test
	public void unAppareilInconnuRevientAuPlanDeConnexion() throws Exception
	{
		GWDFFEN_001 fenetre = relancerAvecAppareilConnu();
		assertEquals(1, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());
		// A device that is rejected is also cleared from BAKUP_IMEI.
		assertEquals("", fenetre.mWD_BAKUP_IMEI.getString());
	}

	@Test
	public void unAbonnementExpireRevientAuPlanDeConnexion() throws Exception
	{
		// The expiry date is yesterday, written as yyyyMMdd through BASIC_ISO_DATE.
		long client = Demarrage.sql("INSERT INTO Client (NbMobileMax, DateExpiMobileActif) VALUES (?, ?)", 1, LocalDate.now().minusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE));
		Demarrage.sql("INSERT INTO Mobile (IDClient, IMEI) VALUES (?, ?)", client, appareil);
		GWDFFEN_001 fenetre = relancerAvecAppareilConnu();
		assertEquals(1, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());
		assertEquals("", fenetre.mWD_BAKUP_IMEI.getString());
	}

	/** The device of this test was known at the last run (the window kept it in BAKUP_IMEI); FEN_001 opens again. */
	private GWDFFEN_001 relancerAvecAppareilConnu() throws Exception
	{
		GWDFFEN_001 fenetre = demarrage.lancer();
		fenetre.mWD_BAKUP_IMEI.setValeur(appareil);
		// Closing FEN_001 ends this run, so the next lancer starts over with BAKUP_IMEI holding
		// appareil. The first run's messages are then dropped, so the second run's dialogs start
		// from an empty list.
		fenetre.ferme(true, true, null);
		demarrage.messages.clear();
		return demarrage.lancer();
	}

	@Test
	public void unAppareilEtUnAbonnementValidesDebloquentLePlan2() throws Exception
	{
		// The expiry date is tomorrow, so the subscription is still valid.
		long client = Demarrage.sql("INSERT INTO Client (NbMobileMax, DateExpiMobileActif) VALUES (?, ?)", 1, LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE));
		Demarrage.sql("INSERT INTO Mobile (IDClient, IMEI) VALUES (?, ?)", client, appareil);
		GWDFFEN_001 fenetre = relancerAvecAppareilConnu();
		assertEquals(2, fenetre.getProp(EWDPropriete.PROP_PLAN).getInt());
	}
}
