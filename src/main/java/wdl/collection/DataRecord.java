package wdl.collection;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.BaseColumns;

import cursors.CursorColumns;
import records.RecordBase;

/**
 * One row of a provider's table that belongs to a record of type T (a contact's phone, e-mail...):
 * the operations that store, change and delete it. rowId is below zero until the row is stored.
 */
public abstract class DataRecord<T> extends RecordBase {

    public long rowId = -1;

    /** A stored row whose values changed: it needs an update. */
    public boolean modified = false;

    public DataRecord() {
    }

    public DataRecord(Cursor cursor) {
        rowId = CursorColumns.getLong(cursor, BaseColumns._ID, -1);
    }

    public abstract ContentProviderOperation.Builder buildInsert(long rawId);

    public abstract ContentProviderOperation.Builder buildUpdate();

    public abstract ContentProviderOperation.Builder buildDelete();

    /** Takes the values of another row; this row keeps its own id. */
    public void copyFrom(DataRecord<?> from) {
        modified = rowId >= 0;
    }
}
