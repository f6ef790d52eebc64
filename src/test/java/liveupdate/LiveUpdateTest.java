/*
 * Drives LiveUpdate against a local HttpServer that serves a version description, then through
 * Robolectric's shadow DownloadManager, NotificationManager and main looper. checkForUpdate reads
 * the description and enqueues the APK download, the completion broadcast posts a notification,
 * and that notification's first action starts the install activity. System properties switch the
 * feature on and give the base URL, and stop clears them after every test. A separate test checks
 * how AppVersion orders and equates versions.
 */
package liveupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest;
import com.sun.net.httpserver.HttpServer;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveUpdateTest {

    /**
     * Kept as a field so stop can shut it down even after a failing assertion; only the first test
     * creates it, so it is null in the others.
     */
    private HttpServer server;

    @After
    public void stop() {
        // Both properties are cleared so that the next test starts with live update inactive and
        // no URL.
        System.clearProperty("live_update.actif");
        System.clearProperty("live_update.");
        // stop(0) closes the server without waiting for exchanges in progress.
        if (server != null) server.stop(0);
    }

    /** The update's description read from the server, compared with the app's version, the APK downloaded, then offered for install. */
    @Test
    public void findsAMandatoryVersionAndDownloadsIt() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] description = "{\"version\":\"1.2\",\"min_version\":\"1.1\",\"apk\":\"app.apk\"}".getBytes(StandardCharsets.UTF_8);
        server.createContext("/maj/wmupdate.net", exchange -> {
            // The content length is the UTF-8 byte count, which is also exactly what gets written.
            exchange.sendResponseHeaders(200, description.length);
            exchange.getResponseBody().write(description);
            exchange.close();
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        // The holder is given the Robolectric application and a test project before any LiveUpdate
        // call.
        AppContextHolder.instance.context = context;
        AppContextHolder.instance.setProject(new WDAbstractLanceurTest.Projet());
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/maj";
        System.setProperty("live_update.", url);
        // The URL is set, but "live_update.actif" is not yet, so the check returns RESULT_NONE.
        assertEquals(LiveUpdate.RESULT_NONE, LiveUpdate.checkForUpdate(true));

        System.setProperty("live_update.actif", "true");
        // Once the property is "true", the same check gives RESULT_MANDATORY and enqueues a
        // download.
        assertEquals(LiveUpdate.RESULT_MANDATORY, LiveUpdate.checkForUpdate(true));
        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(url + "/app.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());

        // The shadow download never finishes by itself: it is marked successful, then the
        // completion broadcast is sent with id 0L, the id this test uses for that first request.
        shadowOf(shadowOf(downloads).getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        // Idling the main looper runs the receiver, so the notification exists before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        Notification offer = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(LiveUpdate.NOTIFICATION_ID);
        // Sending the first action's PendingIntent, then idling again, lets the install activity
        // start.
        offer.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** A second download completed before the click still installs once per click. */
    @Test
    public void oneClickInstallsOnce() throws Exception {
        // No server here: a download is enqueued directly, so LiveUpdate only sees the completion
        // broadcasts.
        Context context = RuntimeEnvironment.getApplication();
        AppContextHolder.instance.context = context;
        AppContextHolder.instance.setProject(new WDAbstractLanceurTest.Projet());
        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloads.enqueue(new DownloadManager.Request(android.net.Uri.parse("http://127.0.0.1/maj/app.apk")));
        shadowOf(shadowOf(downloads).getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Two completion broadcasts for the same id, each followed by an idle, stand for a second
        // finished download arriving before the click.
        for (int i = 0; i < 2; i++) {
            context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
            shadowOf(Looper.getMainLooper()).idle();
        }
        Notification offer = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(LiveUpdate.NOTIFICATION_ID);
        offer.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("application/vnd.android.package-archive", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getType());
        // A second started activity would mean that one click installed twice.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Versions compare part by part, numerically where both parts are numbers. */
    @Test
    public void versionsCompareByNumberedParts() throws Exception {
        // "1.10" comes after "1.9" because 10 > 9 as numbers, whereas as text "1.10" sorts before
        // "1.9".
        assertTrue(LiveUpdate.AppVersion.parse("1.10").compareTo(LiveUpdate.AppVersion.parse("1.9")) > 0);
        assertEquals(LiveUpdate.AppVersion.parse("2"), LiveUpdate.AppVersion.parse("2.0.0.0"));
        // "0b" and "0a" are not both numbers, yet they still order, with b after a.
        assertTrue(LiveUpdate.AppVersion.parse("1.0b").compareTo(LiveUpdate.AppVersion.parse("1.0a")) > 0);
    }
}
