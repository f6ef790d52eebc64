package app.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.firebase.ai.type.Schema;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FunctionDeclaration2Test {

    /** A tool's JSON declaration gives its parameters' schemas; the names not required are optional. */
    @Test
    public void declarationGivesSchemasAndOptionalParameters() throws ToolException {
        FunctionDeclaration2 f = FunctionDeclaration2.fromJson("{\"name\":\"meteo\",\"parameters\":{\"properties\":{"
                + "\"ville\":{\"type\":\"string\",\"enum\":[\"Paris\",\"Lyon\"]},"
                + "\"jours\":{\"type\":\"array\",\"items\":{\"type\":\"integer\",\"nullable\":true}},"
                + "\"lieu\":{\"type\":\"object\",\"properties\":{\"lat\":{\"type\":\"number\"}},\"required\":[\"lat\"]}},"
                + "\"required\":[\"ville\"]}}", 7);
        assertEquals("meteo", f.getName());
        assertEquals(List.of("Paris", "Lyon"), f.getParameterSchemas().get("ville").enumValues);
        Schema items = f.getParameterSchemas().get("jours").items;
        assertEquals("INTEGER", items.type);
        assertEquals(true, items.nullable);
        Schema lieu = f.getParameterSchemas().get("lieu");
        assertEquals("NUMBER", lieu.properties.get("lat").type);
        assertEquals(List.of(), lieu.optionalProperties);
        assertEquals(List.of("ville"), f.getRequiredParameters());
        assertEquals(2, f.getOptionalParameters().size());
    }

    /** Types it doesn't know, and an object without properties, are read as strings. */
    @Test
    public void unknownTypesBecomeStrings() throws Exception {
        assertEquals("STRING", FunctionDeclaration2.parseSchema(new org.json.JSONObject("{\"type\":\"boolean\"}")).type);
        assertNull(FunctionDeclaration2.parseSchema(new org.json.JSONObject("{\"type\":\"object\"}")).properties);
    }

    @Test(expected = ToolException.class)
    public void declarationWithoutNameIsRefused() throws ToolException {
        FunctionDeclaration2.fromJson("{\"description\":\"x\"}", 1);
    }
}
