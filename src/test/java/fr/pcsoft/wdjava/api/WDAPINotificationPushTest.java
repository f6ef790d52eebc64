/*
 * Checks that a message posted to a local push service reaches the device as a notification with
 * the expected title, text, small icon and channel sound. The activate method starts the service
 * once for the class and publishes its URL through a system property. It then enables push with
 * the project's procedure name and waits until the device identifier is set. The test posts that
 * identifier and the message to the service's send endpoint and polls until a notification
 * appears.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import app.resources.ResourceIds;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import stubs.push.PushStandIn;

@RunWith(RobolectricTestRunner.class)
public class WDAPINotificationPushTest {

  /**
   * The field is static so that the service starts once and is shared by every test in the class.
   */
  private static PushStandIn service;

  private void activate() throws Exception {
    if (service == null) {
      service = new PushStandIn(0);
      System.setProperty("push.url", service.getUrl());
    }
    AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
    AppContextHolder.instance.setProject(this);
    // The identifier is cleared so that the wait below ends only when this activation sets a new
    // one.
    GWDCPCOL_Push.identifiant = null;
    WDAPINotificationPush.notifPushActive(new WDChaineU("COL_Push.ActivationNotifPush", 0));
    waitFor(() -> GWDCPCOL_Push.identifiant != null);
  }

  /**
   * Polls up to 100 times, 50 ms apart (about five seconds), and runs pending main-looper tasks
   * each time so callbacks posted to the main thread can run. On timeout it returns without error
   * and leaves the asserts that follow to fail.
   */
  private static void waitFor(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void aMessageSentToTheDeviceShowsAsANotification() throws Exception {
    activate();
    HttpURLConnection send = (HttpURLConnection) new URL(service.getUrl() + "send").openConnection();
    send.setDoOutput(true);
    try (OutputStream out = send.getOutputStream()) {
      // The body is form-encoded, and %C3%A9 is the UTF-8 encoding of é, so the shown text must
      // read "stratégie".
      out.write(("token=" + GWDCPCOL_Push.identifiant + "&title=Alerte&text=Nouvelle+strat%C3%A9gie").getBytes("UTF-8"));
    }
    assertEquals(200, send.getResponseCode());
    NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    ShadowNotificationManager notifications = shadowOf(manager);
    waitFor(() -> notifications.size() > 0);
    Notification shown = notifications.getAllNotifications().get(0);
    assertEquals("Alerte", shown.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Nouvelle stratégie", shown.extras.getString(Notification.EXTRA_TEXT));
    assertEquals(ResourceIds.DrawableIds.notif_icon2_4, shown.getSmallIcon().getResId());
    // The sound is checked on the notification's channel; its URI must end with the raw resource
    // id.
    assertTrue(manager.getNotificationChannel(shown.getChannelId()).getSound().toString().endsWith("/" + ResourceIds.RawIds.son_notif_5));
  }
}
