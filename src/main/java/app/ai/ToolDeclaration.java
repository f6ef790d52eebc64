/*
 * Turns a JSON function declaration into a name, a description and a map of parameter names to
 * Firebase AI Schema objects, keeping the raw JSON text and a request id alongside. fromJson reads
 * the top-level object and hands each entry of parameters.properties to parseSchema, which
 * recurses through nested objects and array items. Both split property names the same way: names
 * listed under required are required and every other property is optional. fromJson reports
 * parsing failures as a ToolException, while parseSchema lets JSONException reach its caller.
 */
package app.ai;

import com.google.firebase.ai.type.Schema;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Représente une déclaration de fonction (tool).
 * Contient le nom, la description, le schéma des paramètres et la requête JSON brute.
 */
public final class ToolDeclaration {
    public String description;
    public long requestId;
    public String json;
    /**
     * Filled by fromJson with each parameter key not named in the required array, in the schema
     * map's iteration order.
     */
    public List<String> optionalParameters;
    public String name;
    public Map<String, Schema> parameterSchemas;
    /**
     * Copied as given from parameters.required, so it may hold duplicates or names that have no
     * schema.
     */
    public List<String> requiredParameters;
    public static final String nameKey = "name";
    public static final String descriptionKey = "description";
    public static final String parametersKey = "parameters";
    public static final String propertiesKey = "properties";
    public static final String requiredKey = "required";
    public static final String typeKey = "type";
    public static final String stringType = "string";
    public static final String objectType = "object";
    public static final String arrayType = "array";
    public static final String numberType = "number";
    public static final String integerType = "integer";
    public static final String doubleType = "double";  
    public static final String floatType ="float";
    public static final String longType = "long";
    /**
     * Read as the key of an enum array rather than as a type value, and only when type is string.
     */
    public static final String enumType = "enum";
    public static final String itemsKey = "items";
    public static final String nullableKey = "nullable";

    /**
     * Starts with empty, mutable collections for fromJson to fill; name, description and json stay
     * null until set.
     */
    public ToolDeclaration(long requestId) {
        this.requestId = requestId;
        this.parameterSchemas = new HashMap<>();
        this.requiredParameters = new ArrayList<>();
        this.optionalParameters = new ArrayList<>();
    }

    /**
     * Parse un schéma JSON et retourne l'objet Schema correspondant.
     *
     * @param json L'objet JSON à parser
     * @return L'objet Schema associé
     * @throws JSONException si le JSON est invalide
     */
    public static Schema parseSchema(JSONObject json) throws JSONException {
        // A missing type defaults to string, so an empty object parses as a plain string schema.
        String typeStr = json.optString(typeKey, stringType);
        // An object without properties falls through to the switch, which has no object case and
        // so yields a string schema.
        if (objectType.equals(typeStr) && json.has(propertiesKey)) {
            Map<String, Schema> properties = new HashMap<>();
            JSONObject propsJson = json.getJSONObject(propertiesKey);
            for (Iterator<String> iterator = propsJson.keys(); iterator.hasNext();) {
                String key = iterator.next();
                // Nested properties are parsed recursively; a property value that is not a JSON
                // object makes getJSONObject throw.
                properties.put(key, parseSchema(propsJson.getJSONObject(key)));
            }
            // Déterminer les propriétés requises
            List<String> required = new ArrayList<>();
            if (json.has(requiredKey)) {
                JSONArray requiredArray = json.getJSONArray(requiredKey);
                for (int i = 0; i < requiredArray.length(); i++) {
                    required.add(requiredArray.getString(i));
                }
            }
            // Les autres sont optionnelles
            List<String> optional = new ArrayList<>();
            // Example: properties a and b with required [a] give optional [b]; a required name
            // with no matching property never reaches Schema.obj.
            for (String key : properties.keySet()) {
                if (!required.contains(key)) {
                    optional.add(key);
                }
            }
            return Schema.obj(properties, optional, json.optString(descriptionKey, null));
        }
        // An array without items ends in the default case as a string schema.
        if (arrayType.equals(typeStr) && json.has(itemsKey)) {
            return Schema.array(parseSchema(json.getJSONObject(itemsKey)), json.optString(descriptionKey, null));
        }
        // An empty enum array skips this branch, leaving a plain string schema.
        if (stringType.equals(typeStr) && json.has(enumType)) {
            JSONArray enumArray = json.getJSONArray(enumType);
            if (enumArray.length() > 0) {
                List<String> enumValues = new ArrayList<>();
                for (int i = 0; i < enumArray.length(); i++) {
                    enumValues.add(enumArray.getString(i));
                }
                return Schema.enumeration(enumValues, json.optString(descriptionKey, null));
            }
        }
        // nullable defaults to false and only reaches the scalar schemas below; the object, array
        // and enum branches ignore it.
        String description = json.optString(descriptionKey, null);
        boolean nullable = json.optBoolean(nullableKey, false);
        switch (typeStr) {
            // number and double both produce a double schema.
            case numberType:
            case doubleType:
                return Schema.numDouble(description, nullable);
            case integerType:
                return Schema.numInt(description, nullable);
            case floatType:
                return Schema.numFloat(description, nullable);
            case stringType:
                return Schema.str(description, nullable);
            case longType:
                return Schema.numLong(description, nullable);
            case "boolean":
                return Schema.bool(description, nullable);
            // Unlisted type names also become string schemas.
            default:
                return Schema.str(description, nullable);
        }
    }

