package app.contactdata;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.MatrixCursor;
import android.provider.BaseColumns;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import fr.pcsoft.wdjava.core.EWDPropriete;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LabeledDataOpTest {

    /** A stored row read from the provider is changed in place: update by its id with its type and label. */
    @Test
    public void storedRowIsUpdatedById() {
        MatrixCursor c = new MatrixCursor(new String[] {BaseColumns._ID, Phone.TYPE, Phone.LABEL});
        c.addRow(new Object[] {42L, Phone.TYPE_WORK, "Bureau"});
        c.moveToFirst();
        PhoneData row = new PhoneData(c);
        assertFalse(row.modified);
        row.setProp(EWDPropriete.PROP_ETIQUETTE, "Siège");
        assertTrue(row.modified);
        String update = row.buildUpdate().build().toString();
        assertTrue(update, update.contains("42") && update.contains("Siège") && update.contains("data2=" + Phone.TYPE_WORK));
    }

    /** A new row is not flagged when changed, has nothing to delete, and is inserted under its raw contact. */
    @Test
    public void newRowIsInsertedUnderItsRawContact() {
        PhoneData row = new PhoneData();
        row.setProp(EWDPropriete.PROP_TYPE, Phone.TYPE_MOBILE);
        assertFalse(row.modified);
        assertNull(row.buildDelete());
        String insert = row.buildInsert(7).build().toString();
        assertTrue(insert, insert.contains("raw_contact_id=7") && insert.contains(Phone.CONTENT_ITEM_TYPE)
                && insert.contains("data2=" + Phone.TYPE_MOBILE));
    }
}
