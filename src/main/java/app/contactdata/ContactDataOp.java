/*
 * Base for contact data rows that turns a record into ContentProviderOperation builders on
 * ContactsContract.Data. Delete and update select the stored row by its _ID. Insert attaches a new
 * row to the given raw contact and tags it with the subclass's MIME type. Subclasses chain their
 * own column values onto the returned builders.
 */
package app.contactdata;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.BaseColumns;
import android.provider.ContactsContract;

import fr.pcsoft.wdjava.contact.WDContact;

import wdl.collection.DataRecord;

public abstract class ContactDataOp extends DataRecord<WDContact> {
    public ContactDataOp() {
    }

    public ContactDataOp(Cursor c) {
        super(c);
    }

    /**
     * The int argument only selects this overload and is never read.
     */
    public ContactDataOp(int ignored) {
    }

    public ContactDataOp(Cursor c, int ignored) {
        super(c);
    }

    public abstract String getMimetype();

    @Override
    public ContentProviderOperation.Builder buildDelete() {
        // A negative rowId marks a row that is not stored yet, so there is nothing to delete and
        // the caller gets null instead of a builder.
        if (rowId<0)
            return null;

        return ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                .withSelection(BaseColumns._ID + "=?", new String[] {String.valueOf(rowId)});
    }

    @Override
    public ContentProviderOperation.Builder buildUpdate() {
        if (rowId<0)
            return null;

        return ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                .withSelection(BaseColumns._ID + "=?", new String[] {String.valueOf(rowId)});
    }

    @Override
    public ContentProviderOperation.Builder buildInsert(long rawid) {
        return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawid)
            .withValue(ContactsContract.Data.MIMETYPE, getMimetype());
    }
}
