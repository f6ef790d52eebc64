/*
 * Drives BluetoothLeManager against Robolectric's Bluetooth shadows in three tests. For scanning,
 * the shadow adapter's LE scan callback is fired by hand, and the manager passes the peripheral
 * and the signal strength to a WDProcedure. For connecting, connectGatt has to wait for the
 * device. The services and the connection are therefore posted to the main looper beforehand and
 * run during that wait. Reads, notifications, refused reads and a dropped link are then checked
 * through the shadow GATT and its callback.
 */
package app.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.WDProcedureInterne;
import fr.pcsoft.wdjava.core.types.WDProcedure;
import fr.pcsoft.wdjava.net.bluetooth.WDBTLECaracteristique;
import fr.pcsoft.wdjava.net.bluetooth.WDBTLEPeripherique;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

@RunWith(RobolectricTestRunner.class)
public class BluetoothLeManagerTest {

    @Test
    public void aScanFindsTheDeviceThenItsConnectedGattReadsACharacteristic() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.instance.context = app;
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // The scan test also needs the LE feature and location turned on. The other two tests
        // never scan and skip these settings.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice sensor = ShadowBluetoothDevice.newInstance("00:11:22:33:44:66");

        // Each call to the procedure is kept as its argument array: index 0 holds the peripheral
        // and index 1 the signal strength, as the assertions below read them.
        List<WDObjet[]> found = new ArrayList<>();
        // Here the shared instance is used. The other tests build their own with new, so no
        // connection carries over between them.
        BluetoothLeManager manager = BluetoothLeManager.getInstance();
        // startScan is given 5 and the procedure to call for each device heard.
        manager.startScan(5, new WDProcedure(new WDProcedureInterne() {
            public String getNom() {
                return "PROC_Found";
            }

            public void executer_void(WDObjet... parametres) {
                found.add(parametres);
            }
        }));
        // The radio hears the sensor.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(sensor, -40, new byte[0]);
        assertEquals(1, found.size());
        // The wrapper keeps the very BluetoothDevice object that the adapter reported.
        assertSame(sensor, ((WDBTLEPeripherique) found.get(0)[0]).getDevice());
        assertEquals(-40, found.get(0)[1].getInt());
        manager.stopScan();

        // The sensor offers a readable characteristic holding 42; it answers the connection
        // while the connect waits.
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic level = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(level);
        // Set before connecting. readCharacteristic below is expected to return exactly these
        // bytes.
        level.setValue(new byte[] {42});
        // The device's first GATT is looked up only when this runnable runs, which is after
        // connectGatt has opened it. Running it right away would find an empty list.
        new Handler(Looper.getMainLooper()).post(() -> {
            BluetoothGatt gatt = shadowOf(sensor).getBluetoothGatts().get(0);
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).notifyConnection(sensor.getAddress());
        });
        // The peripheral found by the scan is reused, so the connection targets the scanned
        // device.
        WDBTLEPeripherique peripherique = (WDBTLEPeripherique) found.get(0)[0];
        // connectGatt is given 2000 and returns only once the posted runnable has reported the
        // connection, as isConnected then shows.
        manager.connectGatt(peripherique, 2000);
        assertEquals(true, manager.isConnected(sensor));

        assertArrayEquals(new byte[] {42}, manager.readCharacteristic(new WDBTLECaracteristique(sensor, level)));

        // With notifications on, each change the sensor sends reaches the procedure.
        List<WDObjet[]> changes = new ArrayList<>();
        // The second argument turns notifications on, and changes on this characteristic are
        // routed to the procedure.
        manager.setNotification(new WDBTLECaracteristique(sensor, level), true, new WDProcedure(new WDProcedureInterne() {
            public String getNom() {
                return "PROC_Changed";
            }

            public void executer_void(WDObjet... parametres) {
                changes.add(parametres);
            }
        }));
        // The same GATT that the connection opened, fetched again to reach its registered
        // callback.
        BluetoothGatt gatt = shadowOf(sensor).getBluetoothGatts().get(0);
        level.setValue(new byte[] {41});
        // Calling the GATT callback directly delivers the change the way the device's own
        // notification would.
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, level);
        // Index 1 of the procedure's arguments carries the characteristic's new bytes.
        assertArrayEquals(new byte[] {41}, changes.get(0)[1].getDonneeBinaire());
    }

    @Test
    public void readingIsRefusedBeforeConnectingAndOnAWriteOnlyCharacteristic() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.instance.context = app;
        BluetoothDevice sensor = ShadowBluetoothDevice.newInstance("00:11:22:33:44:77");
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic command = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        service.addCharacteristic(command);
        // A fresh manager, so nothing connected by another test can make the first read succeed.
        BluetoothLeManager manager = new BluetoothLeManager();

        // With no connection yet, the read throws CodedError.
        assertThrows(CodedError.class, () -> manager.readCharacteristic(new WDBTLECaracteristique(sensor, command)));

        new Handler(Looper.getMainLooper()).post(() -> {
            BluetoothGatt gatt = shadowOf(sensor).getBluetoothGatts().get(0);
            shadowOf(gatt).addDiscoverableService(service);
            shadowOf(gatt).notifyConnection(sensor.getAddress());
        });
        manager.connectGatt(new WDBTLEPeripherique(sensor), 2000);
        // Connected now, the read still throws, because the characteristic has only the write
        // property.
        assertThrows(CodedError.class, () -> manager.readCharacteristic(new WDBTLECaracteristique(sensor, command)));
        // The refused read is over: the device takes the next request.
        manager.checkConnectionReady(sensor);
    }

    @Test
    public void aLinkLostWithAnErrorStatusIsReported() throws Exception {
        AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
        BluetoothDevice sensor = ShadowBluetoothDevice.newInstance("00:11:22:33:44:88");
        // Again a fresh manager. The connection follows the same posted pattern as in the first
        // test.
        BluetoothLeManager manager = new BluetoothLeManager();
        new Handler(Looper.getMainLooper()).post(() -> {
            BluetoothGatt gatt = shadowOf(sensor).getBluetoothGatts().get(0);
            shadowOf(gatt).addDiscoverableService(new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY));
            shadowOf(gatt).notifyConnection(sensor.getAddress());
        });
        manager.connectGatt(new WDBTLEPeripherique(sensor), 2000);
        List<WDObjet[]> events = new ArrayList<>();
        // The connection callback is set after connecting, so only the later drop reaches it.
        manager.setConnectionCallback(new WDProcedure(new WDProcedureInterne() {
            public String getNom() {
                return "PROC_Connection";
            }

            public void executer_void(WDObjet... parametres) {
                events.add(parametres);
            }
        }));
        // The link drops on a supervision timeout (status 8), not on a request of the app.
        BluetoothGatt gatt = shadowOf(sensor).getBluetoothGatts().get(0);
        // Status 8 with the disconnected state is fed straight to the GATT callback.
        shadowOf(gatt).getGattCallback().onConnectionStateChange(gatt, 8, BluetoothProfile.STATE_DISCONNECTED);
        // The first event's second argument is expected to be 2 for this drop.
        assertEquals(2, events.get(0)[1].getInt());
    }
}
