/*
 * Fills RecordBuffer rows with setRow from index 0 up, then walks them with findFirst, findLast,
 * next and previous. Each step returns a row as an Object array, or null, and sets the file's
 * HEnDehors and HTrouve flags. One test fills 120 rows to go past the buffer's capacity; the other
 * builds a buffer filtered on the value a.
 */
package db.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.database.hf.WDHF_Fichier;

import org.junit.Test;

/** The row buffer a file's reading walks: its rows in order, past its capacity, and its filter. */
public class RecordBufferTest {

    private static RecordBuffer rempli(RecordBuffer b, String... valeurs) {
        for (int i = 0; i < valeurs.length; i++) {
            // Each row has one column, and the i-th value goes to index i.
            b.setRow(new Object[] {valeurs[i]}, i);
        }
        return b;
    }

    @Test
    public void walksTheFilledRowsOnlyPastItsCapacity() {
        WDHF_Fichier fichier = new WDHF_Fichier("f");
        String[] valeurs = new String[120];
        for (int i = 0; i < valeurs.length; i++) {
            valeurs[i] = "v" + i;
        }
        // Fills 120 values, v0 to v119, to go past the buffer's capacity. The walk must still end
        // at v119, the last filled row.
        RecordBuffer b = rempli(new RecordBuffer(new AnalysisField("c", 2), 0), valeurs);
        assertEquals("v119", b.findLast(fichier)[0]);
        assertEquals("v118", b.previous(fichier)[0]);
        assertEquals("v119", b.next(fichier)[0]);
        // Moving past the last row returns null and sets HEnDehors.
        assertNull(b.next(fichier));
        assertTrue(fichier.getHEndehors());
        assertEquals("v0", b.findFirst(fichier)[0]);
        assertNull(b.previous(fichier));
        assertTrue(fichier.getHEndehors());

        // With only two rows filled, findLast lands on b rather than an empty slot, and HEnDehors
        // is cleared.
        RecordBuffer court = rempli(new RecordBuffer(new AnalysisField("c", 2), 0), "a", "b");
        assertEquals("b", court.findLast(fichier)[0]);
        assertFalse(fichier.getHEndehors());
    }

    @Test
    public void aFilteredWalkStopsAtTheFirstRowOutsideItsValue() {
        WDHF_Fichier fichier = new WDHF_Fichier("f");
        // Filtered on a over the rows a, a, b: the walk yields two rows, then stops at b, clearing
        // HTrouve and setting HEnDehors.
        RecordBuffer b = rempli(new RecordBuffer(new AnalysisField("c", 2), 0, "a", true, true), "a", "a", "b");
        assertEquals("a", b.findFirst(fichier)[0]);
        assertTrue(fichier.getHTrouve());
        assertEquals("a", b.next(fichier)[0]);
        assertNull(b.next(fichier));
        assertFalse(fichier.getHTrouve());
        assertTrue(fichier.getHEndehors());
    }
}
