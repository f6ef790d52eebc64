package json;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import serialization.Deserializer;
import serialization.SerializableObject;
import serialization.SerializationException;
import serialization.Serializer;

@RunWith(RobolectricTestRunner.class)
public class JsonWriterImplTest {

    /** An object goes into the buffer as UTF-8 JSON; non-ASCII text as \\u escapes, a null member as null. */
    @Test
    public void serialisesAnObjectIntoTheBuffer() throws SerializationException {
        SerializableObject fiche = new SerializableObject() {
            public void serialize(Serializer s) throws SerializationException {
                JsonWriterImpl w = (JsonWriterImpl) s;
                w.beginObject();
                w.writeField("Nom", new WDChaineU("Eté"));
                w.writeIntField("n", 3);
                w.writeField("vide", null);
                w.endObject();
            }
            public void deserialize(Deserializer d) {}
        };
        WDObjet buffer = new WDBuffer();
        new JsonWriterImpl().serializeToObject(fiche, buffer, false);
        assertEquals("{\"Nom\":\"Et\\u00e9\",\"n\":3,\"vide\":null}",
                new String(buffer.getDonneeBinaire(), StandardCharsets.UTF_8));
        JsonWriterImpl lisible = new JsonWriterImpl();
        lisible.serializeToObject(fiche, buffer, true);
        assertEquals("{\n    \"Nom\": \"Et\\u00e9\",\n    \"n\": 3,\n    \"vide\": null\n}",
                new String(buffer.getDonneeBinaire(), StandardCharsets.UTF_8));
    }
}
