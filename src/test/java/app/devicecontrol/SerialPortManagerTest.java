/*
 * Builds a USB device with one CDC data interface holding a bulk IN and a bulk OUT endpoint, and
 * registers it with Robolectric's shadow UsbManager. It then drives SerialPortManager through
 * listing, opening, writing, reading, setting a line and closing. Written bytes are checked on the
 * connection's outgoing side, and bytes pushed on its incoming side are checked through reads. The
 * application context is stored in AppContextHolder before the manager is obtained.
 */
package app.devicecontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

/** A USB serial device attached to the host: listed, opened, written to, read from, closed. */
@RunWith(RobolectricTestRunner.class)
public class SerialPortManagerTest {

    @Test
    public void talksToASerialDevice() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The same application context supplies the UsbManager that the device is added to below,
        // and it is set before SerialPortManager.getInstance is called.
        AppContextHolder.instance.context = context;
        UsbInterface data = new UsbInterface(1, 0, "data", UsbConstants.USB_CLASS_CDC_DATA, 0, 0);
        // Address 0x81 has the USB direction bit set, so it is the bulk IN endpoint, and 0x02 is
        // bulk OUT; both take 64-byte packets.
        data.setEndpoints(new UsbEndpoint[] {
            new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
            new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration config = new UsbConfiguration(1, "cdc", 0, 0);
        config.setInterfaces(new UsbInterface[] {data});
        UsbDevice device = new UsbDevice.Builder("/dev/bus/usb/002/003", 0x2341, 0x43, 2, 0, 0, "maker", "modem", "1.0",
            new UsbConfiguration[] {config}, "1", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                public String getSerial(String packageName) {
                    return "1";
                }
            });
        UsbManager usb = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // The true flag grants the shadow's permission for the device, so opening it needs no
        // permission request.
        shadowOf(usb).addOrUpdateUsbDevice(device, true);

        SerialPortManager manager = SerialPortManager.getInstance();
        List<String> ports = manager.listPorts();
        assertEquals(List.of("/dev/bus/usb/002/003#0"), ports);
        int id = manager.openPort(ports.get(0), 100, 100, 0);
        assertTrue(id > 0);
        assertEquals(5, manager.writePort(id, "ATZ\r\n".getBytes()));
        // The port's UsbDeviceConnection is taken by reflection so its shadow can show what was
        // sent and feed what is received.
        UsbDeviceConnection line = ReflectionHelpers.getField(manager.ports.get(id).port, "connection");
        byte[] sent = new byte[5];
        shadowOf(line).readOutgoingData(sent);
        assertArrayEquals("ATZ\r\n".getBytes(), sent);
        byte[] packet = new byte[64];
        // The reply fills one 64-byte packet, the endpoint's packet size, so the zero bytes after
        // OK\r\n are also received data and show up in the second read.
        System.arraycopy("OK\r\n".getBytes(), 0, packet, 0, 4);
        shadowOf(line).writeIncomingData(packet);
        // Each read returns exactly the count asked for. The first 2 bytes give OK, and the next
        // read carries on where it stopped: CR, LF and the first padding zero.
        assertArrayEquals("OK".getBytes(), manager.readPort(id, 2));
        assertArrayEquals(new byte[] {'\r', '\n', 0}, manager.readPort(id, 3));
        assertTrue(manager.setLine(id, "SETDTR"));
        manager.closePort(id);
        // Once the port is closed its id no longer writes, and the write reports 0 bytes instead
        // of throwing.
        assertEquals(0, manager.writePort(id, new byte[1]));
    }
}
