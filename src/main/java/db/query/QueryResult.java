/*
 * Immutable result descriptor holding sort direction, uniqueness, a values array, a LabelPair
 * lookup, nullability and an empty flag. EMPTY is one shared instance built with empty true and
 * every other field false or null, and getEmptyInstance returns it.
 */
package db.query;

public class QueryResult {
    public static final QueryResult EMPTY = new QueryResult(true);
    public final boolean descending;
    public final boolean unique;
    public final Object[] values;
    public final LabelPair lookup;
    public final boolean nullable;
    public final boolean empty;

    /**
     * Sets only empty; values and lookup stay null, so callers must handle null even when empty is
     * false.
     */
    public QueryResult(final boolean empty) {
        this.descending = false;
        this.unique = false;
        this.values = null;
        this.lookup = null;
        this.nullable = false;
        this.empty = empty;
    }

    public static QueryResult getEmptyInstance() {
        return QueryResult.EMPTY;
    }

    public void seek(final int index) {
    }

    public void accept(final QueryModel model) {
    }

    public Object[] getValues() {
        return this.values;
    }

    public LabelPair getLookup() {
        return this.lookup;
    }

    public boolean isUnique() {
        return this.unique;
    }

    public boolean isDescending() {
        return this.descending;
    }

    public boolean isNullable() {
        return this.nullable;
    }

    public boolean isEmpty() {
        return this.empty;
    }

    public QueryResult(final fr.pcsoft.wdjava.database.hf.WDHF_Fichier type, final boolean descending, final boolean unique, final Object[] values, final LabelPair lookup, final boolean nullable) {
        this.descending = descending;
        this.unique = unique;
        this.values = values;
        this.lookup = lookup;
        this.nullable = nullable;
        // This form always marks the result as non-empty, whatever values holds.
        this.empty = false;
    }
}
