/*
 * Describes one stored query, which lists the licence history rows of a single client, to the
 * framework base class WDDescRequeteWDR. The query's SQL text, resource id, logical name, file
 * name and the names of its three joined files are each returned by a simple accessor. initArbre
 * builds a parse tree of the same query: a SELECT of four columns, a FROM of three files and a
 * WHERE clause. The WHERE clause joins Client to Licence to EL_Licence_Compte_Histo and keeps only
 * rows whose client id equals the ParamIDClient parameter. Because the text and the tree describe
 * the same query separately, a change to one must be copied to the other.
 */
package com.quaveren.eaglelinq.wdgen;

import app.resources.ResourceIds;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_Derniere_licence1Client extends WDDescRequeteWDR {
    public GWDRREQ_Derniere_licence1Client() {}

    public GWDRREQ_Derniere_licence1Client(int i) {}

    /**
     * The SQL text joins the three files by their ids and filters on {ParamIDClient#0}. The same
     * parameter appears as ParamIDClient in initArbre, and the AS aliases here are the column
     * names the result exposes.
     */
    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public String getCodeSQLOriginal() {
        return " SELECT  EL_Licence_Compte_Histo.TimeStampCRE AS TimeStampCRE,\t EL_Licence_Compte_Histo.ActivationKey AS ActivationKey,\t EL_Licence_Compte_Histo.VersionEssai AS VersionEssai,\t Licence.DAteExpi AS DAteExpi_Li  FROM  Client,\t Licence,\t EL_Licence_Compte_Histo  WHERE   Licence.IDLicence = EL_Licence_Compte_Histo.IDLicence AND  Client.IDClient = Licence.IDClient  AND  ( Client.IDClient = {ParamIDClient#0} )";
    }

    /**
     * Links this description to its compiled resource entry in ResourceIds.RawIds.
     */
    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public int getIdWDR() {
        return ResourceIds.RawIds.req_derniere_licence1client;
    }

    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public String getNomLogique() {
        return "REQ_Derniere_licence1Client";
    }

    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public String getNomFichierWDR() {
        return "req_derniere_licence1client";
    }

    /**
     * Maps a position in the FROM list to a file name, following the order in which initArbre adds
     * the files. For example, i = 1 gives "Licence" and i = 2 gives "EL_Licence_Compte_Histo". Any
     * other nonzero value, including 3 or a negative index, reaches the default branch and returns
     * null.
     */
    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public String getNomFichier(int i) {
        // Index 0 skips the switch and falls through to "Client", the first file in FROM.
        if (i != 0) {
            switch (i) {
                case 1:
                    return "Licence";
                case 2:
                    return "EL_Licence_Compte_Histo";
                default:
                    return null;
            }
        }
        return "Client";
    }

    /**
     * Aliases equal the file names because the SQL declares no table aliases. The positions must
     * stay aligned with getNomFichier.
     */
    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public String getAliasFichier(int i) {
        if (i != 0) {
            switch (i) {
                case 1:
                    return "Licence";
                case 2:
                    return "EL_Licence_Compte_Histo";
                default:
                    return null;
            }
        }
        return "Client";
    }

    /**
     * Assembles the query tree clause by clause and adds SELECT, FROM and WHERE to the Requete in
     * SQL order. Within an expression, children are added left operand first, then right operand.
     */
    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException {
        WDDescRequeteWDR.Select select = new WDDescRequeteWDR.Select();
        select.setType(1);
        WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
        rubrique.setNom("TimeStampCRE");
        rubrique.setAlias("TimeStampCRE");
        rubrique.setNomFichier("EL_Licence_Compte_Histo");
        rubrique.setAliasFichier("EL_Licence_Compte_Histo");
        select.ajouterElement(rubrique);
        WDDescRequeteWDR.Rubrique rubrique2 = new WDDescRequeteWDR.Rubrique();
        rubrique2.setNom("ActivationKey");
        rubrique2.setAlias("ActivationKey");
        rubrique2.setNomFichier("EL_Licence_Compte_Histo");
        rubrique2.setAliasFichier("EL_Licence_Compte_Histo");
        select.ajouterElement(rubrique2);
        WDDescRequeteWDR.Rubrique rubrique3 = new WDDescRequeteWDR.Rubrique();
        rubrique3.setNom("VersionEssai");
        rubrique3.setAlias("VersionEssai");
        rubrique3.setNomFichier("EL_Licence_Compte_Histo");
        rubrique3.setAliasFichier("EL_Licence_Compte_Histo");
        select.ajouterElement(rubrique3);
        // The expiry date is the only column taken from Licence. Its alias DAteExpi_Li must match
        // the AS alias in getCodeSQLOriginal, so that the text and the tree name the result column
        // the same way.
        WDDescRequeteWDR.Rubrique rubrique4 = new WDDescRequeteWDR.Rubrique();
        rubrique4.setNom("DAteExpi");
        rubrique4.setAlias("DAteExpi_Li");
        rubrique4.setNomFichier("Licence");
        rubrique4.setAliasFichier("Licence");
        select.ajouterElement(rubrique4);
        // The three files are listed in the same order as getNomFichier's indices 0, 1 and 2.
        WDDescRequeteWDR.Clause from = new WDDescRequeteWDR.From();
        WDDescRequeteWDR.Fichier fichier = new WDDescRequeteWDR.Fichier();
        fichier.setNom("Client");
        fichier.setAlias("Client");
        from.ajouterElement(fichier);
        WDDescRequeteWDR.Fichier fichier2 = new WDDescRequeteWDR.Fichier();
        fichier2.setNom("Licence");
        fichier2.setAlias("Licence");
        from.ajouterElement(fichier2);
        WDDescRequeteWDR.Fichier fichier3 = new WDDescRequeteWDR.Fichier();
        fichier3.setNom("EL_Licence_Compte_Histo");
        fichier3.setAlias("EL_Licence_Compte_Histo");
        from.ajouterElement(fichier3);
        WDDescRequeteWDR.Requete requete = new WDDescRequeteWDR.Requete(1);
        requete.ajouterClause(select);
        requete.ajouterClause(from);
        // The top-level AND holds the whole condition text. Its two children are an inner AND of
        // the two join equalities and the client-parameter test, so the tree groups the condition
        // as (join1 AND join2) AND test.
        WDDescRequeteWDR.Expression expression = new WDDescRequeteWDR.Expression(24, "AND",
                "Licence.IDLicence = EL_Licence_Compte_Histo.IDLicence\r\n\tAND\t\tClient.IDClient = Licence.IDClient\r\n\tAND\r\n\t(\r\n\t\tClient.IDClient = {ParamIDClient}\r\n\t)");
        WDDescRequeteWDR.Expression expression2 = new WDDescRequeteWDR.Expression(24, "AND",
                "Licence.IDLicence = EL_Licence_Compte_Histo.IDLicence\r\n\tAND\t\tClient.IDClient = Licence.IDClient");
        // The first join equality links each history row to its licence through IDLicence. Both
        // operands have the alias IDLicence, so only their file names tell them apart.
        WDDescRequeteWDR.Expression expression3 = new WDDescRequeteWDR.Expression(9, "=",
                "Licence.IDLicence = EL_Licence_Compte_Histo.IDLicence");
        WDDescRequeteWDR.Rubrique rubrique5 = new WDDescRequeteWDR.Rubrique();
        rubrique5.setNom("Licence.IDLicence");
        rubrique5.setAlias("IDLicence");
        rubrique5.setNomFichier("Licence");
        rubrique5.setAliasFichier("Licence");
        expression3.ajouterElement(rubrique5);
        WDDescRequeteWDR.Rubrique rubrique6 = new WDDescRequeteWDR.Rubrique();
        rubrique6.setNom("EL_Licence_Compte_Histo.IDLicence");
        rubrique6.setAlias("IDLicence");
        rubrique6.setNomFichier("EL_Licence_Compte_Histo");
        rubrique6.setAliasFichier("EL_Licence_Compte_Histo");
        expression3.ajouterElement(rubrique6);
        expression2.ajouterElement(expression3);
        // The second join equality ties each licence to its owning client through IDClient.
        WDDescRequeteWDR.Expression expression4 = new WDDescRequeteWDR.Expression(9, "=",
                "Client.IDClient = Licence.IDClient");
        WDDescRequeteWDR.Rubrique rubrique7 = new WDDescRequeteWDR.Rubrique();
        rubrique7.setNom("Client.IDClient");
        rubrique7.setAlias("IDClient");
        rubrique7.setNomFichier("Client");
        rubrique7.setAliasFichier("Client");
        expression4.ajouterElement(rubrique7);
        WDDescRequeteWDR.Rubrique rubrique8 = new WDDescRequeteWDR.Rubrique();
        rubrique8.setNom("Licence.IDClient");
        rubrique8.setAlias("IDClient");
        rubrique8.setNomFichier("Licence");
        rubrique8.setAliasFichier("Licence");
        expression4.ajouterElement(rubrique8);
        // The inner AND is complete with both joins before it is attached to the top-level
        // expression.
        expression2.ajouterElement(expression4);
        expression.ajouterElement(expression2);
        // The parameter test compares Client.IDClient with the Parametre named ParamIDClient. That
        // name must match the placeholder in the expression text and in getCodeSQLOriginal.
        WDDescRequeteWDR.Expression expression5 = new WDDescRequeteWDR.Expression(9, "=",
                "Client.IDClient = {ParamIDClient}");
        WDDescRequeteWDR.Rubrique rubrique9 = new WDDescRequeteWDR.Rubrique();
        rubrique9.setNom("Client.IDClient");
        rubrique9.setAlias("IDClient");
        rubrique9.setNomFichier("Client");
        rubrique9.setAliasFichier("Client");
        expression5.ajouterElement(rubrique9);
        WDDescRequeteWDR.Parametre parametre = new WDDescRequeteWDR.Parametre();
        parametre.setNom("ParamIDClient");
        expression5.ajouterElement(parametre);
        expression.ajouterElement(expression5);
        // The WHERE clause wraps only the top-level expression, which already contains every
        // condition.
        WDDescRequeteWDR.Clause where = new WDDescRequeteWDR.Where();
        where.ajouterElement(expression);
        requete.ajouterClause(where);
        return requete;
    }
}
