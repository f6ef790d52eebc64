/*
 * Checks that WDHF_Manager.q1 builds a composite key value that keeps the boundary between
 * components. Two components of size 4 are declared on the file and added to the key.
 */
package fr.pcsoft.wdjava.database.hf;

import static org.junit.Assert.assertNotEquals;

import db.query.AnalysisField;

import org.junit.Test;

/** The shared rules of the HF files: the value of a composite key. */
public class WDHF_ManagerTest {

    @Test
    public void componentsThatSplitDifferentlyGiveDifferentKeys() {
        WDHF_Fichier fichier = new WDHF_Fichier("f");
        AnalysisField cle = new AnalysisField("cle", 2);
        for (String nom : new String[] {"nom", "prenom"}) {
            AnalysisField r = new AnalysisField(nom, 2);
            // Each component gets a size of 4 and is added to the file, so q1 can find it by the
            // name the key gives.
            r.size = 4;
            fichier.ajouterRubrique(r);
            cle.setComponentDirection(nom, true);
        }
        // Joining the values as plain text would give "abc" for both lists. The two keys must
        // differ, so the split between components must show in the value.
        assertNotEquals(WDHF_Manager.q1(fichier, cle, new Object[] {"ab", "c"}), WDHF_Manager.q1(fichier, cle, new Object[] {"a", "bc"}));
    }
}
