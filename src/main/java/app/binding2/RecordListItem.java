package app.binding2;

/**
 * A row of a list field that keeps the position of its record.
 */
public interface RecordListItem {
    void setRecordId(int id);
}
