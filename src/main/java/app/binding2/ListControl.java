package app.binding2;

/**
 * A list field whose rows a list view (app.listing) fills: how it shows them.
 */
public interface ListControl {
    /** Shows the rows again (1: from the first). */
    void listeAffiche(int mode);

    /** Brings the row (1-based) into view. */
    void getPosition(int row);
}
