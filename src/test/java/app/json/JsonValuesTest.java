package app.json;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.nio.charset.StandardCharsets;

import json.JsonWriterImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import serialization.Deserializer;
import serialization.SerializableObject;
import serialization.Serializer;
import serialization.SerializationException;

@RunWith(RobolectricTestRunner.class)
public class JsonValuesTest {

    /** WL values written as JSON into a buffer: a text keeps its slash and its accent goes as \\u, a number stays a number, an unset value is null. */
    @Test
    public void valuesAreWrittenAsJson() throws SerializationException {
        WDBuffer sortie = new WDBuffer();
        new JsonWriterImpl().serializeToObject(new SerializableObject() {
            public void serialize(Serializer s) throws SerializationException {
                JsonWriterImpl json = (JsonWriterImpl) s;
                json.beginObject();
                json.writeField("Nom", new WDChaineU("Zoé/1"));
                json.writeIntField("Age", 3);
                json.writeField("Vide", null);
                json.endObject();
            }

            public void deserialize(Deserializer d) {}
        }, sortie, false);
        assertEquals("{\"Nom\":\"Zo\\u00e9/1\",\"Age\":3,\"Vide\":null}", new String(sortie.getDonneeBinaire(), StandardCharsets.UTF_8));
    }
}
