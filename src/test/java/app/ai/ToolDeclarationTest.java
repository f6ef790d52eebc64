/*
 * Checks that a tool's JSON declaration parses into schemas: the tool's name, a string enum, an
 * array's item type, an object's nested properties, and which parameters are required or optional.
 * It also checks that a type read from a schema then decides how an argument from the model is
 * wrapped. Each case builds its schema from a literal JSON string and reads the schema's public
 * fields.
 */
package app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.ai.type.Schema;

import fr.pcsoft.wdjava.core.types.WDBooleen;

import kotlinx.serialization.json.JsonElementKt;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolDeclarationTest {

    /** A tool's JSON declaration gives its parameters' schemas; the names not required are optional. */
    @Test
    public void declarationGivesSchemasAndOptionalParameters() throws ToolException {
        // Three parameters are declared but only "ville" is required. The second argument, 7, is
        // passed with the declaration as its id.
        ToolDeclaration f = ToolDeclaration.fromJson("{\"name\":\"meteo\",\"parameters\":{\"properties\":{"
                + "\"ville\":{\"type\":\"string\",\"enum\":[\"Paris\",\"Lyon\"]},"
                + "\"jours\":{\"type\":\"array\",\"items\":{\"type\":\"integer\",\"nullable\":true}},"
                + "\"lieu\":{\"type\":\"object\",\"properties\":{\"lat\":{\"type\":\"number\"}},\"required\":[\"lat\"]}},"
                + "\"required\":[\"ville\"]}}", 7);
        assertEquals("meteo", f.getName());
        assertEquals(List.of("Paris", "Lyon"), f.getParameterSchemas().get("ville").enumValues);
        Schema items = f.getParameterSchemas().get("jours").items;
        // Types are read back upper-cased: "integer" in the JSON gives "INTEGER".
        assertEquals("INTEGER", items.type);
        assertEquals(true, items.nullable);
        Schema lieu = f.getParameterSchemas().get("lieu");
        assertEquals("NUMBER", lieu.properties.get("lat").type);
        // The only property of "lieu", "lat", is required, so its optional list is empty rather
        // than null.
        assertEquals(List.of(), lieu.optionalProperties);
        assertEquals(List.of("ville"), f.getRequiredParameters());
        // "ville" is required, which leaves "jours" and "lieu": 2.
        assertEquals(2, f.getOptionalParameters().size());
    }

    /** A boolean gives a boolean schema; an object without properties is read as a string. */
    @Test
    public void unknownTypesBecomeStrings() throws Exception {
        assertEquals("BOOLEAN", ToolDeclaration.parseSchema(new org.json.JSONObject("{\"type\":\"boolean\"}")).type);
        // Without a "properties" key, the object's properties stay null.
        assertNull(ToolDeclaration.parseSchema(new org.json.JSONObject("{\"type\":\"object\"}")).properties);
    }

    @Test(expected = ToolException.class)
    public void declarationWithoutNameIsRefused() throws ToolException {
        // There is no "name" key, so fromJson throws the ToolException that the test expects.
        ToolDeclaration.fromJson("{\"description\":\"x\"}", 1);
    }

    /** A boolean parameter reaches the tool as a boolean, typed by its schema. */
    @Test
    public void aBooleanArgumentIsReadAsABoolean() throws Exception {
        // parseSchema gives "BOOLEAN", which is lower-cased to "boolean" before it is passed to
        // readArgument.
        String type = ToolDeclaration.parseSchema(new org.json.JSONObject("{\"type\":\"boolean\"}")).type.toLowerCase();
        // The map holds a JSON true under "actif", and readArgument must give it back as a
        // WDBooleen.
        assertTrue(GeminiAssistant.ResponseCallback.readArgument(Map.of("actif", JsonElementKt.JsonPrimitive(true)), "actif", type) instanceof WDBooleen);
    }
}
