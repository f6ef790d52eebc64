/*
 * Contract for a reference to a database column that can be read, written and iterated as a
 * binding target, with table and field names settable after construction. TableField implements
 * it, and the linked variants redirect the field name to another table.
 */
package app.fieldref;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

import app.binding.BindingTarget;

import db.query.DataField;
import db.query.DataFile;

// Une référence à un champ de la db
public interface FieldRef extends BindingTarget {
    DataField getField();

    String getFieldName();
    void setFieldName(String fieldName);

    DataFile findTable();
    DataField resolveField();

    IWDParcours browse(boolean order, String indexDef, int nbField, boolean open);

    boolean isMultiple();

    @Override
    WDObjet getValue();
    void setTableName(String table);
    String getTableName();
    boolean matchesTable(String table);
}
