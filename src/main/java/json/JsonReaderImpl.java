/*
 * Deserializes JSON text into target objects by keeping a stack of JSON nodes. parseFrom parses
 * the text, pushes the root and hands control to the object's deserialize method, which calls back
 * into readKey, readElement, keys, length or getInt against the node on top of the stack.
 * deserializeValue either hands a plain value to its target or, for a serializable target, pushes
 * the nested array or object, recurses through that target's deserialize and pops it, so the top
 * of the stack is the node for the object currently being filled. Reads raise a
 * SerializationException when the top node is not the kind they need.
 */
package json;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDAbstractInstance;
import fr.pcsoft.wdjava.core.types.WDVariant;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.message.MessageBundles;

import serialization.SerializableObject;
import serialization.SerializationException;

import app.json.JsonValues;

public class JsonReaderImpl implements JsonReader {

    /**
     * The head is the current node; addFirst, peek and removeFirst all work on the head, so the
     * list behaves as a LIFO stack from innermost to outermost node.
     */
    public LinkedList<Object> stack = new LinkedList<>();

    /**
     * Valid only while an array is the current node; otherwise currentArray throws the
     * not-an-array error.
     */
    @Override
    public final int length() throws SerializationException {
        return currentArray().length();
    }

    @Override
    public Iterator<String> keys() throws SerializationException {
        JSONObject jsonObject = currentObject();
        if (jsonObject != null) {
            return jsonObject.keys();
        }
        return null;
    }

    @Override
    public void parseFrom(WDObjet value, SerializableObject serializable) throws SerializationException {
        try {
            // nextValue reads one JSON value from the whole text, e.g. "[1,2]" yields a JSONArray
            // and "{}" a JSONObject.
            JSONTokener tokener = new JSONTokener(JsonValues.toStringValue(value));
            // The root is pushed before deserialize runs so the object's first read sees it; it is
            // not popped here.
            stack.addFirst(tokener.nextValue());
            serializable.deserialize(this);
        } catch (JSONException e) {
            // Parse failures become a SerializationException carrying the parser's own message.
            throw new SerializationException(MessageBundles.getErrorMessage("#FORMAT_SERIALISATION_INCORRECT"), e.getMessage(), 0);
        }
    }

    /**
     * Stores one JSON value into res: JSON null clears it, arrays and objects go to a serializable
     * target through a pushed stack frame, and anything else is handed to res as text.
     */
    public final void deserializeValue(final Object value, final WDObjet res) throws SerializationException {

        // A JSON null resets a variant and sets any other target to NULL.
        if (value == JSONObject.NULL) {
            final WDVariant wdVar = res.checkType(WDVariant.class);
            if (wdVar != null) {
                wdVar.razVariable();
            } else {
                res.setValeur(WDObjet.NULL);
            }
        } else {
            // An unallocated instance target is allocated first, so the nested deserialize has an
            // object to fill.
            WDAbstractInstance instance = res.checkType(WDAbstractInstance.class);

            if (instance != null && !instance.isAllloue()) {
                instance.allocationAuto();
            }

            SerializableObject serializable = res.checkType(SerializableObject.class);

            if (serializable != null) {
                // A serializable target needs a nested array or object; a scalar such as 42 is
                // rejected with a format error.
                if (!((value instanceof JSONArray) || (value instanceof JSONObject))) {
                    throw new SerializationException(MessageBundles.getErrorMessage("#FORMAT_SERIALISATION_INCORRECT"), 0);
                }
                // Push the nested node so the target's callbacks read from it, then pop to restore
                // the parent frame for the caller's next read.
                stack.addFirst(value);
                serializable.deserialize(this);
                stack.removeFirst();
            } else {
                // value.toString() is the JSON text for an array or object (e.g. [1,2]) but the
                // bare text for a string, which res then interprets itself.
                res.setJSONValue(value.toString());
            }
        }
    }

    /**
     * Returns the top node only when it is a JSONArray; an empty stack or an object or scalar on
     * top raises the not-an-array error.
     */
    public final JSONArray currentArray() throws SerializationException {
        Object val = null;

        if (stack != null && !stack.isEmpty()) {
            val = stack.peek();
            if ((val instanceof JSONArray)) {
                return (JSONArray) val;
            }
        }

        throw new SerializationException(MessageBundles.getErrorMessage("#ERR_JSON_PAS_TABLEAU"), 0);
    }

    /**
     * Same check as currentArray but for a JSONObject, raising the not-an-object error otherwise.
     */
    public final JSONObject currentObject() throws SerializationException {
        Object val = null;

        if (stack != null && !stack.isEmpty()) {
            val = stack.peek();
            if ((val instanceof JSONObject)) {
                return (JSONObject) val;
            }
        }

        throw new SerializationException(MessageBundles.getErrorMessage("#ERR_JSON_PAS_OBJET"), 0);
    }

    @Override
    public final void readElement(int numElement, WDObjet res) throws SerializationException {
        try {
            JSONArray jsonArray = currentArray();

            // JSONArray.get throws JSONException for an index outside 0..length-1, e.g. index 2 of
            // [1,2], which is reported as a format error.
            deserializeValue(jsonArray.get(numElement), res);

        } catch (JSONException e) {
            throw new SerializationException(MessageBundles.getErrorMessage("#FORMAT_SERIALISATION_INCORRECT", e.getMessage()), 0);
        }
    }

    /* JSONObject */
    @Override
    public final void readKey(String key, WDObjet res) throws SerializationException {
        try {
            JSONObject jsonObject = currentObject();
            // An exact key match wins; only when it is absent are keys scanned, e.g. asking for
            // "Name" against {"name":1} reads 1.
            if (jsonObject.has(key)) {
                deserializeValue(jsonObject.get(key),
                        res);
            } else {
                // Fall back to a case-insensitive match on the key
                Iterator<String> iterator = jsonObject.keys();
                // The first case-insensitive match in iteration order is used; if none matches,
                // res is left untouched and no error is raised.
                while (iterator.hasNext()) {
                    String currentKey = iterator.next();
                    if (currentKey.equalsIgnoreCase(key)) {
                        deserializeValue(jsonObject.get(currentKey), res);
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            throw new SerializationException(MessageBundles.getErrorMessage("#FORMAT_SERIALISATION_INCORRECT", e.getMessage()), 0);
        }
    }

    @Override
    public int getInt(String key) throws SerializationException {
        try {
            // getInt throws JSONException for a missing key or a non-numeric value, both reported
            // as format errors.
            return currentObject().getInt(key);
        } catch (JSONException e) {
            throw new SerializationException(MessageBundles.getErrorMessage("#FORMAT_SERIALISATION_INCORRECT", e.getMessage()), 0);
        }
    }
}
