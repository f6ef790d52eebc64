/*
 * Tests CursorCollection through a subclass whose cursor always holds the same two phone rows,
 * with ids 7 and 8 and numbers 0601 and 0602. A traversal yields those rows in cursor order as
 * PhoneData. Removing an element queues a delete operation on the owning contact. A collection
 * emptied by supprimerTout still answers the calls that follow with zero elements.
 */
package wdl.collection;

import static org.junit.Assert.assertEquals;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.BaseColumns;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import app.contactdata.PhoneData;
import fr.pcsoft.wdjava.contact.WDContact;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CursorCollectionTest {

    /** A contact's phones, read from the rows of a cursor. */
    static class Phones extends CursorCollection<WDContact, PhoneData> {
        Phones(WDContact contact) {
            super(contact);
        }

        @Override
        public Cursor openCursor(WDContact contact) {
            // A new MatrixCursor is built on every call, so each traversal starts from the first
            // row. The _ID values 7 and 8 are the ids that a later removal must target.
            MatrixCursor rows = new MatrixCursor(new String[] {BaseColumns._ID, Phone.NUMBER});
            rows.addRow(new Object[] {7L, "0601"});
            rows.addRow(new Object[] {8L, "0602"});
            return rows;
        }

        @Override
        public PhoneData readElement(Cursor cursor) {
            return new PhoneData(cursor);
        }

        @Override
        public Class<PhoneData> getClasseType() {
            return PhoneData.class;
        }

        @Override
        public int getTypeElement() {
            return 111;
        }

        @Override
        public WDObjet Y() {
            return null;
        }
    }

    @Test
    public void theRowsAreTheElementsAndADeletedOneWaitsOnTheContact() {
        WDContact contact = new WDContact();
        Phones phones = new Phones(contact);

        StringBuilder seen = new StringBuilder();
        // Every argument is null or false. The loop appends each number followed by a space, which
        // is why the expected string ends with a space.
        IWDParcours p = phones.P0(null, null, null, null, null, false, false);
        while (p.testParcours()) {
            seen.append(((PhoneData) p.getVariableParcours()).number).append(' ');
        }
        assertEquals("0601 0602 ", seen.toString());

        // Element 1 is the first row (id 7). After its removal one element remains, and the
        // contact holds a queued delete operation whose first selection argument is "7", not a
        // change already applied.
        phones.l(new WDEntier4(1));
        assertEquals(1, phones.getNbElementTotal());
        ContentProviderOperation delete = contact.getPendingOps().get(0);
        assertEquals(true, delete.isDelete());
        assertEquals("7", delete.resolveSelectionArgsBackReferences(null, 0)[0]);

        // Emptied, the collection is shuffled and reversed as an empty one.
        phones.supprimerTout();
        phones.L();
        phones.M1();
        // Zero elements remain after supprimerTout, and the two calls before this check must not
        // throw on the empty collection.
        assertEquals(0, phones.getNbElementTotal());
    }
}
