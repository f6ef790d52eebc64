/*
 * Reads a field through one link. The source column value (tableName.fieldName) is searched in a
 * root table's linkField column, and the found row's linkFieldName column gives the value.
 * isMultiple returns true, so TableField.assignValue never writes through it. ChainedField adds a
 * second hop on top of this.
 */
package app.fieldref;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.WDHF_Fichier;

import java.util.Locale;

import app.util.StringUtils;

import db.query.AnalysisField;
import db.query.DataField;
import db.query.DataFile;

import hf.query.HfQuery;

public class LinkedField extends TableField {
    public String rootTable;
    public String linkField;
    public String linkFieldName;

    /**
     * Leaves all three link names null; the ChainedField parsing constructor starts from here.
     */
    public LinkedField() {
        super();
        rootTable=null;
        linkField=null;
        linkFieldName=null;
    }

    /**
     * fname needs two parts and link at least three (root table, link column, value column);
     * otherwise the missing names stay null. Unlike TableField(String), no [n] suffix is parsed,
     * so index stays 0. "Cmd:Client" with "Client.Id.Nom" reads nom from the client row whose id
     * equals the source value.
     */
    public LinkedField(String fname, String link) {
        super();
        rootTable=null;
        linkField=null;
        linkFieldName=null;
        if (fname==null)
            return;
        String[] tf = fname.split("[\\.:]");
        if (tf.length>1) {
            tableName=StringUtils.normalize(tf[0].toLowerCase(Locale.FRENCH));
            fieldName=StringUtils.normalize(tf[1].toLowerCase(Locale.FRENCH));

            if (link!=null) {
                tf = link.split("[\\.:]");
                if (tf.length>2) {
                    rootTable=StringUtils.normalize(tf[0].toLowerCase(Locale.FRENCH));
                    linkField=StringUtils.normalize(tf[1].toLowerCase(Locale.FRENCH));
                    linkFieldName=StringUtils.normalize(tf[2].toLowerCase(Locale.FRENCH));
                }
            }
        }
    }

    /**
     * TableField() runs implicitly first, setting enabled to true and index to 0. The names are
     * then stored verbatim, without normalizing.
     */
    public LinkedField(String table, String field, String root, String linkField, String linkFieldName) {
        this.tableName=table;
        this.fieldName=field;
        this.rootTable=root;
        this.linkField=linkField;
        this.linkFieldName=linkFieldName;
    }

    @Override
    public void setFieldName(String fieldName) {
        // Changes the column read from the root table; the source fieldName is unaffected.
        this.linkFieldName = StringUtils.normalize(fieldName.toLowerCase(Locale.FRENCH));
        WDHF_Fichier table=(WDHF_Fichier)getTable();
        setEnabled(table!=null && table.getRubriqueByName(fieldName)!=null);
        alias=null;
    }

    @Override
    public boolean isMultiple() {
        // A true result makes TableField.assignValue skip the write, so linked references are
        // read-only through that path.
        return true;
    }

    @Override
    public String getFieldName() {
        return linkFieldName;
    }

    @Override
    public DataField getField() {
        // The column is resolved in the root table returned by getTable, not in the source table.
        WDHF_Fichier table = (WDHF_Fichier)getTable();
        if (table!=null)
            return table.getRubriqueByName(linkFieldName);
        return null;
    }

    @Override
    public WDObjet getValue() {
        WDObjet value=null;
        WDHF_Fichier src=(WDHF_Fichier)findTable();
        if (src!=null) {
            AnalysisField srcCol=(AnalysisField)src.getRubriqueByName(fieldName);
            if (srcCol!=null) {
                // src is reused to hold the root table. link and slink are both looked up there,
                // while srcCol still belongs to the source table.
                src=(WDHF_Fichier)getTable();
                if (src!=null) {
                    AnalysisField link=(AnalysisField)src.getRubriqueByName(linkField);
                    if (link!=null) {
                        AnalysisField slink=(AnalysisField)src.getRubriqueByName(linkFieldName);
                        if (slink!=null) {
                            // The handle from _HSauvePosition is passed to WDHF_Manager.K after
                            // the search, and only when it is non-negative.
                            int sh=src._HSauvePosition(link, 0);
                            value=srcCol.getValeur();
                            // A hit returns the root row's linkFieldName value. A miss with an
                            // empty source value returns an empty string, and any other miss sets
                            // null so the method falls through to EMPTY.
                            if (src._HLitRecherche(link, value, true, true, 0) && src.getHTrouve()) {
                                value=slink.getValeur();
                            } else if (isEmptyValue(value)) {
                                value=new WDChaine();
                            } else {
                                value=null;
                            }
                            if (sh>=0)
                                WDHF_Manager.K(sh,0);
                            if (value!=null)
                                return value;
                        }
                    }
                }
            }
        }
        return EMPTY;
    }

    @Override
    public String getQualifiedName() {
        // The layout is "table.field", a tab, then "root.link.linkName".
        StringBuffer sb = new StringBuffer(tableName);
        sb.append(".").append(fieldName);
        sb.append("\t");
        sb.append(rootTable);
        sb.append(".").append(linkField);
        sb.append(".").append(linkFieldName);
        return sb.toString();
    }

    @Override
    public DataFile getTable() {
        // Overriding getTable moves getField and setFieldName to rootTable. findTable is final in
        // the base and keeps resolving tableName.
        WDHF_Fichier table = WDHF_Contexte.V0().p0(rootTable);
        if (table!=null)
            return table;
        HfQuery q=WDHF_Contexte.m0(true).A0(rootTable);
        if (q!=null)
            return q;
        return null;
    }

    @Override
    public void release() {
        super.release();
        rootTable=null;
        linkField=null;
        linkFieldName=null;
    }
}
