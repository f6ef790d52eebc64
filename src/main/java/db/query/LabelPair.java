/*
 * Immutable record of a key, label and description, with an optional alternate key and value.
 */
package db.query;

public class LabelPair {
    public final String key;
    public final String label;
    public final String description;
    public final String altKey;
    public final String altValue;

    public LabelPair(final String k, final String l, final String d, final String ak, final String av) {
        this.key = k;
        this.label = l;
        this.description = d;
        this.altKey = ak;
        this.altValue = av;
    }

    /**
     * altValue is returned only while altKey is set: with altKey null the result is empty even if
     * altValue exists, and with altKey set a null altValue comes back as null.
     */
    public String getAltValueOrEmpty() {
        if (this.altKey != null) {
            return this.altValue;
        }
        return "";
    }

    public String getAltKeyOrEmpty() {
        if (this.altKey != null) {
            return this.altKey;
        }
        return "";
    }

    public String getLabel() {
        return this.label;
    }

    public String getDescription() {
        return this.description;
    }

    public String getKey() {
        return this.key;
    }

    /**
     * True if either alternate field is set, so it can be true while both OrEmpty getters return
     * empty strings.
     */
    public boolean hasAlt() {
        return this.altKey != null || this.altValue != null;
    }
}
