/*
 * Describes a fixed read query that selects eight columns from EL_BestOfTrades and orders the rows
 * by RendementAn; the SQL text in getCodeSQLOriginal sorts that column descending. initArbre
 * builds the same query as a tree of nodes: a Requete holding a SELECT, a FROM and an ORDER BY
 * clause. The name, resource id and table lookups tell the WDDescRequeteWDR base which query and
 * table this object describes. No fields are kept, and each initArbre call builds a new tree.
 */
package com.quaveren.eaglelinq.wdgen;

import app.resources.ResourceIds;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_BestOfTrades extends WDDescRequeteWDR
{
public GWDRREQ_BestOfTrades()
{
}

@Override
public String getNomLogique()
{
return "REQ_BestOfTrades";
}

@Override
public int getIdWDR()
{
// The field name and the string returned by getNomFichierWDR are both the lowercase form of the
// logical name from getNomLogique.
return ResourceIds.RawIds.req_bestoftrades;
}

@Override
public String getNomFichierWDR()
{
return "req_bestoftrades";
}

@Override
public Requete initArbre() throws WDInvalidSQLException
{
// Every Rubrique below sets both its table name and its table alias to EL_BestOfTrades, matching
// the alias that the FROM clause declares.
Requete la_requete_0 = new Requete(1);
Select la_clause_SELECT_1 = new Select();
la_clause_SELECT_1.setType(1);
Rubrique la_rubrique_2 = new Rubrique();
la_rubrique_2.setNom("Symbol");
la_rubrique_2.setAlias("Symbol");
la_rubrique_2.setNomFichier("EL_BestOfTrades");
la_rubrique_2.setAliasFichier("EL_BestOfTrades");
// Columns are added in the same order as the column list in getCodeSQLOriginal: Symbol, Strike,
// Expiration, OTMP, RendementAn, AverageCost, TimeStamp, Pseudo.
la_clause_SELECT_1.ajouterElement(la_rubrique_2);
Rubrique la_rubrique_3 = new Rubrique();
la_rubrique_3.setNom("Strike");
la_rubrique_3.setAlias("Strike");
la_rubrique_3.setNomFichier("EL_BestOfTrades");
la_rubrique_3.setAliasFichier("EL_BestOfTrades");
la_clause_SELECT_1.ajouterElement(la_rubrique_3);
Rubrique la_rubrique_4 = new Rubrique();
la_rubrique_4.setNom("Expiration");
la_rubrique_4.setAlias("Expiration");
la_rubrique_4.setNomFichier("EL_BestOfTrades");
la_rubrique_4.setAliasFichier("EL_BestOfTrades");
la_clause_SELECT_1.ajouterElement(la_rubrique_4);
Rubrique la_rubrique_5 = new Rubrique();
la_rubrique_5.setNom("OTMP");
la_rubrique_5.setAlias("OTMP");
la_rubrique_5.setNomFichier("EL_BestOfTrades");
la_rubrique_5.setAliasFichier("EL_BestOfTrades");
la_clause_SELECT_1.ajouterElement(la_rubrique_5);
Rubrique la_rubrique_6 = new Rubrique();
la_rubrique_6.setNom("RendementAn");
la_rubrique_6.setAlias("RendementAn");
la_rubrique_6.setNomFichier("EL_BestOfTrades");
la_rubrique_6.setAliasFichier("EL_BestOfTrades");
la_clause_SELECT_1.ajouterElement(la_rubrique_6);
Rubrique la_rubrique_7 = new Rubrique();
la_rubrique_7.setNom("AverageCost");
la_rubrique_7.setAlias("AverageCost");
la_rubrique_7.setNomFichier("EL_BestOfTrades");
la_rubrique_7.setAliasFichier("EL_BestOfTrades");
la_clause_SELECT_1.ajouterElement(la_rubrique_7);
Rubrique la_rubrique_8 = new Rubrique();
la_rubrique_8.setNom("TimeStamp");
la_rubrique_8.setAlias("TimeStamp");
la_rubrique_8.setNomFichier("EL_BestOfTrades");
la_rubrique_8.setAliasFichier("EL_BestOfTrades");
la_clause_SELECT_1.ajouterElement(la_rubrique_8);
Rubrique la_rubrique_9 = new Rubrique();
la_rubrique_9.setNom("Pseudo");
la_rubrique_9.setAlias("Pseudo");
la_rubrique_9.setNomFichier("EL_BestOfTrades");
la_rubrique_9.setAliasFichier("EL_BestOfTrades");
la_clause_SELECT_1.ajouterElement(la_rubrique_9);
la_requete_0.ajouterClause(la_clause_SELECT_1);
Clause la_clause_FROM_10 = new From();
Fichier le_fichier_11 = new Fichier();
le_fichier_11.setNom("EL_BestOfTrades");
le_fichier_11.setAlias("EL_BestOfTrades");
la_clause_FROM_10.ajouterElement(le_fichier_11);
la_requete_0.ajouterClause(la_clause_FROM_10);
// The sort key is a new Rubrique rather than la_rubrique_6 reused, and only this copy carries the
// sort options.
Clause la_clause_ORDERBY_12 = new OrderBy();
Rubrique la_rubrique_13 = new Rubrique();
la_rubrique_13.setNom("RendementAn");
la_rubrique_13.setAlias("RendementAn");
la_rubrique_13.setNomFichier("EL_BestOfTrades");
la_rubrique_13.setAliasFichier("EL_BestOfTrades");
la_rubrique_13.ajouterOption(EWDOptionRequete.TRI,"1");
// The value 4 equals RendementAn's zero-based position in the SELECT list (Symbol 0, Strike 1,
// Expiration 2, OTMP 3, RendementAn 4), so adding or moving columns ahead of it changes that
// position.
la_rubrique_13.ajouterOption(EWDOptionRequete.INDEX_RUB,"4");
la_clause_ORDERBY_12.ajouterElement(la_rubrique_13);
la_requete_0.ajouterClause(la_clause_ORDERBY_12);
return la_requete_0;
}

@Override
public String getCodeSQLOriginal()
{
// This text describes the same query as initArbre, but nothing here derives one from the other, so
// a change to a column, table or sort in one needs the same change in the other.
return " SELECT  EL_BestOfTrades.Symbol AS Symbol,	 EL_BestOfTrades.Strike AS Strike,	 EL_BestOfTrades.Expiration AS Expiration,	 EL_BestOfTrades.OTMP AS OTMP,	 EL_BestOfTrades.RendementAn AS RendementAn,	 EL_BestOfTrades.AverageCost AS AverageCost,	 EL_BestOfTrades.TimeStamp AS TimeStamp,	 EL_BestOfTrades.Pseudo AS Pseudo  FROM  EL_BestOfTrades  ORDER BY  RendementAn DESC";
}

@Override
public String getNomFichier(int id)
{
// Index 0 is the only table in the FROM clause, and any other index returns null.
switch (id)
{
case 0:
return "EL_BestOfTrades";
default:
return null;
}
}

@Override
public String getAliasFichier(int id)
{
// The table's alias equals its name, so this returns the same values as getNomFichier.
switch (id)
{
case 0:
return "EL_BestOfTrades";
default:
return null;
}
}

public GWDRREQ_BestOfTrades(int i)
{
}

}
