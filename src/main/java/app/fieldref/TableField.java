/*
 * Holds a reference to one column of an HF file or query, by lowercased and normalized table and
 * field names, and reads, writes or iterates that column. Each read, write or browse resolves the
 * table by name (file lookup first, then query) and then the column by name. Nothing is cached, so
 * a missing table or column yields EMPTY, null or a no-op. An optional [n] suffix on the field
 * name selects an element by index, and an alias replaces the qualified name as display name.
 */
package app.fieldref;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Fichier;

import java.util.Locale;

import convert.ConverterUtils;
import app.util.StringUtils;

import db.query.AnalysisField;
import db.query.DataField;
import db.query.DataFile;

import hf.query.HfQuery;

public class TableField implements FieldRef {
    public boolean enabled;
    public String tableName;
    public String fieldName;
    public String alias;
    public int index;

    public TableField() {
        tableName=null;
        fieldName=null;
        index=0;
        enabled=true;
    }

    /**
     * "Table.Field" or "Table:Field" fills both names. A bare name is not lowercased; it is
     * resolved through WDIndirection.get2, and on success the table and field come from the
     * returned column while the parsed index is kept.
     */
    public TableField(String fname) {
        this();
        if (fname==null) return;
        String[] tf = fname.split("[\\.:]");
        if (tf.length>1) {
            tableName=StringUtils.normalize(tf[0].toLowerCase(Locale.FRENCH));
            parseIndexedName(StringUtils.normalize(tf[1].toLowerCase(Locale.FRENCH)));
        } else {
            parseIndexedName(fname);
            // L'alias est-il connu ?
            AnalysisField r = (AnalysisField)WDIndirection.get2(fieldName,6);
            if (r!=null) {
                String tName=r.dataFile.getNomLogiqueFichier();
                tableName=StringUtils.normalize(tName.toLowerCase(Locale.FRENCH));
                fieldName=StringUtils.normalize(r.name.toLowerCase(Locale.FRENCH));
            } else {
                fieldName=null; // Le nom est valide mais le champ ne peut pas être récupéré.
            }
        }
    }

    /**
     * Unlike the parsing constructor, the table name is stored as given and only the field's [n]
     * suffix is parsed. field must be non-null.
     */
    public TableField(String table, String field) {
        fieldName=null;
        index=0;
        enabled=true;
        tableName=table;
        parseIndexedName(field);
    }

    /**
     * "prix[3]" sets index 3 and fieldName "prix". "[3]" stays whole because the bracket must
     * follow at least one character, and "prix[3" stays whole without a closing bracket. Without a
     * suffix, index keeps its previous value.
     */
    public final void parseIndexedName(String fname) {
        int e=fname.indexOf('[');
        if (e>0 && fname.endsWith("]")) {
            index=ConverterUtils.toInt(fname.substring(e+1,fname.length()-1));
            fname=fname.substring(0,e);
        }
        fieldName=fname;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public final String getTableName() {
        return tableName;
    }

    public DataFile getTable() {
        return findTable();
    }

    @Override
    public void setTableName(String tableName) {
        this.tableName = StringUtils.normalize(tableName.toLowerCase(Locale.FRENCH));
        // enabled follows whether the new name resolves to a file or a query.
        setEnabled(findTable()!=null);
        alias=null;
    }

    @Override
    public String getFieldName() {
        return fieldName;
    }

    @Override
    public void setFieldName(String fieldName) {
        this.fieldName = StringUtils.normalize(fieldName.toLowerCase(Locale.FRENCH));
        WDHF_Fichier table=(WDHF_Fichier)getTable();
        setEnabled(table!=null && table.getRubriqueByName(fieldName)!=null);
        alias=null;
    }

    public String getQualifiedName() {
        return tableName + "." + fieldName;
    }

    @Override
    public DataField getField() {
        return resolveField();
    }

    public void setAlias(String name) {
        alias=name;
    }

    @Override
    public DataField resolveField() {
        WDHF_Fichier table=(WDHF_Fichier)findTable();
        DataField rub;
        if (table!=null
                && (rub=table.getRubriqueByName(fieldName))!=null)
            return rub;
        return null;
    }

    @Override
    public final DataFile findTable() {
        // Files are tried first, so a file and a query with the same name resolve to the file.
        WDHF_Fichier table = WDHF_Contexte.V0().p0(tableName);
        if (table!=null)
            return table;
        HfQuery query=WDHF_Contexte.m0(true).A0(tableName);
        if (query!=null)
            return query;
        return null;
    }

    @Override
    public IWDParcours browse(boolean order, String indexDef, int nbField, boolean open) {
        IWDParcours tout=null;
        WDHF_Fichier table=(WDHF_Fichier)findTable();
        AnalysisField fi=(AnalysisField)resolveField();
        if (table!=null && fi!=null) {
            // A query that is not initialised yet is executed with empty arguments, so browsing a
            // query needs no earlier run.
            if (table.isRequete()) {
                HfQuery query = (HfQuery)table;
                if (!query.isInit())
                    query.executer("", 0, null, false);
            }
            // The index definition is used only when it is non-empty and nbField is positive;
            // otherwise the iteration runs on the column alone, with the same order flag.
            if (!StringUtils.isEmpty(indexDef) && nbField>0)
                tout=WDParcoursFichier.pourTout(table,fi, new WDChaine(indexDef), nbField, order);
            else
                tout=WDParcoursFichier.pourTout(table,fi, order);
            if (open) {
                ((WDParcoursFichier)tout).j=true;
            }
        }
        // null when the table or the column cannot be resolved.
        return tout;
    }

    @Override
    public void applyValue(WDObjet dest) {
        dest.setValeur(getValue());
    }

    @Override
    public void assignValue(WDObjet source) {
        // Writes are skipped for multiple references, unresolved columns and computed columns.
        if (!isMultiple()) {
            DataField fi=resolveField();
            if (fi!=null && !fi.isComputed())
                ((WDObjet)fi).setValeur(source);
        }
    }

    @Override
    public boolean isMultiple() {
        return false;
    }

    @Override
    public WDObjet getValue() {
        DataField f=resolveField();
        if (f==null) return EMPTY;
        // A positive index, or a key column, is read through get. With index 0 a key reads get(1),
        // and index 2 reads get(2) on any column. Other columns read getValeur.
        if (index>0 || f.isKey())
            return ((WDObjet)f).get(index>0 ? index : 1);
        return ((WDObjet)f).getValeur();
    }

    @Override
    public String getName() {
        // setTableName and setFieldName reset alias to null, so the qualified name returns after a
        // rename.
        if (alias!=null)
            return alias;
        return getQualifiedName();
    }

    public final boolean isEmptyValue(WDObjet src) {
        // Null, HF-null, numeric zero and the empty string all count as empty. LinkedField and
        // ChainedField rely on this to return "" instead of EMPTY for an unset source.
        if (src==null || src.isValeurNull(false)) return true;
        if (src.isNumerique() && src.getInt()==0) return true;
        if (src.getString().equals("")) return true;
        return false;
    }

    @Override
    public void release() {
        tableName=null;
        fieldName=null;
        alias=null;
    }

    @Override
    public boolean matches(String table) {
        return matchesTable(table);
    }

    @Override
    public boolean matchesTable(String table) {
        // Null or empty names never match. Otherwise the file returned for table matches when
        // StringUtils.compare of its logical name against tableName returns 0.
        if (table==null || table.equals("")) return false;
        WDHF_Fichier d = WDHF_Contexte.V0().G(table, false);
        return (d!=null && StringUtils.compare(d.getNomLogiqueFichier(),tableName,20)==0);
    }
}
