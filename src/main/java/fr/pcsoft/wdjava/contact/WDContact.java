/*
 * Holds one device contact and loads it from the contacts provider. x2 sets the id, empties the
 * name and both row lists, and with load reads every data row of that contact. Each row is sorted
 * by MIME type into the name, the phones or the e-mails. getProp exposes these to WL. flush sends
 * the operations waiting on the record as one batch to the contacts provider.
 */
package fr.pcsoft.wdjava.contact;

import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;

import java.util.ArrayList;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

import app.contactdata.EmailData;
import app.contactdata.PhoneData;
import cursors.CursorColumns;
import wdl.collection.SyncRecord;

/**
 * The WL Contact type: a contact of the device (its id, first and last name, phones and e-mails),
 * read from the contacts provider; flush writes the operations waiting on it.
 */
public class WDContact extends SyncRecord {

    /**
     * Stays -1 until x2 gives it an id.
     */
    public long id = -1;
    public String firstName = "";
    public String lastName = "";
    public final Rows phones = new Rows();
    public final Rows emails = new Rows();

    public WDContact() {
    }

    public WDContact(long id) {
        x2(id, true);
    }

    public long i2() {
        return id;
    }

    /** Becomes the contact with this id; with load, its name, phones and e-mails are read. */
    public void x2(long id, boolean load) {
        this.id = id;
        firstName = "";
        lastName = "";
        // The lists are emptied first, so loading the same contact twice does not duplicate its
        // phones or e-mails.
        phones.rows.clear();
        emails.rows.clear();
        if (!load) {
            return;
        }
        // Reads every Data row whose CONTACT_ID is this id. When the cursor is null, the loop is
        // skipped and the name and lists stay empty.
        Cursor c = AppContextHolder.instance.context.getContentResolver().query(Data.CONTENT_URI, null,
                Data.CONTACT_ID + "=?", new String[] {String.valueOf(id)}, null);
        try {
            while (c != null && c.moveToNext()) {
                String kind = CursorColumns.getString(c, Data.MIMETYPE);
                // If several name rows come back, the last one read wins. Rows of other MIME types
                // are ignored.
                if (kind.equals(StructuredName.CONTENT_ITEM_TYPE)) {
                    firstName = CursorColumns.getString(c, StructuredName.GIVEN_NAME);
                    lastName = CursorColumns.getString(c, StructuredName.FAMILY_NAME);
                } else if (kind.equals(Phone.CONTENT_ITEM_TYPE)) {
                    phones.rows.add(new PhoneData(c));
                } else if (kind.equals(Email.CONTENT_ITEM_TYPE)) {
                    emails.rows.add(new EmailData(c));
                }
            }
        } finally {
            // Runs in finally, so the cursor is closed even when building a PhoneData or EmailData
            // throws.
            CursorColumns.close(c);
        }
    }

    @Override
    public WDObjet getProp(EWDPropriete p) {
        switch (p) {
            case PROP_PRENOM:
                return new WDChaine(firstName);
            case PROP_NOM:
                return new WDChaine(lastName);
            case PROP_TELEPHONE:
                // Returns the live Rows object, so a later x2 changes what the caller holds.
                return phones;
            case PROP_EMAIL:
                return emails;
            default:
                return super.getProp(p);
        }
    }

    @Override
    public void flush() {
        if (pendingOps == null || pendingOps.isEmpty()) {
            return;
        }
        try {
            AppContextHolder.instance.context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, getPendingOps());
        } catch (RemoteException | OperationApplicationException e) {
            // The provider's checked exceptions reach the caller as an IllegalStateException.
            throw new IllegalStateException(e);
        } finally {
            // Whether the batch succeeds or fails, the waiting operations are discarded, so the
            // next flush does not send them again.
            clearPendingOps();
        }
    }

    /** The rows of one kind (phones, e-mails), numbered from 0. */
    public static class Rows extends WDObjet implements IWDCollection {
        public final ArrayList<WDObjet> rows = new ArrayList<>();

        @Override
        public long getNbElementTotal() {
            return rows.size();
        }

        @Override
        public WDObjet getElementByIndice(long indice) {
            // An index outside the list gives null rather than an error. For example, with 2 rows,
            // index 2 or -1 gives null.
            return indice >= 0 && indice < rows.size() ? rows.get((int) indice) : null;
        }
    }
}
