/*
 * Asks BluetoothFactory to make the adapter discoverable for 120 and plays the user's acceptance.
 * A runnable posted to the main looper takes the activity's next request for a result and answers
 * it with the duration that request carried. setDiscoverable returns only after that answer, so
 * the runnable has to be posted before the call. The true result shows that the answer got back
 * through the activity-result relay.
 */
package app.bluetooth;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.ui.activite.WDActiviteResultTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Made visible for two minutes: the user's answer to the system's request comes back through the activity-result relay. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothVisibilityTest
{
	@Test
	public void visibilite() throws Exception
	{
		// The project is set first because the window activity reads it while being built.
		AppContextHolder.instance.setProject(new com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest.Projet());
		// The activity from WDActiviteResultTest relays activity results. The code under test gets
		// only the application as its context.
		Activity activite = Robolectric.buildActivity(WDActiviteResultTest.Fenetre.Activite.class).setup().get();
		AppContextHolder.instance.context = activite.getApplication();
		shadowOf(activite.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
		BluetoothAdapter adaptateur = ((BluetoothManager) activite.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		shadowOf(adaptateur).setEnabled(true);
		// The user accepts: the system answers with the duration.
		new Handler(Looper.getMainLooper()).post(() -> {
			ShadowActivity.IntentForResult demande = shadowOf(activite).getNextStartedActivityForResult();
			// The result code is the duration extra read back from the request, or 0 if the
			// request has none.
			shadowOf(activite).receiveResult(demande.intent, demande.intent.getIntExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 0), null);
		});
		// Blocks until the posted runnable has answered, then reports whether the request was
		// accepted.
		assertTrue(BluetoothFactory.getInstance().setDiscoverable(true, 120));
	}
}
