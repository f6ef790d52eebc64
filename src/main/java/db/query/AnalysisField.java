package db.query;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * An item of a data file as the analysis describes it (type, key, size, default value, components of a
 * composite key), with its value in the current record.
 *
 * <p>Types are the HF type codes: 2 text, 12 character, 29 memo, 39 Unicode text, 40 Unicode memo,
 * 3/4/5/9/26/36 integers, 38 and 24 automatic identifiers (4 and 8 bytes), 25/27/35 8-byte integers,
 * 6/7 reals, 17 currency, 41 numeric, 37 boolean, 14 date, 11 time, 34 date-time, 28 binary, 30 image.
 * Key types: 1 unique, 2 with duplicates.</p>
 */
public class AnalysisField extends WDObjet implements DataField {

    public String name;
    /** Name shown: the name, or the alias of a query's column. */
    public String label;
    /** Logical name of the item's file. */
    public String fileName;
    /** Name of the item in its source when it has an alias. */
    public String sourceName;
    public int type;
    public int keyType;
    public int size;
    /** 1 for a timestamp, 2 for a computed item. */
    public int specialType;
    /** 1 computed by SQL, 2 computed in WL. */
    public int calculationType;
    public int columnIndex;
    public boolean nullable;
    public boolean defaultNull;
    public String defaultValue;
    public boolean indexed;
    public boolean ascending = true;
    public long sortIndex;
    public long handle;
    /** Components of a composite key, in order, each with its direction (true ascending). */
    public Map<String, Boolean> components = new LinkedHashMap<>();
    /** The file (or query) that holds the item. */
    public DataFile dataFile;
    /** The item's value in the current record. */
    public WDObjet value;
    /** The reading that the item orders (WDHF_Fichier's records read in its order), null before one. */
    public RecordBuffer capacity;
    /** The record last read in the item's order (its values by column), null before one. */
    public Object[] currentRecord;

    public AnalysisField(String name) {
        this.name = name;
        this.label = name;
    }

    public AnalysisField(String name, int type) {
        this(name);
        this.type = type;
    }

    /** A copy of the description, without the current value and the buffer. */
    public AnalysisField duplicate() {
        AnalysisField copy = new AnalysisField(name, type);
        copy.label = label;
        copy.fileName = fileName;
        copy.sourceName = sourceName;
        copy.keyType = keyType;
        copy.size = size;
        copy.specialType = specialType;
        copy.calculationType = calculationType;
        copy.columnIndex = columnIndex;
        copy.nullable = nullable;
        copy.defaultNull = defaultNull;
        copy.defaultValue = defaultValue;
        copy.indexed = indexed;
        copy.ascending = ascending;
        copy.sortIndex = sortIndex;
        copy.handle = handle;
        copy.components = new LinkedHashMap<>(components);
        copy.dataFile = dataFile;
        return copy;
    }

    public String getName() {
        return name;
    }

    public String getColumnName() {
        return name;
    }

    /** The name in SQL: quoted by the dialect as a column, as it is as part of another name. */
    public String getSqlName(boolean asColumn, AnalysisListener dialect) {
        return asColumn && dialect != null ? dialect.quoteIdentifier(name) : name;
    }

    public String getSqlName(boolean asColumn) {
        return getSqlName(asColumn, null);
    }

    public String quotedName(boolean asColumn, AnalysisListener dialect) {
        return getSqlName(asColumn, dialect);
    }

    public String getPhysicalName(boolean asColumn, AnalysisListener dialect) {
        return getSqlName(asColumn, dialect);
    }

    public String getDisplayValue(boolean qualified, Object options) {
        String shown = label != null ? label : name;
        return qualified && fileName != null ? fileName + "." + shown : shown;
    }

    @Override
    public WDObjet getValeur() {
        return value;
    }

    /** Element n of the item: an item that is not an array has its value as element 1. */
    @Override
    public WDObjet get(int n) {
        return n == 1 ? getValeur() : super.get(n);
    }

    @Override
    public String getString() {
        return value == null ? "" : value.getString();
    }

