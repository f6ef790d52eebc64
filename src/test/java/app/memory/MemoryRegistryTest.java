package app.memory;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.types.WDChaine;

import org.junit.Test;

public class MemoryRegistryTest {

    /** A memory zone keeps key and value pairs; a value is found by its key, a key by its position (1-based). */
    @Test
    public void zoneFindsValuesByKeyAndPosition() {
        MemoryRegistry.createZone("Clients");
        MemoryRegistry.addValue("clients", new WDChaine("A12"), new WDChaine("Dupont"));
        MemoryRegistry.addValue("CLIENTS", new WDChaine("B07"), new WDChaine("Martin"));
        assertEquals(2, MemoryRegistry.count("Clients"));
        assertEquals("Martin", MemoryRegistry.findIn("Clients", new WDChaine("B07"), true).getString());
        assertEquals(2, MemoryRegistry.findIn("Clients", new WDChaine("Martin"), false).getInt());
        MemoryRegistry.deleteZone("CLIENTS");
        assertEquals(false, MemoryRegistry.exists("Clients"));
    }
}
