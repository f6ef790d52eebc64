/*
 * Checks that a window's activity relays an image-capture result inside the application. It sends
 * a broadcast with action ACTION_IMAGE_CAPTURE and the result code in the extra
 * WM_CODE_RETOUR_ACTIVITY. The window has no project or ensemble, and every activity instance
 * shares a single window.
 */
package fr.pcsoft.wdjava.ui.activite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WDActiviteResultTest
{
	public static class Fenetre extends WDFenetre
	{
		public WDProjet getProjet()
		{
			return null;
		}

		public IWDEnsembleElement getEnsemble()
		{
			return null;
		}

		public static class Activite extends WDActivite
		{
			/**
			 * Built once when the class loads, and returned by getFenetre for every instance.
			 */
			public static final Fenetre FENETRE = new Fenetre();

			public WDFenetre getFenetre()
			{
				return FENETRE;
			}
		}
	}

	/** A photo's result delivered to a window's activity reaches the relay that the capture waits on. */
	@Test
	public void resultReachesRelay()
	{
		Fenetre.Activite activite = Robolectric.buildActivity(Fenetre.Activite.class).setup().get();
		List<Integer> codes = new ArrayList<>();
		// Registered on the application context, not exported, and filtered on the same action as
		// the request.
		activite.getApplicationContext().registerReceiver(new BroadcastReceiver()
		{
			public void onReceive(Context context, Intent intent)
			{
				// Defaults to 0 when the extra is missing. RESULT_OK is -1, so a missing extra
				// fails the assertion.
				codes.add(intent.getIntExtra("WM_CODE_RETOUR_ACTIVITY", 0));
			}
		}, new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE), Context.RECEIVER_NOT_EXPORTED);
		Intent demande = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		activite.startActivityForResult(demande, 4097);
		// Robolectric delivers RESULT_OK for the same request intent, so the activity's result
		// handling runs.
		shadowOf(activite).receiveResult(demande, Activity.RESULT_OK, new Intent());
		// Runs the main looper's pending work so the broadcast reaches the receiver before the
		// assertion.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(Activity.RESULT_OK), codes);
	}
}
