/*
 * Resolves a value across two link hops. A source column value finds a row in a root table by its
 * link column, that row's link value finds a row in a chain table, and the chain table's named
 * column gives the result. Tables are looked up by name in the HF context, first as a file and
 * then as a query, and names are lowercased with the French locale and normalized. Field-name
 * access and getField work on the chain column, while the inherited tableName and fieldName remain
 * the source side.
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

public class ChainedField extends LinkedField {
    public String chainTable;
    public String chainLink;
    public String chainFieldName;

    /**
     * Each argument is split on '.' or ':'. fname needs at least two parts and link and chain at
     * least three, and chain is parsed only when link was. Extra parts are ignored and missing
     * ones leave the names null. "Cmd.Client", "Client.Id.Groupe", "Groupe.Id.Nom" searches client
     * rows by id for the source value, then groupe rows by id for that row's groupe value, and
     * reads nom.
     */
    public ChainedField(String fname, String link, String chain) {
        super();
        chainTable=null;
        chainLink=null;
        chainFieldName=null;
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

                    if (chain!=null) {
                        tf = chain.split("[\\.:]");
                        if (tf.length>2) {
                            chainTable=StringUtils.normalize(tf[0].toLowerCase(Locale.FRENCH));
                            chainLink=StringUtils.normalize(tf[1].toLowerCase(Locale.FRENCH));
                            chainFieldName=StringUtils.normalize(tf[2].toLowerCase(Locale.FRENCH));
                        }
                    }
                }
            }
        }
    }

    /**
     * Names are stored as given, without the lowercasing and normalizing that the parsing
     * constructor applies.
     */
    public ChainedField(String table, String field, String root, String linkField, String linkFieldName, String chainTable, String chainLink, String chainFieldName) {
        this.tableName=table;
        this.fieldName=field;
        this.rootTable=root;
        this.linkField=linkField;
        this.linkFieldName=linkFieldName;
        this.chainTable=chainTable;
        this.chainLink=chainLink;
        this.chainFieldName=chainFieldName;
    }

    @Override
    public void setFieldName(String fieldName) {
        // Only the chain column name changes. enabled then reflects whether the chain table exists
        // and has that column, and the alias is dropped so getName falls back to the qualified
        // name.
        this.chainFieldName = StringUtils.normalize(fieldName.toLowerCase(Locale.FRENCH));
        WDHF_Fichier table=(WDHF_Fichier)getTable();
        setEnabled(table!=null && table.getRubriqueByName(fieldName)!=null);
        alias=null;
    }

    @Override
    public String getFieldName() {
        return chainFieldName;
    }

    @Override
    public DataField getField() {
        WDHF_Fichier table = (WDHF_Fichier)getTable();
        if (table!=null)
            return table.getRubriqueByName(chainFieldName);
        return null;
    }

    @Override
    public WDObjet getValue() {
        WDHF_Fichier src=(WDHF_Fichier)findTable();
        if (src!=null) {
            AnalysisField srcCol=(AnalysisField)src.getRubriqueByName(fieldName);
            if (srcCol!=null) {
                WDHF_Fichier root=findRootTableObject();
                if (root!=null) {
                    AnalysisField link=(AnalysisField)root.getRubriqueByName(linkField);
                    if (link!=null) {
                        AnalysisField slink=(AnalysisField)root.getRubriqueByName(linkFieldName);
                        if (slink!=null) {
                            WDHF_Fichier chain=(WDHF_Fichier)getTable();
                            if (chain!=null) {
                                AnalysisField clink=(AnalysisField)chain.getRubriqueByName(chainLink);
                                if (clink!=null) {
                                    AnalysisField schain=(AnalysisField)chain.getRubriqueByName(chainFieldName);
                                    if (schain!=null) {
                                        // The handle from _HSauvePosition on the root link column
                                        // is passed to WDHF_Manager.K once the lookups are over,
                                        // and only when it is non-negative; the chain table's
                                        // handle is treated the same way.
                                        int sh=root._HSauvePosition(link, 0);
                                        WDObjet value=srcCol.getValeur();
                                        boolean found=root._HLitRecherche(link, value, true, true, 0);
                                        WDObjet result=null;
                                        if (found && root.getHTrouve()) {
                                            int sh2=chain._HSauvePosition(clink, 0);
                                            // The chain table is searched only after a root hit,
                                            // using the root row's linkFieldName value as the key
                                            // on chainLink.
                                            if (chain._HLitRecherche(clink, slink.getValeur(), true, true, 0) && chain.getHTrouve()) {
                                                result=schain.getValeur();
                                            }
                                            if (sh2>=0)
                                                WDHF_Manager.K(sh2,0);
                                        } else if (isEmptyValue(value)) {
                                            result=new WDChaine();
                                        }
                                        if (sh>=0)
                                            WDHF_Manager.K(sh,0);
                                        if (result!=null)
                                            return result;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any table or column is missing, or when a lookup finds nothing for a
        // non-empty source value.
        return EMPTY;
    }

    @Override
    public String getQualifiedName() {
        // The layout is "table.field", a tab, "root.link.linkName", a tab, then
        // "chain.chainLink.chainName".
        StringBuffer sb = new StringBuffer(tableName);
        sb.append(".").append(fieldName);
        sb.append("\t");
        sb.append(rootTable);
        sb.append(".").append(linkField);
        sb.append(".").append(linkFieldName);
        sb.append("\t");
        sb.append(chainTable);
        sb.append(".").append(chainLink);
        sb.append(".").append(chainFieldName);
        return sb.toString();
    }

    @Override
    public DataFile getTable() {
        // getTable resolves chainTable, so getField and setFieldName act on the chain table.
        // findTable still resolves the inherited tableName.
        WDHF_Fichier table = WDHF_Contexte.V0().p0(chainTable);
        if (table!=null)
            return table;
        HfQuery q=WDHF_Contexte.m0(true).A0(chainTable);
        if (q!=null)
            return q;
        return null;
    }

    public final WDHF_Fichier findRootTableObject() {
        // Same file-then-query lookup as getTable, but on rootTable. Returning the HfQuery as a
        // WDHF_Fichier means HfQuery is a subtype of it.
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
        chainTable=null;
        chainLink=null;
        chainFieldName=null;
    }
}
