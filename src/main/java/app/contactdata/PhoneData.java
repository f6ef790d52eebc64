package app.contactdata;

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
        return t;
    }

    @Override
    public WDObjet getProp(EWDPropriete p) {
        return p == EWDPropriete.PROP_NUMERO ? new WDChaine(number) : super.getProp(p);
    }
}
