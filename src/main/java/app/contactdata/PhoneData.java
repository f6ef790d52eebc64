/*
 * Holds one phone row of a contact. The number is read from the cursor after the parent's columns,
 * shown through PROP_NUMERO, and added to the parent's insert or update builder; every other
 * property goes to LabeledDataOp.
 */
package app.contactdata;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import cursors.CursorColumns;

/**
 * A phone number of a contact: its number, type and label.
 */
public class PhoneData extends LabeledDataOp {
    public String number = "";

    public PhoneData() {
    }

    public PhoneData(Cursor c) {
        super(c);
        number = CursorColumns.getString(c, Phone.NUMBER);
    }

    @Override
    public String getMimetype() {
        return Phone.CONTENT_ITEM_TYPE;
    }

    @Override
    public int normalizeType(int t) {
        // The type code is kept exactly as given, with no mapping.
        return t;
    }

    @Override
    public WDObjet getProp(EWDPropriete p) {
        return p == EWDPropriete.PROP_NUMERO ? new WDChaine(number) : super.getProp(p);
    }

    @Override
    public void setProp(EWDPropriete p, WDObjet value) {
        if (p != EWDPropriete.PROP_NUMERO) {
            super.setProp(p, value);
        } else if (!number.equals(value.getString())) {
            number = value.getString();
            modified = rowId >= 0;
        }
    }

    @Override
    public ContentProviderOperation.Builder buildUpdate() {
        return super.buildUpdate().withValue(Phone.NUMBER, number);
    }

    @Override
    public ContentProviderOperation.Builder buildInsert(long rawid) {
        return super.buildInsert(rawid).withValue(Phone.NUMBER, number);
    }
}
