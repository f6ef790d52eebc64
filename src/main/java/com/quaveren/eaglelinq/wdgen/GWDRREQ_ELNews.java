/*
 * Describes one stored query that returns the title, text, image, image flag and timestamp of
 * EL_Blog rows whose Blog_Actif equals 1, in descending TimeStamp order. The accessors give the
 * SQL text, resource id, names and the single queried file. initArbre rebuilds the same query as
 * SELECT, FROM, WHERE and ORDER BY nodes. The text and the tree are maintained separately and must
 * describe the same query.
 */
package com.quaveren.eaglelinq.wdgen;

import app.resources.ResourceIds;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_ELNews extends WDDescRequeteWDR {
    public GWDRREQ_ELNews() {}

    public GWDRREQ_ELNews(int i) {}

    /**
     * The query has no parameter. It uses the constant 1 on Blog_Actif and sorts descending on the
     * TimeStamp alias.
     */
    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public String getCodeSQLOriginal() {
        return " SELECT  EL_Blog.TimeStamp AS TimeStamp,\t EL_Blog.Blog_texte AS Blog_texte,\t EL_Blog.Blog_Image AS Blog_Image,\t EL_Blog.Blog_ImageFlag AS Blog_ImageFlag,\t EL_Blog.Blog_titre AS Blog_titre  FROM  EL_Blog  WHERE   EL_Blog.Blog_Actif = 1  ORDER BY  TimeStamp DESC";
    }

    /**
     * Links this description to its compiled resource entry in ResourceIds.RawIds.
     */
    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public int getIdWDR() {
        return ResourceIds.RawIds.req_elnews;
    }

    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public String getNomLogique() {
        return "REQ_ELNews";
    }

    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public String getNomFichierWDR() {
        return "req_elnews";
    }

    /**
     * EL_Blog is the only file, so any index other than 0, such as 1 or -1, returns null.
     */
    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public String getNomFichier(int i) {
        if (i != 0) {
            return null;
        }
        return "EL_Blog";
    }

    /**
     * Returns the same value as getNomFichier, because the SQL declares no alias for EL_Blog.
     */
    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public String getAliasFichier(int i) {
        if (i != 0) {
            return null;
        }
        return "EL_Blog";
    }

    /**
     * The five SELECT columns are added in the order in which they appear in the SQL text, before
     * the FROM, WHERE and ORDER BY clauses.
     */
    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException {
        WDDescRequeteWDR.Select select = new WDDescRequeteWDR.Select();
        select.setType(1);
        WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
        rubrique.setNom("TimeStamp");
        rubrique.setAlias("TimeStamp");
        rubrique.setNomFichier("EL_Blog");
        rubrique.setAliasFichier("EL_Blog");
        select.ajouterElement(rubrique);
        WDDescRequeteWDR.Rubrique rubrique2 = new WDDescRequeteWDR.Rubrique();
        rubrique2.setNom("Blog_texte");
        rubrique2.setAlias("Blog_texte");
        rubrique2.setNomFichier("EL_Blog");
        rubrique2.setAliasFichier("EL_Blog");
        select.ajouterElement(rubrique2);
        WDDescRequeteWDR.Rubrique rubrique3 = new WDDescRequeteWDR.Rubrique();
        rubrique3.setNom("Blog_Image");
        rubrique3.setAlias("Blog_Image");
        rubrique3.setNomFichier("EL_Blog");
        rubrique3.setAliasFichier("EL_Blog");
        select.ajouterElement(rubrique3);
        WDDescRequeteWDR.Rubrique rubrique4 = new WDDescRequeteWDR.Rubrique();
        rubrique4.setNom("Blog_ImageFlag");
        rubrique4.setAlias("Blog_ImageFlag");
        rubrique4.setNomFichier("EL_Blog");
        rubrique4.setAliasFichier("EL_Blog");
        select.ajouterElement(rubrique4);
        WDDescRequeteWDR.Rubrique rubrique5 = new WDDescRequeteWDR.Rubrique();
        rubrique5.setNom("Blog_titre");
        rubrique5.setAlias("Blog_titre");
        rubrique5.setNomFichier("EL_Blog");
        rubrique5.setAliasFichier("EL_Blog");
        select.ajouterElement(rubrique5);
        WDDescRequeteWDR.Clause from = new WDDescRequeteWDR.From();
        WDDescRequeteWDR.Fichier fichier = new WDDescRequeteWDR.Fichier();
        fichier.setNom("EL_Blog");
        fichier.setAlias("EL_Blog");
        from.ajouterElement(fichier);
        WDDescRequeteWDR.Requete requete = new WDDescRequeteWDR.Requete(1);
        requete.ajouterClause(select);
        requete.ajouterClause(from);
        // The filter is a single equality, so the WHERE clause needs no AND node. The column is
        // the left operand and the literal is the right one.
        WDDescRequeteWDR.Expression expression = new WDDescRequeteWDR.Expression(9, "=", "EL_Blog.Blog_Actif = 1");
        WDDescRequeteWDR.Rubrique rubrique6 = new WDDescRequeteWDR.Rubrique();
        rubrique6.setNom("EL_Blog.Blog_Actif");
        rubrique6.setAlias("Blog_Actif");
        rubrique6.setNomFichier("EL_Blog");
        rubrique6.setAliasFichier("EL_Blog");
        expression.ajouterElement(rubrique6);
        WDDescRequeteWDR.Literal literal = new WDDescRequeteWDR.Literal();
        // The constant is stored as the text "1", matching the literal 1 in getCodeSQLOriginal.
        literal.setValeur("1");
        literal.setTypeWL(1);
        expression.ajouterElement(literal);
        WDDescRequeteWDR.Clause where = new WDDescRequeteWDR.Where();
        where.ajouterElement(expression);
        requete.ajouterClause(where);
        // This sort entry corresponds to ORDER BY TimeStamp DESC in the SQL text. Its direction
        // must be changed in both places together.
        WDDescRequeteWDR.Clause orderBy = new WDDescRequeteWDR.OrderBy();
        WDDescRequeteWDR.Rubrique rubrique7 = new WDDescRequeteWDR.Rubrique();
        rubrique7.setNom("TimeStamp");
        rubrique7.setAlias("TimeStamp");
        rubrique7.setNomFichier("EL_Blog");
        rubrique7.setAliasFichier("EL_Blog");
        rubrique7.ajouterOption(EWDOptionRequete.TRI, "1");
        rubrique7.ajouterOption(EWDOptionRequete.INDEX_RUB, "0");
        orderBy.ajouterElement(rubrique7);
        requete.ajouterClause(orderBy);
        return requete;
    }
}
