/*
 * Sets up a Robolectric Bluetooth adapter that is switched on and has one bonded device named
 * Printer, then goes through BluetoothFactory: the listing, device info and a classic client
 * socket. The listing comes back as one tab-separated line of index, address and name. The socket
 * is fetched again by its name from SocketSettings.sockets. Whatever send wrote to the shadow
 * socket is fed back as input, so receive must undo its own framing and return the original bytes.
 */
package app.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDChaine;
import java.io.InputStream;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import socket.BluetoothTransport;
import socket.SocketSettings;

@RunWith(RobolectricTestRunner.class)
public class BluetoothFactoryTest {

    @Test
    public void pairedDevicesAreListedAndAClassicSocketExchangesBytes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.instance.context = app;
        // Location, connect and scan permissions are granted first, as on a device where the user
        // has agreed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("Printer");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        android.bluetooth.BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(printer));

        BluetoothFactory factory = BluetoothFactory.getInstance();
        // 0x40: bonded devices only, no discovery.
        assertEquals("0\t00:11:22:33:44:55\tPrinter", factory.discoverDevices(false, 0x40, 0));
        // Device 0, field 1, gives back the name set on the shadow device.
        assertEquals("Printer", factory.getDeviceInfo(0, 1));

        // Registers the socket under the name "printer", which is the key read back on the next
        // line, and points it at the bonded device's address.
        factory.createClientSocket("printer", "SerialPortServiceClass_UUID", "00:11:22:33:44:55", 0);
        BluetoothTransport transport = (BluetoothTransport) SocketSettings.sockets.get("printer");
        ShadowBluetoothSocket remote = shadowOf(transport.socket);
        transport.send(new WDChaine("hello"));
        InputStream sent = remote.getOutputStreamSink();
        // Takes every byte written so far, framing included, so the frame can be longer than the
        // five bytes of the message.
        byte[] frame = new byte[sent.available()];
        sent.read(frame);
        // What the device sends back in the same framing is received as the message.
        remote.getInputStreamFeeder().write(frame);
        // Given 2000 and 0, receive decodes the fed-back frame and returns only the message bytes.
        assertArrayEquals("hello".getBytes(), transport.receive(2000, 0));
        transport.close();
    }
}
