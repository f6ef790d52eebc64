/*
 * Checks TraversalFactory's filter, map and set traversals by running each result as a FOR EACH
 * loop over arrays of text. Each array is wrapped in an anonymous Traversable whose P0 opens a
 * traversal of it. pourTout drives any Traversable through P0, testParcours and finParcours,
 * joining the loop values with spaces. The procedures used by filterBy and mapBy are looked up by
 * name on the project held by AppContextHolder.
 */
package app.traversal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest;

import app.collection.Traversable;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.parcours.IWDConditionParcours;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDProcedure;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/** FOR EACH over the traversal filters, on arrays of texts. */
@RunWith(RobolectricTestRunner.class)
public class TraversalFilterTest {

    /** The project's procedures that the filters call back. */
    public static class Projet extends WDAbstractLanceurTest.Projet {
        /**
         * Returns true for texts longer than one character, so filterBy drops "a" and keeps "bb"
         * and "ccc".
         */
        public WDObjet fWD_estLong(WDObjet v) {
            return new WDBooleen(v.getString().length() > 1);
        }

        /**
         * Returns the text in upper case, which is what mapBy is expected to yield for each value.
         */
        public WDObjet fWD_majuscules(WDObjet v) {
            return new WDChaineU(v.getString().toUpperCase());
        }
    }

    /** An array as FOR EACH runs over it. */
    private static Traversable tableau(String... valeurs) {
        WDTableauSimple t = new WDTableauSimple(1, new int[] {0}, 0, 16, 0);
        for (String v : valeurs) {
            t.ajoute(new WDChaineU(v));
        }
        // Of its arguments, P0 uses only source and condition and hands them to
        // WDParcoursFactory.pourTout over the array; start, field, where, reverse and uncovered
        // are ignored. Y gives a fresh variant as the loop variable, and z1 gives null.
        return new Traversable() {
            public IWDParcours P0(WDObjet source, WDObjet start, WDObjet field, WDObjet where, IWDConditionParcours condition, boolean reverse, boolean uncovered) {
                return WDParcoursFactory.pourTout(t, source, null, null, condition, null, 0, 0);
            }

            public WDObjet Y() {
                return new WDVariant();
            }

            public WDObjet z1() {
                return null;
            }
        };
    }

    private static String pourTout(Traversable filtre) {
        StringBuilder vus = new StringBuilder();
        // The filter's Y value goes in as P0's first argument, which the array wrapper's P0 passes
        // on as the traversal source. The other arguments ask for no start, field, filter,
        // condition or reverse order.
        IWDParcours p = filtre.P0(filtre.Y(), null, null, null, null, false, false);
        while (p.testParcours()) {
            vus.append(p.getVariableParcours().getString()).append(' ');
        }
        // Ends the traversal once testParcours has returned false.
        p.finParcours();
        return vus.toString().trim();
    }

    @Test
    public void filtersByProjectProcedures() {
        AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
        // The procedures named by WDProcedure are resolved on this project, so it must be set
        // before filterBy and mapBy run.
        AppContextHolder.instance.setProject(new Projet());
        Traversable t = tableau("a", "bb", "ccc");
        assertEquals("bb ccc", pourTout(TraversalFactory.filterBy(t, new WDProcedure("estLong"))));
        assertEquals("A BB CCC", pourTout(TraversalFactory.mapBy(t, new WDProcedure("majuscules"))));
    }

    /** Distinct keeps the first of equal values; except drops each value of the other once; union joins both. */
    @Test
    public void setRules() {
        Traversable t = tableau("a", "b", "a", "c", "b");
        // distinct turns a b a c b into a b c. except with a and b removes the first a and the
        // first b, leaving a c b. Union without duplicates gives a b c d, and with duplicates kept
        // it gives all seven values in order.
        assertEquals("a b c", pourTout(TraversalFactory.distinct(t)));
        assertEquals("a c b", pourTout(TraversalFactory.except(t, tableau("a", "b"))));
        assertEquals("a b c d", pourTout(TraversalFactory.union(t, tableau("c", "d"), false)));
        assertEquals("a b a c b c d", pourTout(TraversalFactory.union(t, tableau("c", "d"), true)));
    }
}
