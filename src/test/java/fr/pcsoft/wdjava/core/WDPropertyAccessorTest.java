package fr.pcsoft.wdjava.core;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.types.WDDate;

import org.junit.Test;

/** Values that stand for another: a property of an object (read and written through it), and a value in error. */
public class WDPropertyAccessorTest {

    @Test
    public void aPropertyIsReadAndWrittenThroughItsObject() {
        WDDate date = new WDDate("20240615");
        WDPropertyAccessor jour = new WDPropertyAccessor(date, EWDPropriete.PROP_JOUR);
        assertEquals(15, jour.getInt());
        jour.setValeur(20);
        assertEquals("20240620", date.getString());
        // each read is the property's value at that moment
        date.setValeur("20240603");
        assertEquals(3, jour.getInt());
    }

    /** A value in error reads as an empty string, and nothing written to it is kept. */
    @Test
    public void aValueInErrorIsAnEmptyString() {
        WDValeurEnErreur valeur = new WDValeurEnErreur(new IllegalStateException());
        assertEquals("", valeur.getString());
        valeur.setValeur(new WDDate("20240615"));
        assertEquals("", valeur.getString());
    }
}
