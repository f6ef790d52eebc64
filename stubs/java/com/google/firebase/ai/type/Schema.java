/*
 * Stand-in for Firebase AI's Schema (Google's Gemini client, which Maven Central does not serve): the
 * description of a tool parameter that app.ai.ToolDeclaration builds from the tools' JSON declarations.
 * It keeps what it is given; only the factories the project calls.
 */
package com.google.firebase.ai.type;

import java.util.List;
import java.util.Map;

public final class Schema {
    public final String type;
    public final String description;
    public final boolean nullable;
    public final Map<String, Schema> properties;
    public final List<String> optionalProperties;
    public final Schema items;
    public final List<String> enumValues;

    private Schema(String type, String description, boolean nullable, Map<String, Schema> properties,
                   List<String> optionalProperties, Schema items, List<String> enumValues) {
        this.type = type;
        this.description = description;
        this.nullable = nullable;
        this.properties = properties;
        this.optionalProperties = optionalProperties;
        this.items = items;
        this.enumValues = enumValues;
    }

    public String getType() {
        return type;
    }

    public static Schema obj(Map<String, Schema> properties, List<String> optionalProperties, String description) {
        return new Schema("OBJECT", description, false, properties, optionalProperties, null, null);
    }

    public static Schema array(Schema items, String description) {
        return new Schema("ARRAY", description, false, null, null, items, null);
    }

    public static Schema enumeration(List<String> values, String description) {
        return new Schema("STRING", description, false, null, null, null, values);
    }

    public static Schema str(String description, boolean nullable) {
        return new Schema("STRING", description, nullable, null, null, null, null);
    }

    public static Schema bool(String description, boolean nullable) {
        return new Schema("BOOLEAN", description, nullable, null, null, null, null);
    }

    /**
     * Without a format field in this stub, numInt and numLong build identical INTEGER schemas,
     * unlike Firebase AI, where numInt also sets the int32 format.
     */
    public static Schema numInt(String description, boolean nullable) {
        return new Schema("INTEGER", description, nullable, null, null, null, null);
    }

    public static Schema numLong(String description, boolean nullable) {
        return new Schema("INTEGER", description, nullable, null, null, null, null);
    }

    public static Schema numDouble(String description, boolean nullable) {
        return new Schema("NUMBER", description, nullable, null, null, null, null);
    }

    /**
     * numFloat likewise matches numDouble here, while Firebase AI adds the float format.
     */
    public static Schema numFloat(String description, boolean nullable) {
        return new Schema("NUMBER", description, nullable, null, null, null, null);
    }
}
