/*
 * Converts between JSON and WDObjet: the tokenizer's scalars into framework types, binary memos
 * into UTF-8 text, and strings into an escaped form.
 */
package app.json;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDObjetFactory;
import fr.pcsoft.wdjava.core.types.WDChaine;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.HexUtils;

import app.config.ValueConverter;

public class JsonValues {

	public static final Object JSON_NULL  = JSONObject.NULL;
	
	/**
     * Convertit les types retournés par JSONTokener en WDObjet.
	 * Gère: String, Number (Integer, Long, Float, Double), Boolean, null.
	 */
	public static final WDObjet toWDObjet(final Object value) throws JSONException {
		// Identity checks against JSONObject.NULL and the Boolean constants that the tokenizer
		// returns.
		if (value == JSONObject.NULL) {
			return WDObjet.NULL;
        }
		else if (value == Boolean.TRUE) {
			return WDObjetFactory.creerBooleen(true);
		}
        else if (value == Boolean.FALSE) {
			return WDObjetFactory.creerBooleen(false);
		}
		else if (value instanceof Number) {
			// Integer and Long keep integer types; every other Number, such as Double, becomes a
			// real through doubleValue.
			if (value instanceof Integer) {
				return WDObjetFactory.creerEntier4((Integer) value);
			} else if (value instanceof Long) {
				return WDObjetFactory.creerEntier8((Long) value);
            } else {
                return WDObjetFactory.creerReel(((Number) value).doubleValue());
			}
        }
        else {
			// Any other value is wrapped as a string through toString.
			return new WDChaine(value.toString());
		}
	}

    public static final String toStringValue(final WDObjet value) {
        // Binary memos are decoded as UTF-8; any other value uses getString.
        if (value.isMemoBinaire()) {
            return ValueConverter.bytesToStringCharset(value.getDonneeBinaire(), "UTF-8");
        }
        return value.getString();
    }

	public static final String escape(final String s) {
        final StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0, length = s.length(); i < length; i++) {
            final char c = s.charAt(i);
            switch (c) {
            // Quotes and backslashes are copied unchanged; only \b, \t and \f get a backslash
            // escape.
            case '"':
            case '\'':
            case '\\':
                sb.append(c);
                break;
            case '\b':
            case '\t':
            case '\f':
                sb.append('\\');
                sb.append(c == '\b' ? 'b' : c == '\t' ? 't' : 'f');
                break;
            default:
                if ((c >> 7) > 0) {
                    sb.append("\\u");
                    sb.append(HexUtils.HEX_DIGITS[(c >> 12) & 0xF]);
                    sb.append(HexUtils.HEX_DIGITS[(c >> 8) & 0xF]);
                    sb.append(HexUtils.HEX_DIGITS[(c >> 4) & 0xF]);
                    sb.append(HexUtils.HEX_DIGITS[c & 0xF]);
                } else {
                    sb.append(c);
                }
                break;
            }
        }
        final String str = sb.toString();
        // When the input holds a slash, each backslash-slash pair in the output becomes a plain
        // slash.
        if (s.indexOf('/') >= 0) {
            return str.replace("\\/", "/");
        }
        return str;
    }
}
