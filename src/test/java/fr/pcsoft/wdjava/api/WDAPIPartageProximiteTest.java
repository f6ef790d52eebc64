/*
 * Drives the nearby-sharing API against a Connections client that plays a second device. It checks
 * discovery, connection, sending bytes and sending a file, and that sending to an endpoint with no
 * connection fails. Each API call takes WL procedures as callbacks. proc records the parameters of
 * every call under the procedure's name in calls, and call idles the main looper before returning
 * the first recorded call. The other device echoes every payload it receives, so one send produces
 * both a send result and a received callback on this side.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.ConnectionInfo;
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback;
import com.google.android.gms.nearby.connection.ConnectionResolution;
import com.google.android.gms.nearby.connection.ConnectionsClient;
import com.google.android.gms.nearby.connection.Payload;
import com.google.android.gms.nearby.connection.PayloadCallback;
import com.google.android.gms.nearby.connection.PayloadTransferUpdate;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.WDProcedureInterne;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDProcedure;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WDAPIPartageProximiteTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Keeps the calls of each procedure name in arrival order, shared by every procedure that one
     * test instance builds.
     */
    final Map<String, List<WDObjet[]>> calls = new HashMap<>();

    /** A WL procedure that keeps the parameters of each call. */
    WDProcedure proc(String name) {
        return new WDProcedure(new WDProcedureInterne() {
            public String getNom() {
                return name;
            }

            public void executer_void(WDObjet... parametres) {
                calls.computeIfAbsent(name, k -> new ArrayList<>()).add(parametres);
            }
        });
    }

    /**
     * Always returns the first call of the name and throws a NullPointerException if that
     * procedure was never called; later calls must be read from calls directly.
     */
    WDObjet[] call(String name) {
        shadowOf(Looper.getMainLooper()).idle();
        return calls.get(name).get(0);
    }

    @Test
    public void aDeviceFoundIsConnectedAndBytesAndFilesGoBothWays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.instance.context = app;
        // Every location, Bluetooth and nearby Wi-Fi permission the API may check is granted
        // before the search starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.NEARBY_WIFI_DEVICES);
        // Another device in range advertises the app's service, accepts whoever connects and
        // sends back what it receives.
        ConnectionsClient kiosk = new ConnectionsClient();
        List<byte[]> kioskReceived = new ArrayList<>();
        // Records each payload it receives and sends the same payload back to its sender.
        PayloadCallback echo = new PayloadCallback() {
            public void onPayloadReceived(String endpointId, Payload payload) {
                kioskReceived.add(payload.asBytes());
                kiosk.sendPayload(List.of(endpointId), payload);
            }

            public void onPayloadTransferUpdate(String endpointId, PayloadTransferUpdate update) {
            }
        };
        // Advertises with the app's package name as the service id so the search below finds it,
        // and accepts every incoming connection with the echo callback.
        kiosk.startAdvertising("Kiosk", app.getPackageName(), new ConnectionLifecycleCallback() {
            public void onConnectionInitiated(String endpointId, ConnectionInfo info) {
                kiosk.acceptConnection(endpointId, echo);
            }

            public void onConnectionResult(String endpointId, ConnectionResolution result) {
            }

            public void onDisconnected(String endpointId) {
            }
        }, new AdvertisingOptions.Builder().build());

        WDAPIPartageProximite.partageProximiteRechercheAppareil(proc("PROC_Search"), proc("PROC_Found"));
        // The first parameter of the search callback tells whether the search started.
        assertTrue(call("PROC_Search")[0].getBoolean());
        // The found callback gives success, the endpoint id and the advertised name; the id is
        // kept for every later call.
        WDObjet[] found = call("PROC_Found");
        assertTrue(found[0].getBoolean());
        assertEquals("Kiosk", found[2].getString());
        String kioskId = found[1].getString();

        // The initiated callback reports the other side's name at index 1. Accepting on this side
        // then completes the connection, and the result callback gets 1 at index 1.
        WDAPIPartageProximite.partageProximiteDemandeConnexion(kioskId, "Phone", proc("PROC_Initiated"), proc("PROC_Result"));
        assertEquals("Kiosk", call("PROC_Initiated")[1].getString());
        WDAPIPartageProximite.partageProximiteAccepteConnexion(kioskId, proc("PROC_Received"));
        assertEquals(1, call("PROC_Result")[1].getInt());

        // The send callback reports success and the other device gets the bytes. The echo then
        // arrives with the sender id, type 1 for bytes, and the bytes themselves.
        WDAPIPartageProximite.partageProximiteEnvoie(new WDChaine(kioskId), new WDBuffer("hello".getBytes(), 0), proc("PROC_Sent"));
        assertTrue(call("PROC_Sent")[0].getBoolean());
        assertArrayEquals("hello".getBytes(), kioskReceived.get(0));
        WDObjet[] received = call("PROC_Received");
        assertEquals(kioskId, received[0].getString());
        assertEquals(1, received[2].getInt());
        assertArrayEquals("hello".getBytes(), received[3].getDonneeBinaire());

        // A file comes back under its own name, in the work directory.
        File notes = tmp.newFile("notes.txt");
        Files.write(notes.toPath(), "abc".getBytes());
        WDAPIPartageProximite.partageProximiteEnvoieFichier(new WDChaine(kioskId), notes.getPath(), proc("PROC_SentFile"));
        assertTrue(call("PROC_SentFile")[0].getBoolean());
        // The file's echo is the second received call, and call would return the first, so it is
        // read from the list directly.
        received = calls.get("PROC_Received").get(1);
        // Type 2 marks a file, and its last parameter is the path where it was saved, in the files
        // directory under its original name.
        assertEquals(2, received[2].getInt());
        File arrived = new File(received[3].getString());
        assertEquals(new File(app.getFilesDir(), "notes.txt"), arrived);
        assertArrayEquals("abc".getBytes(), Files.readAllBytes(arrived.toPath()));
    }

    @Test
    public void sendingToADeviceNotConnectedFails() {
        AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
        // No connection exists for EP0 and no permission was granted, so the send callback reports
        // failure.
        WDAPIPartageProximite.partageProximiteEnvoie(new WDChaine("EP0"), new WDBuffer("hello".getBytes(), 0), proc("PROC_Sent"));
        assertFalse(call("PROC_Sent")[0].getBoolean());
    }
}
