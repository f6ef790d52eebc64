/*
 * Describes one stored query that returns the IDClient of every Mobile row whose IDClient equals
 * the Param_IDClient parameter. The accessors give the SQL text, resource id, names and the single
 * file. initArbre rebuilds the same query as SELECT, FROM and WHERE nodes.
 */
package com.quaveren.eaglelinq.wdgen;

import app.resources.ResourceIds;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_MobilePour1Client extends WDDescRequeteWDR {
    public GWDRREQ_MobilePour1Client() {}

    public GWDRREQ_MobilePour1Client(int i) {}

    /**
     * Every returned value equals the parameter, so the only information the result carries is the
     * number of matching Mobile rows.
     */
    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public String getCodeSQLOriginal() {
        return " SELECT  Mobile.IDClient AS IDClient  FROM  Mobile  WHERE   Mobile.IDClient = {Param_IDClient#0}";
    }

    /**
     * Links this description to its compiled resource entry in ResourceIds.RawIds.
     */
    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public int getIdWDR() {
        return ResourceIds.RawIds.req_mobilepour1client;
    }

    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public String getNomLogique() {
        return "REQ_MobilePour1Client";
    }

    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public String getNomFichierWDR() {
        return "req_mobilepour1client";
    }

    /**
     * Mobile is the only file, so index 0 is the only position that returns a name, and any other
     * index returns null.
     */
    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public String getNomFichier(int i) {
        if (i != 0) {
            return null;
        }
        return "Mobile";
    }

    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public String getAliasFichier(int i) {
        if (i != 0) {
            return null;
        }
        return "Mobile";
    }

    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException {
        WDDescRequeteWDR.Select select = new WDDescRequeteWDR.Select();
        select.setType(1);
        WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
        rubrique.setNom("IDClient");
        rubrique.setAlias("IDClient");
        rubrique.setNomFichier("Mobile");
        rubrique.setAliasFichier("Mobile");
        select.ajouterElement(rubrique);
        WDDescRequeteWDR.Clause from = new WDDescRequeteWDR.From();
        WDDescRequeteWDR.Fichier fichier = new WDDescRequeteWDR.Fichier();
        fichier.setNom("Mobile");
        fichier.setAlias("Mobile");
        from.ajouterElement(fichier);
        WDDescRequeteWDR.Requete requete = new WDDescRequeteWDR.Requete(1);
        requete.ajouterClause(select);
        requete.ajouterClause(from);
        // The column operand is added before the parameter operand. The parameter name
        // Param_IDClient, with its underscore, must match both the placeholder in this expression
        // text and the one in getCodeSQLOriginal.
        WDDescRequeteWDR.Expression expression = new WDDescRequeteWDR.Expression(9, "=",
                "Mobile.IDClient = {Param_IDClient}");
        WDDescRequeteWDR.Rubrique rubrique2 = new WDDescRequeteWDR.Rubrique();
        rubrique2.setNom("Mobile.IDClient");
        rubrique2.setAlias("IDClient");
        rubrique2.setNomFichier("Mobile");
        rubrique2.setAliasFichier("Mobile");
        expression.ajouterElement(rubrique2);
        WDDescRequeteWDR.Parametre parametre = new WDDescRequeteWDR.Parametre();
        parametre.setNom("Param_IDClient");
        expression.ajouterElement(parametre);
        WDDescRequeteWDR.Clause where = new WDDescRequeteWDR.Where();
        where.ajouterElement(expression);
        requete.ajouterClause(where);
        return requete;
    }
}