    /**
     * Parse une chaîne JSON et construit une ToolDeclaration.
     *
     * @param requestJson La chaîne JSON de la requête
     * @param requestId L'identifiant de la requête
     * @return Une instance de ToolDeclaration
     * @throws ToolException si le parsing échoue
     */
    public static ToolDeclaration fromJson(String requestJson, long requestId) throws ToolException {
        try {
            // Malformed JSON text throws here and is caught below.
            JSONObject json = new JSONObject(requestJson);
            ToolDeclaration func = new ToolDeclaration(requestId);
            // The input string is kept exactly as received.
            func.json = requestJson;
            // A missing name throws and fails the whole declaration, whereas a missing description
            // becomes an empty string.
            func.name = json.getString(nameKey);
            func.description = json.optString(descriptionKey, "");
            // Without parameters, all three collections stay empty.
            if (json.has(parametersKey)) {
                JSONObject innerDeclaration = json.getJSONObject(parametersKey);
                if (innerDeclaration.has(propertiesKey)) {
                    JSONObject parameters = innerDeclaration.getJSONObject(propertiesKey);
                    for (Iterator<String> iterator = parameters.keys(); iterator.hasNext();) {
                        String key = iterator.next();
                        func.parameterSchemas.put(key, parseSchema(parameters.getJSONObject(key)));
                    }
                }
                if (innerDeclaration.has(requiredKey)) {
                    JSONArray required = innerDeclaration.getJSONArray(requiredKey);
                    for (int i = 0; i < required.length(); i++) {
                        func.requiredParameters.add(required.getString(i));
                    }
                }
                // Les autres sont optionnelles
                for (String key : func.parameterSchemas.keySet()) {
                    if (!func.requiredParameters.contains(key)) {
                        func.optionalParameters.add(key);
                    }
                }
            }
            return func;
        } catch (JSONException e) {
            // The JSONException's message is dropped and the code passed is always 0.
            throw new ToolException("Erreur lors du parsing de la déclaration du tool.", 0);
        }
    }

    public String getDescription() {
        return description;
    }

    public long getRequestId() {
        return requestId;
    }

    public String getJson() {
        return json;
    }

    public List<String> getOptionalParameters() {
        return optionalParameters;
    }

    public List<String> getRequiredParameters() {
        return requiredParameters;
    }

    public String getName() {
        return name;
    }

    public Map<String, Schema> getParameterSchemas() {
        return parameterSchemas;
    }
}
