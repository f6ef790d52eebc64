/*
 * Reads one JSON value with JSONTokener and writes it into a tree of WDObjet, moving the write
 * target through currentValue. Objects become the ItemSource's associative array, arrays become
 * the container it gives for their length, and scalars are converted, with JsonValues used for
 * those that are not strings.
 */
package app.json;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.config.ValueConverter;
import logging.Logger;

/** JSON - Création RaltaTec */
public class JsonValueParser extends JSONTokener {

    public ItemSource source;
    public WDObjet currentValue;

    public JsonValueParser(String json) {
        super(json);
    }

    public JsonValueParser(String json, int options) {
        super(json);
    }

    /**
	 * Affecte la valeur JSON à la valeur courante, récursivement pour les objets et tableaux.
	 */
	public final void parseValue(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			JSONObject json = (JSONObject) value;
			// The source's collection must be a WDTableauAssociatif; it is assigned to the current
			// value before its keys are filled.
			WDTableauAssociatif collection = (WDTableauAssociatif) source.getCollection();
			currentValue.setValeur(collection);
			Iterator<String> keys = json.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				Object item = json.get(key);
				// currentValue is reset before each recursion, so each key writes into its own
				// element.
				currentValue = collection.get(key);
				parseValue(item);
			}
		} else if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			int len = array.length();
			WDObjet collection = source.getItem(len);
			currentValue.setValeur(collection);
			for (int i = 0; i < len; i++) {
				// The zero-based JSON index goes through ValueConverter.toOneBased before it
				// indexes the collection.
				currentValue = collection.get(ValueConverter.toOneBased(i));
				parseValue(array.get(i));
			}
		} else {
			if (value instanceof String) {
				currentValue.setValeur(new WDChaine(value.toString()));
			} else {
				currentValue.setValeur(JsonValues.toWDObjet(value));
			}
		}
	}

	public final void parse(final ItemSource source) throws JSONException {
        // One parse per instance: the source is asserted to be null. The source itself must be a
        // WDObjet, since it becomes the first target.
        Logger.assertNull(this.source, "Le parsing JSON a déjà été effectué.");
        this.source = source;
        this.currentValue = (WDObjet) source;
		parseValue(nextValue());
	}
}
