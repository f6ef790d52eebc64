/*
 * Builds JSON text through a streaming JSONStringer. serializeToObject asks the object to
 * serialize itself, which drives beginObject or beginArray, writeField, writeIntField, writeValue
 * and the matching end calls; nested serializable values recurse into their own serialize against
 * the same writer. The first container opened fixes mode, which format uses to re-indent the
 * finished text as an object or array when human-readable output is requested. The escaped result
 * is stored in the target as UTF-8 bytes, and release drops the stringer, after which nothing else
 * can be written.
 */
package json;

import fr.pcsoft.wdjava.core.WDObjet;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import app.config.ValueConverter;

import app.message.MessageBundles;

import serialization.SerializableObject;
import serialization.SerializationException;

import app.json.JsonValues;

import logging.Logger;

public class JsonWriterImpl implements JsonWriter {

    public static final int OBJECT_MODE = 1;
    public static final int ARRAY_MODE = 2;
    /**
     * Stays -1 until the first begin call; later begins leave it alone, so it reflects only the
     * outermost container.
     */
    public int mode = -1;

    /**
     * The stringer checks nesting and key/value order, so mismatched calls such as endArray while
     * an object is open throw JSONException, surfaced here as format errors.
     */
    public JSONStringer writer = new JSONStringer();

    @Override
    public void  endObject() throws SerializationException {
        try {
            writer.endObject();
        } catch (JSONException e) {
            throw new SerializationException(MessageBundles.getErrorMessage("#FORMAT_SERIALISATION_INCORRECT"), e.getMessage(), 0);
        }
    }

    @Override
    public void endArray() throws SerializationException {
        try {
            writer.endArray();
        } catch (JSONException e) {
            throw new SerializationException(MessageBundles.getErrorMessage("#FORMAT_SERIALISATION_INCORRECT"), e.getMessage(), 0);
        }
    }

    @Override
    public String getCharset() {
        return "UTF-8";
    }

    @Override
    public void serializeToObject(SerializableObject serializable, WDObjet objet, boolean JSON_human_readable) throws SerializationException {
        // The object writes itself first; only then is the finished text formatted, escaped and
        // encoded as UTF-8 bytes into objet.
        serializable.serialize(this);
        objet.setValeur(ValueConverter.getBytesWithCharset(
                format(JSON_human_readable), "UTF-8"));
    }

    /* JSONObject */
    @Override
    public void beginObject() throws SerializationException {
        if (mode == -1) {
            mode = OBJECT_MODE;
        }
        try {
            writer.object();
        } catch (JSONException e) {
            throw new SerializationException(MessageBundles.getErrorMessage("#FORMAT_SERIALISATION_INCORRECT"), e.getMessage(), 0);
        }
    }

    /* JSONArray */
    @Override
    public final void beginArray() throws SerializationException {
        if (mode == -1) {
            mode = ARRAY_MODE;
        }
        try {
            writer.array();
        } catch (JSONException e) {
            throw new SerializationException(MessageBundles.getErrorMessage("#FORMAT_SERIALISATION_INCORRECT"), e.getMessage(), 0);
        }
    }

    @Override
    public final void writeValue(WDObjet value) throws SerializationException {
        try {
            // Null or unallocated values become JSON null rather than being skipped, which keeps
            // array positions intact.
            if ((value == null )|| !value.isAllloue()) {
                writer.value(JSONObject.NULL);
            } else {
                SerializableObject serializable = value.checkType(SerializableObject.class);
                if (serializable != null) {
                    // A serializable value writes itself, so it must open and close its own
                    // container against this writer.
                    serializable.serialize(this);
                } else {
                    // Other values supply their own JSON representation through getJSONValue.
                    writer.value(value.getJSONValue());
                }
            }
        } catch (JSONException e) {
            throw new SerializationException(MessageBundles.getErrorMessage("#FORMAT_SERIALISATION_INCORRECT"), e.getMessage(), 0);
        }
    }

    @Override
    public void release() {
        writer = null;
    }

    @Override
    public void writeIntField(String key, int value) throws SerializationException {
        try {
            // The key is accepted only inside an open object; the stringer rejects it otherwise.
            writer.key(key);
            writer.value(value);
        } catch (JSONException e) {
            throw new SerializationException(MessageBundles.getErrorMessage("#FORMAT_SERIALISATION_INCORRECT"), e.getMessage(), 0);
        }
    }

    @Override
    @NonNull
    public String toString() {
        return format(false);
    }

    @Override
    public void writeField(String key, WDObjet value) throws SerializationException {
        try {
            writer.key(key);
            // Same null, serializable and plain dispatch as writeValue, after the key; a
            // serializable value must emit exactly one container to pair with that key.
            if ((value == null) || (!value.isAllloue())) {
                writer.value(JSONObject.NULL);
            } else {
                SerializableObject serializable = value.checkType(SerializableObject.class);
                if (serializable != null) {
                    serializable.serialize(this);
                } else {
                    writer.value(value.getJSONValue());
                }
            }
        } catch (JSONException e) {
            throw new SerializationException(MessageBundles.getErrorMessage("#FORMAT_SERIALISATION_INCORRECT"), e.getMessage(), 0);
        }
    }

    /**
     * Pretty printing re-parses the compact text and re-emits it with 4-space indentation; with
     * mode still -1 or a parse failure, the compact text is kept and the exception is only logged.
     */
    public String format(boolean JSON_human_readable) {
        String strResp = writer.toString();
        try {
            if (JSON_human_readable) {
                if (mode == OBJECT_MODE) {
                    strResp = (new JSONObject(strResp)).toString(4);
                } else if (mode == ARRAY_MODE) {
                    strResp = (new JSONArray(strResp)).toString(4);
                }
            }
        } catch (JSONException e) {
            logging.Logger.logException(e);
        }

        // Escaping applies to both the compact and the indented text.
        return JsonValues.escape(strResp);
    }
}
