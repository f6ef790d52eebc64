/*
 * Describes one stored query over EL_Graphique to the framework base class: symbol, day stamp and
 * curve for rows dated on or after a Param_Date parameter, excluding the symbol 'EL_BULLE' and
 * sorted by Symbol. The accessors return the SQL text, resource id, names and the single file.
 * initArbre rebuilds the same query as a tree of SELECT, FROM, WHERE and ORDER BY clauses. The
 * text and the tree must be kept in step by hand.
 */
package com.quaveren.eaglelinq.wdgen;

import app.resources.ResourceIds;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_ELCourbes extends WDDescRequeteWDR {
    public GWDRREQ_ELCourbes() {}

    public GWDRREQ_ELCourbes(int i) {}

    /**
     * The SQL text filters by date and by one excluded symbol, then sorts ascending on Symbol.
     * Param_Date corresponds to the Parametre of the same name in initArbre.
     */
    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public String getCodeSQLOriginal() {
        return " SELECT  EL_Graphique.Symbol AS Symbol,\t EL_Graphique.DayStamp AS DayStamp,\t EL_Graphique.Courbe AS Courbe  FROM  EL_Graphique  WHERE   EL_Graphique.DayStamp >= {Param_Date#0} AND\tEL_Graphique.Symbol <> 'EL_BULLE'  ORDER BY  Symbol ASC";
    }

    /**
     * Links this description to its compiled resource entry in ResourceIds.RawIds.
     */
    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public int getIdWDR() {
        return ResourceIds.RawIds.req_elcourbes;
    }

    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public String getNomLogique() {
        return "REQ_ELCourbes";
    }

    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public String getNomFichierWDR() {
        return "req_elcourbes";
    }

    /**
     * Only one file is queried, so index 0 is the only position that has a name. For example, i =
     * 1 returns null.
     */
    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public String getNomFichier(int i) {
        if (i != 0) {
            return null;
        }
        return "EL_Graphique";
    }

    /**
     * Mirrors getNomFichier, because the SQL gives EL_Graphique no alias.
     */
    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public String getAliasFichier(int i) {
        if (i != 0) {
            return null;
        }
        return "EL_Graphique";
    }

    /**
     * Adds the clauses in SQL order: SELECT, FROM, WHERE and then ORDER BY. Each WHERE comparison
     * lists the column operand before the value operand.
     */
    @Override // fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR
    public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException {
        WDDescRequeteWDR.Select select = new WDDescRequeteWDR.Select();
        select.setType(1);
        WDDescRequeteWDR.Rubrique rubrique = new WDDescRequeteWDR.Rubrique();
        rubrique.setNom("Symbol");
        rubrique.setAlias("Symbol");
        rubrique.setNomFichier("EL_Graphique");
        rubrique.setAliasFichier("EL_Graphique");
        select.ajouterElement(rubrique);
        WDDescRequeteWDR.Rubrique rubrique2 = new WDDescRequeteWDR.Rubrique();
        rubrique2.setNom("DayStamp");
        rubrique2.setAlias("DayStamp");
        rubrique2.setNomFichier("EL_Graphique");
        rubrique2.setAliasFichier("EL_Graphique");
        select.ajouterElement(rubrique2);
        WDDescRequeteWDR.Rubrique rubrique3 = new WDDescRequeteWDR.Rubrique();
        rubrique3.setNom("Courbe");
        rubrique3.setAlias("Courbe");
        rubrique3.setNomFichier("EL_Graphique");
        rubrique3.setAliasFichier("EL_Graphique");
        select.ajouterElement(rubrique3);
        WDDescRequeteWDR.Clause from = new WDDescRequeteWDR.From();
        WDDescRequeteWDR.Fichier fichier = new WDDescRequeteWDR.Fichier();
        fichier.setNom("EL_Graphique");
        fichier.setAlias("EL_Graphique");
        from.ajouterElement(fichier);
        WDDescRequeteWDR.Requete requete = new WDDescRequeteWDR.Requete(1);
        requete.ajouterClause(select);
        requete.ajouterClause(from);
        // The AND node carries the combined condition text. Its two children are the date
        // comparison and the symbol exclusion.
        WDDescRequeteWDR.Expression expression = new WDDescRequeteWDR.Expression(24, "AND",
                "EL_Graphique.DayStamp >= {Param_Date}\r\n\tAND\tEL_Graphique.Symbol <> 'EL_BULLE'");
        // Keeps rows whose DayStamp is not earlier than the bound parameter. Rows that fall
        // exactly on Param_Date are included.
        WDDescRequeteWDR.Expression expression2 = new WDDescRequeteWDR.Expression(14, ">=",
                "EL_Graphique.DayStamp >= {Param_Date}");
        WDDescRequeteWDR.Rubrique rubrique4 = new WDDescRequeteWDR.Rubrique();
        rubrique4.setNom("EL_Graphique.DayStamp");
        rubrique4.setAlias("DayStamp");
        rubrique4.setNomFichier("EL_Graphique");
        rubrique4.setAliasFichier("EL_Graphique");
        expression2.ajouterElement(rubrique4);
        // The parameter name must equal the {Param_Date} placeholder in the expression text.
        WDDescRequeteWDR.Parametre parametre = new WDDescRequeteWDR.Parametre();
        parametre.setNom("Param_Date");
        expression2.ajouterElement(parametre);
        expression.ajouterElement(expression2);
        // Drops every row whose symbol is exactly 'EL_BULLE'. The literal is stored without its
        // quotes through setValeur.
        WDDescRequeteWDR.Expression expression3 = new WDDescRequeteWDR.Expression(10, "<>",
                "EL_Graphique.Symbol <> 'EL_BULLE'");
        WDDescRequeteWDR.Rubrique rubrique5 = new WDDescRequeteWDR.Rubrique();
        rubrique5.setNom("EL_Graphique.Symbol");
        rubrique5.setAlias("Symbol");
        rubrique5.setNomFichier("EL_Graphique");
        rubrique5.setAliasFichier("EL_Graphique");
        expression3.ajouterElement(rubrique5);
        WDDescRequeteWDR.Literal literal = new WDDescRequeteWDR.Literal();
        literal.setValeur("EL_BULLE");
        literal.setTypeWL(19);
        expression3.ajouterElement(literal);
        expression.ajouterElement(expression3);
        WDDescRequeteWDR.Clause where = new WDDescRequeteWDR.Where();
        where.ajouterElement(expression);
        requete.ajouterClause(where);
        // This sort entry corresponds to ORDER BY Symbol ASC in getCodeSQLOriginal, so a change to
        // the sort direction has to be made in both places.
        WDDescRequeteWDR.Clause orderBy = new WDDescRequeteWDR.OrderBy();
        WDDescRequeteWDR.Rubrique rubrique6 = new WDDescRequeteWDR.Rubrique();
        rubrique6.setNom("Symbol");
        rubrique6.setAlias("Symbol");
        rubrique6.setNomFichier("EL_Graphique");
        rubrique6.setAliasFichier("EL_Graphique");
        rubrique6.ajouterOption(EWDOptionRequete.TRI, "0");
        rubrique6.ajouterOption(EWDOptionRequete.INDEX_RUB, "0");
        orderBy.ajouterElement(rubrique6);
        requete.ajouterClause(orderBy);
        return requete;
    }
}
