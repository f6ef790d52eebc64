/*
 * Tests the real launcher on its own, then the start-up behind Demarrage. Without the Demarrage
 * configuration, the launcher runs until its start-up shows a message and finishes. The first test
 * pumps the main looper, answers each dialog and checks that the program ended. With Demarrage,
 * the other two tests launch, read a global, change saved parameters through WDAPIPersist, close
 * FEN_001 and launch again, so each launch sees what the previous one left.
 */
package com.quaveren.eaglelinq.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.quaveren.eaglelinq.Demarrage;

import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.application.AppContextHolder;

/**
 * The app's start: the launcher runs the project's start-up, which cannot reach the DNS
 * configuration (its addresses are hidden) and ends the program with its own message. Behind that
 * step (Demarrage): the device's identity and push notifications as the start-up sets them.
 */
@RunWith(RobolectricTestRunner.class)
public class GWDPIB_Folio_MobileTest
{
	@Test
	public void leDemarrageSeTermineSurLaConfigurationInaccessible() throws Exception
	{
		// This test has no Config, so the start-up meets its configuration step unaided.
		ActivityController<GWDPIB_Folio_Mobile.WDLanceur> lanceur = Robolectric.buildActivity(GWDPIB_Folio_Mobile.WDLanceur.class).setup();
		List<String> messages = new ArrayList<>();
		// Runs at most 1000 turns of 10 ms each. The sleep lets the start-up's own thread work,
		// and idle runs the main looper. Then any dialog on screen has its text kept and its
		// positive button pressed, so the start-up can go on.
		for (int i = 0; i < 1000 && !lanceur.get().isFinishing(); i++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog dialogue = (AlertDialog) ShadowDialog.getLatestDialog();
			if (dialogue != null && dialogue.isShowing())
			{
				messages.add(((TextView) dialogue.findViewById(android.R.id.message)).getText().toString());
				dialogue.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		// Prints the collected messages when the assertion fails.
		assertTrue(messages.toString(), messages.contains("Fichier de configuration inaccessible! Merci de réessayer plus tard..."));
		assertTrue(lanceur.get().isFinishing());
		// Once the launcher finishes, the application context must no longer be started.
		assertFalse(AppContextHolder.instance.isStarted());
	}

	// The saved parameters' names, as the start-up gives them (hidden).
	private static final String IMEI_LU = "8E331DF71E5B3B6C5CA12E247495A2B726E30122B320DC06DC25B8BA26BF7379";
	private static final String IMEI_SAUVE = "83E190370C2A9D333946CA06286BB4B2E52E1ECF3F756F121F1ED761BED7DB9F";
	private static final String NOTIF_LUE = "D29392B1C6C69753C52F98DE8C022B84F20C6D770864A6014AAF40F6F34DFE85";
	private static final String NOTIF_SAUVEE = "01D32B5CEE9E2AFC56B2DCE10604E6CEB20D0D183F1DF6A38B49146079DEDBE7";

	/**
	 * Passing null removes the system id, which lets the test reach the saved-id and new-GUID
	 * cases.
	 */
	private static void identifiantSysteme(String id)
	{
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
	}

	private static void fermer()
	{
		// Closing FEN_001 ends this launch, so the next lancer starts over.
		GWDPIB_Folio_Mobile.getInstance().mWD_FEN_001.ferme(true, true, null);
	}

	/** The device's identity: the system's id, else the one saved, else a new GUID that is saved. */
	@Test
	@Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)
	public void lIdentiteDeLAppareil() throws Exception
	{
		Demarrage demarrage = new Demarrage();
		try
		{
			identifiantSysteme("SYS-42");
			demarrage.lancer();
			// When a system id is set, it is used as it stands.
			assertEquals("SYS-42", GWDPIB_Folio_Mobile.vWD_gsIMEIvirtuel.getString());
			// Saved under the name the start-up reads, this value is used at the next launch once
			// the system id is removed.
			WDAPIPersist.sauveParametre(IMEI_LU, "SAUVE-42");
			fermer();

			identifiantSysteme(null);
			demarrage.lancer();
			assertEquals("SAUVE-42", GWDPIB_Folio_Mobile.vWD_gsIMEIvirtuel.getString());
			// With neither a system id nor a saved one, the start-up makes a GUID of 32 uppercase
			// hex digits. The name it saves under differs from the one it reads, so the GUID is
			// checked under IMEI_SAUVE.
			WDAPIPersist.supprimeParametre(IMEI_LU);
			fermer();

			demarrage.lancer();
			String guid = GWDPIB_Folio_Mobile.vWD_gsIMEIvirtuel.getString();
			assertTrue(guid, guid.matches("[0-9A-F]{32}"));
			assertEquals(guid, WDAPIPersist.chargeParametre(IMEI_SAUVE, "").getString());
		}
		finally
		{
			demarrage.arreter();
		}
	}

	/** Push: on at the first start (the setting 1 is saved), off when the saved setting is 0. */
	@Test
	@Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)
	public void lesNotificationsPushSuiventLeReglageSauve() throws Exception
	{
		Demarrage demarrage = new Demarrage();
		try
		{
			demarrage.lancer();
			// The push identifier buffer fills asynchronously, so the test waits up to 1000 ms for
			// it.
			demarrage.attendre(() -> GWDPIB_Folio_Mobile.getInstance().vWD_bufIdentifiant_Bak.getDonneeBinaire().length > 0, 1000);
			assertTrue(GWDPIB_Folio_Mobile.getInstance().vWD_bufIdentifiant_Bak.getDonneeBinaire().length > 0);
			// The first start saves 1 as the push setting.
			assertEquals("1", WDAPIPersist.chargeParametre(NOTIF_SAUVEE, "").getString());
			// A 0 under the name the start-up reads turns push off at the next launch.
			WDAPIPersist.sauveParametre(NOTIF_LUE, "0");
			fermer();

			demarrage.lancer();
			// The condition never holds, so this only runs the loop for about 50 ms. That gives
			// registration the chance to happen before the buffer is checked to be empty.
			demarrage.attendre(() -> false, 50);
			assertEquals(0, GWDPIB_Folio_Mobile.getInstance().vWD_bufIdentifiant_Bak.getDonneeBinaire().length);
		}
		finally
		{
			demarrage.arreter();
		}
	}
}
