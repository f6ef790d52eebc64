package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDVariant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import serialization.Deserializer;
import serialization.SerializableObject;
import serialization.SerializationException;
import serialization.Serializer;

@RunWith(RobolectricTestRunner.class)
public class JsonReaderImplTest {

    /** Keys are read case-insensitively; a JSON null empties a variant that held a value. */
    @Test
    public void readsKeysAndNullEmptiesVariant() throws SerializationException {
        final WDVariant nom = new WDVariant();
        final WDVariant vide = new WDVariant();
        vide.setValeur("ancien");
        new JsonReaderImpl().parseFrom(new WDChaineU("{\"Nom\":\"A\",\"Vide\":null}"),
                new SerializableObject() {
                    public void serialize(Serializer s) {}
                    public void deserialize(Deserializer d) throws SerializationException {
                        ((JsonReaderImpl) d).readKey("nom", nom);
                        ((JsonReaderImpl) d).readKey("Vide", vide);
                    }
                });
        assertEquals("A", nom.getString());
        assertTrue(vide.isNull());
    }
}
