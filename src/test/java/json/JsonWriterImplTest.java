/*
 * Serialises the generated result structure into a WDBuffer with JsonWriterImpl, first indented
 * with an empty array, then compact once one strategy element is added. Each time the buffer's
 * bytes are decoded as UTF-8 and compared as text.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quaveren.eaglelinq.wdgen.GWDCResStratMob;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import serialization.SerializationException;

@RunWith(RobolectricTestRunner.class)
public class JsonWriterImplTest {

    /** The app's structure goes into the buffer as UTF-8 JSON: members by WL name, the array's elements, non-ASCII text as \\u escapes. */
    @Test
    public void serialisesAStructureIntoTheBuffer() throws SerializationException {
        GWDCResStratMob res = new GWDCResStratMob();
        res.mWD_Res.setValeur(true);
        WDObjet buffer = new WDBuffer();
        new JsonWriterImpl().serializeToObject(res, buffer, true);
        assertEquals("{\n    \"Res\": true,\n    \"tabStratMob\": []\n}",
                new String(buffer.getDonneeBinaire(), StandardCharsets.UTF_8));
        WDTableauSimple strategies = (WDTableauSimple) res.mWD_tabStratMob;
        // ajoute(null) appends an element and returns its index, which get then uses; only Symbol
        // is set, so Comment comes out as "".
        strategies.get(strategies.ajoute(null)).get("Symbol").setValeur("Eté");
        new JsonWriterImpl().serializeToObject(res, buffer, false);
        String json = new String(buffer.getDonneeBinaire(), StandardCharsets.UTF_8);
        assertTrue(json, json.startsWith("{\"Res\":true,\"tabStratMob\":[{\"Symbol\":\"Et\\u00e9\",\"Comment\":\"\","));
    }
}
