/*
 * Checks a Bluetooth server transport from end to end on Robolectric's shadow adapter. The factory
 * creates the transport under a name, a shadow device connects, and a length-prefixed message from
 * the device is received. A reply is then written back to the device with the same framing. The
 * CONNECT permission is granted and the adapter enabled before the socket is created.
 */
package socket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import app.bluetooth.BluetoothFactory;
import fr.pcsoft.wdjava.core.application.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

@RunWith(RobolectricTestRunner.class)
public class BluetoothServerTransportTest {

    /** A Bluetooth server socket waits for a device; the framed message the device sends is received and answered. */
    @Test
    public void theServerReceivesFromTheDeviceThatConnects() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.instance.context = app;
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);

        BluetoothFactory.getInstance().createServerSocket("serveur", "Service", "SerialPortServiceClass_UUID");
        // The factory keeps the transport in the shared sockets map under its name. Removing it
        // both fetches the transport and leaves the map without it.
        BluetoothServerTransport serveur = (BluetoothServerTransport) SocketSettings.sockets.remove("serveur");
        BluetoothSocket appareil = shadowOf(serveur.serverSocket).deviceConnected(ShadowBluetoothDevice.newInstance("00:11:22:33:44:55"));
        // Framing: the length in decimal, a CRLF, then the bytes. So "5\r\nhello" carries the five
        // bytes of hello.
        shadowOf(appareil).getInputStreamFeeder().write("5\r\nhello".getBytes());
        assertArrayEquals("hello".getBytes(), serveur.receive(2000, 0));
        // The remote address is the one given to the shadow device that connected above.
        assertEquals("00:11:22:33:44:55", serveur.getRemoteAddress());
        serveur.send(new fr.pcsoft.wdjava.core.types.WDChaine("ok"));
        // The reply "ok" framed the same way is "2\r\nok", five bytes, so exactly that many are
        // read from the device's side.
        byte[] reponse = new byte[5];
        shadowOf(appareil).getOutputStreamSink().read(reponse);
        assertArrayEquals("2\r\nok".getBytes(), reponse);
        serveur.close();
    }
}
