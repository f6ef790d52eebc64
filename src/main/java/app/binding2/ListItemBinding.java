package app.binding2;

/**
 * A row of a list field bound to a source: its position and the id of its record.
 */
public interface ListItemBinding extends ValueChangeHandler {
    int getStoredId();

    void setStoredId(int id);
}