    /** The value as JDBC takes it for this item's type. */
    public Object toDbValue(WDObjet v) {
        if (v == null || v.isNull()) {
            return null;
        }
        switch (type) {
            case 3: case 4: case 5: case 9: case 26: case 36: case 38:
                return v.getInt();
            case 24: case 25: case 27: case 35:
                return v.getLong();
            case 6: case 7:
                return v.getDouble();
            case 17: case 41:
                return v.getBigDecimal();
            case 37:
                return v.getBoolean();
            case 28: case 30:
                return v.getDonneeBinaire();
            default:
                return v.getString();
        }
    }

    public boolean isNumeric() {
        switch (type) {
            case 3: case 4: case 5: case 6: case 7: case 9: case 17: case 24: case 25: case 26: case 27:
            case 35: case 36: case 38: case 41:
                return true;
            default:
                return false;
        }
    }

    public Number getMaxValue() {
        switch (type) {
            case 6: case 7:
                return Double.MAX_VALUE;
            case 24: case 25: case 27: case 35:
                return Long.MAX_VALUE;
            case 17: case 41:
                return BigDecimal.valueOf(Double.MAX_VALUE);
            default:
                return Integer.MAX_VALUE;
        }
    }

    public Number getMinValue() {
        switch (type) {
            case 6: case 7:
                return -Double.MAX_VALUE;
            case 24: case 25: case 27: case 35:
                return Long.MIN_VALUE;
            case 17: case 41:
                return BigDecimal.valueOf(-Double.MAX_VALUE);
            default:
                return Integer.MIN_VALUE;
        }
    }

    public boolean isText() {
        return type == 2 || type == 12 || type == 29;
    }

    public boolean isUnicodeText() {
        return type == 39 || type == 40;
    }

    public boolean isAutoIncrement() {
        return type == 24 || type == 38;
    }

    /** The automatic identifier is the file's primary key. */
    public boolean isPrimaryKey() {
        return isAutoIncrement();
    }

    public boolean isUniqueKey() {
        return keyType == 1;
    }

    public boolean hasComponents() {
        return !components.isEmpty();
    }

    public boolean isCompositeKey() {
        return hasComponents();
    }

    /** A composite key is no column of its own: a record reads it from its components. */
    public boolean isRecordForm() {
        return isCompositeKey();
    }

    public boolean isExpression() {
        return calculationType != 0;
    }

    /** Computed in WL: not in the database. */
    public boolean isVirtual() {
        return calculationType == 2;
    }

    /** Items the query adds for itself ("__...") are not shown. */
    public boolean isHidden() {
        return name.startsWith("__");
    }

    /** How well the item orders a file: unique key 2, key with duplicates 1, other 0. */
    public int getCost() {
        return keyType == 1 || isPrimaryKey() ? 2 : keyType == 2 || indexed ? 1 : 0;
    }

    public Iterator<String> getComponentNames() {
        return components.keySet().iterator();
    }

    /** The values of the components in a row of the file. */
    public Object[] getComponentValues(Object[] row) {
        Object[] values = new Object[components.size()];
        int i = 0;
        for (String component : components.keySet()) {
            AnalysisField field = dataFile.getRubriqueByName(component);
            values[i++] = row[field.columnIndex];
        }
        return values;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setCalculationType(int calculationType) {
        this.calculationType = calculationType;
    }

    public void setIndexed(boolean indexed) {
        this.indexed = indexed;
    }

    public void setDirection(boolean ascending) {
        this.ascending = ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    public void setComponentDirection(String component, boolean ascending) {
        components.put(component, ascending);
    }

    /** The default value. */
    public void setValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    /** Null is the default value. */
    public void setNull(boolean defaultNull) {
        this.defaultNull = defaultNull;
    }

    public void setValeurNullSupportee(boolean nullable) {
        this.nullable = nullable;
    }

    public void setHandle(long handle) {
        this.handle = handle;
    }

    @Override
    public int getLength() {
        return size;
    }

    @Override
    public boolean isNullable() {
        return nullable;
    }

    @Override
    public boolean isKey() {
        return keyType != 0 || isPrimaryKey();
    }

    @Override
    public boolean isComputed() {
        return isExpression();
    }

    @Override
    public String getLabel() {
        return label != null ? label : name;
    }

    @Override
    public boolean isIndexed() {
        return indexed || isKey();
    }

    @Override
    public boolean isReadOnly() {
        return isAutoIncrement() || isExpression();
    }
}
