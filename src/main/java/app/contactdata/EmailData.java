/*
 * Holds one e-mail row of a contact. The address is read from the cursor after the parent's
 * columns, shown through PROP_ADRESSE, and added to the parent's insert or update builder; every
 * other property goes to LabeledDataOp.
 */
package app.contactdata;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Email;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import cursors.CursorColumns;

/**
 * An e-mail address of a contact: its address, type and label.
 */
public class EmailData extends LabeledDataOp {
    public String address = "";

    public EmailData() {
    }

    public EmailData(Cursor c) {
        super(c);
        address = CursorColumns.getString(c, Email.ADDRESS);
    }

    @Override
    public String getMimetype() {
        return Email.CONTENT_ITEM_TYPE;
    }

    @Override
    public int normalizeType(int t) {
        // The type code is kept exactly as given, with no mapping.
        return t;
    }

    @Override
    public WDObjet getProp(EWDPropriete p) {
        return p == EWDPropriete.PROP_ADRESSE ? new WDChaine(address) : super.getProp(p);
    }

    @Override
    public void setProp(EWDPropriete p, WDObjet value) {
        if (p != EWDPropriete.PROP_ADRESSE) {
            super.setProp(p, value);
        } else if (!address.equals(value.getString())) {
            address = value.getString();
            modified = rowId >= 0;
        }
    }

    @Override
    public ContentProviderOperation.Builder buildUpdate() {
        return super.buildUpdate().withValue(Email.ADDRESS, address);
    }

    @Override
    public ContentProviderOperation.Builder buildInsert(long rawid) {
        return super.buildInsert(rawid).withValue(Email.ADDRESS, address);
    }
}
