/*
 * Checks AbstractRaltaTec's traversal and refusals through Devices, a subclass backed by a fixed
 * list of BLE peripherals built from Robolectric shadow devices. The traversal yields the elements
 * in list order, each readable as a BluetoothTarget. The calls on F and l are expected to throw
 * WDException, and the count stays at two afterwards.
 */
package app.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.bluetooth.BluetoothDevice;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.net.bluetooth.WDBTLEPeripherique;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;

@RunWith(RobolectricTestRunner.class)
public class AbstractRaltaTecTest {

    /** The devices a scan found. */
    static class Devices extends AbstractRaltaTec<WDBTLEPeripherique> {
        /**
         * Filled once in the constructor and read by getNbElementTotal and getElementByIndice.
         */
        final List<WDBTLEPeripherique> devices;

        Devices(BluetoothDevice... devices) {
            // Each Android device is wrapped in its own WDBTLEPeripherique, in argument order, and
            // the result is an unmodifiable list.
            this.devices = Arrays.stream(devices).map(WDBTLEPeripherique::new).toList();
        }

        @Override
        public long getNbElementTotal() {
            return devices.size();
        }

        @Override
        public WDObjet getElementByIndice(long i) {
            // The long index is narrowed to int. An index past the end throws from List.get.
            return devices.get((int) i);
        }

        @Override
        public WDObjet x(String nom, boolean creer) {
            return null;
        }

        @Override
        public WDObjet Y() {
            return null;
        }

        @Override
        public int getTypeElement() {
            return 111;
        }

        @Override
        public void razVariable() {
        }
    }

    @Test
    public void forEachGivesTheDevicesAndAddingIsRefused() {
        Devices found = new Devices(ShadowBluetoothDevice.newInstance("00:11:22:33:44:55"),
                ShadowBluetoothDevice.newInstance("00:11:22:33:44:66"));
        StringBuilder seen = new StringBuilder();
        // Called with every argument null or false. The loop below ends when testParcours returns
        // false.
        IWDParcours p = found.P0(null, null, null, null, null, false, false);
        while (p.testParcours()) {
            // Each element is cast to BluetoothTarget, so a WDBTLEPeripherique must be one. Every
            // address is followed by a space, which is why a trailing space is expected.
            seen.append(((BluetoothTarget) p.getVariableParcours()).getDevice().getAddress()).append(' ');
        }
        assertEquals("00:11:22:33:44:55 00:11:22:33:44:66 ", seen.toString());

        assertThrows(WDException.class, () -> found.F(found.getElementByIndice(0), 0));
        assertThrows(WDException.class, () -> found.l(new WDEntier4(1)));
        // The refused calls added nothing, so the list still holds its two devices.
        assertEquals(2, found.getNbElementTotal());
    }
}
