/*
 * Defines a minimal string collection on WDTypedCollection and checks adding, inserting, removing,
 * reading past the end, FOR EACH in both directions and the loop variable's type. Names supplies
 * only the storage, blank elements and the element type (class WDChaine, code 16). Everything else
 * comes from the base class.
 */
package app.wd.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WDTypedCollectionTest {

    /** A collection of strings. */
    public static class Names extends WDTypedCollection<WDChaine> {
        /**
         * Created by initItems, which the test never calls itself.
         */
        List<WDChaine> items;

        @Override
        public List<WDChaine> getItems() {
            return items;
        }

        @Override
        public WDChaine newElement() {
            return new WDChaine("");
        }

        @Override
        public void initItems() {
            items = new ArrayList<>();
        }

        @Override
        public Class<?> getClasseType() {
            return WDChaine.class;
        }

        @Override
        public int getTypeElement() {
            return 16;
        }
    }

    static String forEach(Names names, boolean reverse) {
        StringBuilder seen = new StringBuilder();
        // Passes the collection's Y value as the loop variable. Each step appends the value and
        // its index, and the expected strings show that the index counts from 1 in both
        // directions.
        IWDParcours p = names.P0(names.Y(), null, null, null, null, reverse, false);
        while (p.testParcours()) {
            seen.append(p.getVariableParcours().getString()).append(p.getIndex()).append(' ');
        }
        return seen.toString();
    }

    @Test
    public void addedElementsComeBackInOrderThroughForEach() {
        Names names = new Names();
        // After these three calls the order is Al, Ann, Bob, as the forward traversal shows.
        names.F(new WDChaine("Ann"), 0);
        names.t(new WDChaine("Bob"));
        names.H1(new WDChaine("Al"), new WDEntier4(1), 0);

        // PROP_OCCURRENCE reads the element count, 3.
        assertEquals(3, names.getPropInternal(fr.pcsoft.wdjava.core.EWDPropriete.PROP_OCCURRENCE).getInt());
        assertEquals("Al1 Ann2 Bob3 ", forEach(names, false));
        assertEquals("Bob1 Ann2 Al3 ", forEach(names, true));
        names.l(new WDEntier4(2));
        assertEquals("Al1 Bob2 ", forEach(names, false));
    }

    @Test
    public void oneIndexPastTheEndAppendsFurtherIsAnError() {
        Names names = new Names();
        names.F(new WDChaine("Ann"), 0);
        // With one element, reading index 2, just past the end, gives an empty string and raises
        // the total to 2. Index 4, two past the new end, throws a WDException, and so does l with
        // 3.
        assertEquals("", names.get(2).getString());
        assertEquals(2, names.getNbElementTotal());
        assertThrows(WDException.class, () -> names.get(4));
        assertThrows(WDException.class, () -> names.l(new WDEntier4(3)));
    }

    @Test
    public void aLoopVariableOfAnotherTypeIsRefused() {
        Names names = new Names();
        names.F(new WDChaine("Ann"), 0);
        // The loop variable is a WDEntier4 while the elements are WDChaine, so the first
        // testParcours throws.
        IWDParcours p = names.P0(new WDEntier4(0), null, null, null, null, false, false);
        assertThrows(WDException.class, p::testParcours);
    }
}
