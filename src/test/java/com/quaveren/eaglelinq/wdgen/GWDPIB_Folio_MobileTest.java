package com.quaveren.eaglelinq.wdgen;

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

import fr.pcsoft.wdjava.core.application.AppContextHolder;

/**
 * The app's start: the launcher runs the project's start-up, which cannot reach the DNS
 * configuration (its addresses are hidden) and ends the program with its own message.
 */
@RunWith(RobolectricTestRunner.class)
public class GWDPIB_Folio_MobileTest
{
	@Test
	public void leDemarrageSeTermineSurLaConfigurationInaccessible() throws Exception
	{
		ActivityController<GWDPIB_Folio_Mobile.WDLanceur> lanceur = Robolectric.buildActivity(GWDPIB_Folio_Mobile.WDLanceur.class).setup();
		List<String> messages = new ArrayList<>();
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
		assertTrue(messages.toString(), messages.contains("Fichier de configuration inaccessible! Merci de réessayer plus tard..."));
		assertTrue(lanceur.get().isFinishing());
		assertFalse(AppContextHolder.instance.isStarted());
	}
}
