package app.error2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import fr.pcsoft.wdjava.core.types.WDChaine;

/** The error of a value that can't be used as the type a call expects names both types by their WL names. */
public class ObjectFieldExceptionTest {

    @Test
    public void aStringWhereAnIntegerIsExpected() {
        assertEquals("Impossible de convertir le type <chaîne> en <entier>.",
                new ObjectFieldException(new WDChaine("abc")).getErrorMessage(8));
    }
}
