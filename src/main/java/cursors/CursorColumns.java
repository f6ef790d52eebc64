package cursors;

import android.database.Cursor;

/**
 * Reads the current row of a cursor by column name; a column the cursor lacks reads as empty.
 */
public final class CursorColumns {

    private CursorColumns() {
    }

    public static int getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? 0 : cursor.getInt(index);
    }

    public static long getLong(Cursor cursor, String column, long empty) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? empty : cursor.getLong(index);
    }

    public static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 || cursor.isNull(index) ? "" : cursor.getString(index);
    }

    public static void close(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
