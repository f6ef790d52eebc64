package fr.pcsoft.wdjava.core.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import org.junit.Test;

/** A procedure's parameter given by name, held by the context of the call in progress. */
public class WDParametreNommeTest {

    @Test
    public void aNamedParameterIsHeldByTheCallingContext() {
        WDParametreNomme taux = new WDParametreNomme("Calcul", "taux", new WDEntier4(5));
        assertEquals(5, taux.getInt());
        taux.setValeur(7);
        assertEquals(7, new WDParametreNomme("Calcul", "taux").getInt());
        // another procedure's parameter of the same name is another one
        assertThrows(WDException.class, () -> new WDParametreNomme("Autre", "taux").getInt());
    }
}
