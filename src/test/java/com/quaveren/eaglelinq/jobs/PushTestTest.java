package com.quaveren.eaglelinq.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.quaveren.eaglelinq.Demarrage;
import com.quaveren.eaglelinq.wdgen.GWDFFEN_001;
import com.quaveren.eaglelinq.wdgen.GWDPIB_Folio_Mobile;

/**
 * Job 10: on the preferences, "M'envoyer un message test" (BTN_PUSHTEST) has the web service send a push
 * message to this device's push id; it reaches the device and shows as a notification.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)
public class PushTestTest extends Abonne.Job
{
	@Test
	public void leMessageTestArriveEnNotification() throws Exception
	{
		GWDFFEN_001 fenetre = abonne.ouvrir();
		abonne.demarrage.attendre(() -> GWDPIB_Folio_Mobile.getInstance().vWD_bufIdentifiant_Bak.getDonneeBinaire().length > 0, 1000);
		fenetre.mWD_BTN_Pref.getCompPrincipal().performClick();
		fenetre.mWD_BTN_PUSHTEST.getCompPrincipal().performClick();
		NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
		abonne.demarrage.attendre(() -> !shadowOf(notifications).getAllNotifications().isEmpty(), 1000);
		assertTrue(abonne.demarrage.messages.toString(), !shadowOf(notifications).getAllNotifications().isEmpty());
		Notification recue = shadowOf(notifications).getAllNotifications().get(0);
		// The message's title as the code holds it (hidden string), and the toast of a message sent.
		assertTrue(String.valueOf(recue.extras.getCharSequence(Notification.EXTRA_TITLE)).startsWith("3F438470DF41BA82"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("A7AD432C889EE6A8"));
	}
}
