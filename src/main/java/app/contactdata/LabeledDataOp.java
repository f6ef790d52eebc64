/*
 * Adds a type code and a free label, kept in the DATA2 and DATA3 columns, to the contact data
 * base. Both are read from the cursor on construction and written into the update and insert
 * builders. Scripted property access maps PROP_TYPE and PROP_ETIQUETTE onto these fields and hands
 * other properties to the parent. A setter marks the record modified only when it changes the
 * value and the record already has a stored row.
 */
package app.contactdata;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import cursors.CursorColumns;

public abstract class LabeledDataOp extends ContactDataOp {
    public int type=0;
    public String label="";
    public abstract int normalizeType(int t);

    public LabeledDataOp() {
        super(0);
    }

    public LabeledDataOp(Cursor c) {
        super(c, 0);
        // The subclass's normalizeType is applied to the raw DATA2 value here and again in
        // copyLabelFrom, but setType stores values as given.
        type = normalizeType(CursorColumns.getInt(c, CommonDataKinds.GroupMembership.DATA2));
        label = CursorColumns.getString(c, CommonDataKinds.GroupMembership.DATA3);
    }

    private int getType() { return type;  }
    private void setType(int value) {
        if (type!=value) {
            type=value;
            // With rowId 12, changing type from 1 to 2 sets modified to true, and setting 1 twice
            // changes nothing; with a negative rowId, modified becomes false because the row will
            // be written by an insert.
            modified = rowId>=0;
        }
    }
    private final String getLabel() { return label; }
    private final void setLabel(String value) {
        // label must be non-null here because equals is called on it; release sets it to null, so
        // labels are not to be set after release.
        if (!label.equals(value)) {
            label=value;
            modified = rowId>=0;
        }
    }

    @Override
    public ContentProviderOperation.Builder buildUpdate() {
        // super.buildUpdate returns null for a negative rowId, so this chaining needs a record
        // that already has a stored row.
        return super.buildUpdate()
            .withValue(CommonDataKinds.GroupMembership.DATA2, type)
            .withValue(CommonDataKinds.GroupMembership.DATA3, label);
    }

    @Override
    public ContentProviderOperation.Builder buildInsert(long rawid) {
        return super.buildInsert(rawid)
            .withValue(CommonDataKinds.GroupMembership.DATA2, type)
            .withValue(CommonDataKinds.GroupMembership.DATA3, label);
    }

    @Override
    public WDObjet getProp(EWDPropriete p) {
        switch (p) {
        case PROP_ETIQUETTE:
            return new WDChaine(label);
        case PROP_TYPE:
            return new WDEntier4(type);
        }
        return super.getProp(p);
    }

    /**
     * The source may be any subclass, so its type is normalized again by this object's rules
     * rather than copied raw.
     */
    public void copyLabelFrom(LabeledDataOp from) {
        super.copyFrom(from);
        type=normalizeType(from.type);
        label=from.label;
    }

    @Override
    public void razVariable() {
        super.razVariable();
        type=0;
        label="";
    }

    @Override
    public void release() {
        // Only label is cleared; type keeps its value.
        label=null;
    }

    @Override
    public void setProp(EWDPropriete p, WDObjet value) {
        switch (p) {
        case PROP_ETIQUETTE:
            setLabel(value.getString());
            break;
        case PROP_TYPE:
            setType(value.getInt());
            break;
        default:
            super.setProp(p, value);
        }
    }

    @Override
    public void setProp(EWDPropriete p, String value) {
        // The String overload handles only the label; PROP_TYPE given as text goes to the parent.
        switch (p) {
            case PROP_ETIQUETTE:
                setLabel(value);
                break;
            default:
                super.setProp(p, value);
        }
    }

    @Override
    public void setProp(EWDPropriete p, int value) {
        switch (p) {
        case PROP_TYPE:
            setType(value);
            break;
        default:
            super.setProp(p, value);
        }
    }
}
