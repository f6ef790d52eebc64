/*
 * Checks CollectionUtils on a WDSerie of two strings. indexOf gives the 0-based position of the
 * very same object, and toStringArray gives each element's string in order.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionUtilsTest {

    /** An untyped collection finds its element by identity, not by an equal value; it reads as strings. */
    @Test
    public void indexOfByIdentityAndStrings() {
        WDObjet a = new WDChaineU("a");
        WDObjet b = new WDChaineU("b");
        WDSerie serie = new WDSerie(new WDObjet[] {a, b});
        assertEquals(1, CollectionUtils.indexOf(serie, b));
        // An equal but separate "b" gives -1, so indexOf matches by reference rather than by
        // value.
        assertEquals(-1, CollectionUtils.indexOf(serie, new WDChaineU("b")));
        assertArrayEquals(new String[] {"a", "b"}, CollectionUtils.toStringArray(serie));
    }
}
