/*
 * Checks walking the rows of a repeated zone with pourTout. Each testParcours call moves to the
 * next row and writes that row's number and the visit count into the variables given. It returns
 * false once the rows run out. The helper zr builds zones with a chosen number of rows.
 */
package fr.pcsoft.wdjava.core.parcours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.champ.WDParcoursChampSansFiltre;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FOR EACH row of a looper. */
@RunWith(RobolectricTestRunner.class)
public class WDParcoursChampTest {

    @Test
    public void walksEachRowOfALooper() {
        WDZoneRepetee zr = zr(3);
        WDEntier4 ligne = new WDEntier4(), compteur = new WDEntier4();
        // ligne receives the row number and compteur the count of rows visited so far, both
        // starting at 1, so three rows give "11 22 33 ".
        IWDParcours parcours = WDParcoursChampSansFiltre.pourTout(zr, ligne, compteur);
        StringBuilder vus = new StringBuilder();
        while (parcours.testParcours()) vus.append(ligne.getInt()).append(compteur.getInt()).append(' ');
        assertEquals("11 22 33 ", vus.toString());
        // the walk that ends leaves the variables on the last row
        assertEquals(3, ligne.getInt());
    }

    @Test
    public void anEmptyLooperEndsAtOnce() {
        WDEntier4 ligne = new WDEntier4(7);
        // A zone with no rows: the first call already returns false, and ligne keeps its earlier
        // value of 7.
        assertFalse(WDParcoursChampSansFiltre.pourTout(new WDZoneRepetee(), ligne).testParcours());
        assertEquals(7, ligne.getInt());
        // With a single row, exactly one call returns true and the next returns false.
        IWDParcours parcours = WDParcoursChampSansFiltre.pourTout(zr(1));
        assertTrue(parcours.testParcours());
        assertFalse(parcours.testParcours());
    }

    private static WDZoneRepetee zr(int lignes) {
        WDZoneRepetee zr = new WDZoneRepetee();
        // Rows are added with no column values; only their count matters here.
        for (int i = 0; i < lignes; i++) zr.ajouterLigne(new WDObjet[0]);
        return zr;
    }
}
