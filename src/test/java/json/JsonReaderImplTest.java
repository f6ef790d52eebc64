/*
 * Tests JsonReaderImpl by parsing JSON text into the generated result structure and its strategy
 * array, then reading the members back through the structure's fields. A second check sends a
 * truncated buffer through the WL deserialise API and expects a WDException with the French format
 * message.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.quaveren.eaglelinq.wdgen.GWDCResStratMob;
import com.quaveren.eaglelinq.wdgen.GWDCSTStrategieMob;

import fr.pcsoft.wdjava.api.WDAPISerialise;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import serialization.SerializationException;

@RunWith(RobolectricTestRunner.class)
public class JsonReaderImplTest {

    /**
     * The strategies' reply read into the app's structures: members by name whatever the case, an element of the
     * array per JSON element, a JSON null empties a member; a malformed buffer raises the format error.
     */
    @Test
    public void readsTheStrategiesIntoTheStructures() throws SerializationException {
        GWDCResStratMob res = new GWDCResStratMob();
        res.mWD_Res.setValeur(true);
        // "TABSTRATMOB" and "symbol" reach mWD_tabStratMob and mWD_Symbol only if matching ignores
        // case. The second element gives only Symbol, so its other members keep their defaults.
        new JsonReaderImpl().parseFrom(new WDChaineU("{\"Res\":null,\"TABSTRATMOB\":[{\"symbol\":\"SPY\",\"CoefX_1\":-2,\"StrikeX_1\":150.5},{\"Symbol\":\"QQQ\"}]}"), res);
        WDTableauSimple strategies = (WDTableauSimple) res.mWD_tabStratMob;
        assertFalse(res.mWD_Res.getBoolean());
        assertEquals(2, strategies.getNbElementTotal());
        // Elements are read from index 1: get(1) holds the first JSON element (SPY) and get(2) the
        // second (QQQ).
        GWDCSTStrategieMob spy = (GWDCSTStrategieMob) strategies.get(1);
        assertEquals("SPY", spy.mWD_Symbol.getString());
        assertEquals(-2, spy.mWD_CoefX_1.getInt());
        // A delta of 0 demands an exact double, which works because 150.5 is exact in binary.
        assertEquals(150.5, spy.mWD_StrikeX_1.getDouble(), 0);
        assertEquals("QQQ", ((GWDCSTStrategieMob) strategies.get(2)).mWD_Symbol.getString());

        // The array stops right after a key, with no value and no closing brackets, so the input
        // cannot be parsed.
        WDException erreur = assertThrows(WDException.class, () -> WDAPISerialise.deserialise(strategies,
                new WDBuffer("[{\"Symbol\":".getBytes(StandardCharsets.UTF_8)), WDAPISerialise.JSON));
        // 41 is the length of the expected sentence, so only the message's opening is compared and
        // any text after it is ignored; a message shorter than 41 characters would make substring
        // throw instead of failing the assertion.
        assertEquals("Le format de sérialisation est incorrect.", erreur.getMessage().substring(0, 41));
    }
}
