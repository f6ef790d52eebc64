package records;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A WL record: the values of one row, with the record it was opened from (its template).
 */
public abstract class RecordBase extends WDObjet {

    /** The record this one was opened from, null when none. */
    public WDObjet template;

    /** Empties the record's values. */
    public void razVariable() {
    }
}
