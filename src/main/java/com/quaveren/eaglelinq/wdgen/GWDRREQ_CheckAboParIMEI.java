/*
 * Describes a query that adds up Licence.NbMobileMax over the licences of the client owning a
 * Mobile row whose IMEI equals ParamIMEI. It counts only licences whose expiry value is not below
 * SYSDATE when both are cut to their first eight characters. initArbre builds this as a node tree:
 * a SUM expression in SELECT, Licence and Mobile in FROM, and a WHERE tree that ANDs a join on
 * IDClient with the expiry and IMEI tests. getCodeSQLOriginal returns the same query as SQL text.
 * getNomFichier and getAliasFichier map indices 0 and 1 to the two FROM tables.
 */
package com.quaveren.eaglelinq.wdgen;

import app.resources.ResourceIds;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_CheckAboParIMEI extends WDDescRequeteWDR
{
public GWDRREQ_CheckAboParIMEI()
{
}

@Override
public String getNomLogique()
{
return "REQ_CheckAboParIMEI";
}

@Override
public int getIdWDR()
{
return ResourceIds.RawIds.req_checkaboparimei;
}

@Override
public String getNomFichierWDR()
{
return "req_checkaboparimei";
}

@Override
public Requete initArbre() throws WDInvalidSQLException
{
Requete la_requete_0 = new Requete(1);
Select la_clause_SELECT_1 = new Select();
la_clause_SELECT_1.setType(1);
// The expression holds its own SQL text, and the summed column is attached as its child. The alias
// set below names the single result column la_somme_NbMobileMax.
Expression le_champExpression_2 = new Expression(28,"SUM","SUM(Licence.NbMobileMax)");
le_champExpression_2.ajouterOption(EWDOptionRequete.SELECT,"1");
Rubrique la_rubrique_3 = new Rubrique();
la_rubrique_3.setNom("Licence.NbMobileMax");
la_rubrique_3.setAlias("NbMobileMax");
la_rubrique_3.setNomFichier("Licence");
la_rubrique_3.setAliasFichier("Licence");
le_champExpression_2.setAlias("la_somme_NbMobileMax");
le_champExpression_2.ajouterElement(la_rubrique_3);
la_clause_SELECT_1.ajouterElement(le_champExpression_2);
la_requete_0.ajouterClause(la_clause_SELECT_1);
// Licence and Mobile are paired only by Licence.IDClient = Mobile.IDClient in WHERE, so each
// matching Mobile row pairs with every unexpired licence of its client. For example, two Mobile
// rows with the same IMEI for one client, plus one licence with NbMobileMax 5, give two joined
// rows and a sum of 10.
Clause la_clause_FROM_4 = new From();
Fichier le_fichier_5 = new Fichier();
le_fichier_5.setNom("Licence");
le_fichier_5.setAlias("Licence");
la_clause_FROM_4.ajouterElement(le_fichier_5);
Fichier le_fichier_6 = new Fichier();
le_fichier_6.setNom("Mobile");
le_fichier_6.setAlias("Mobile");
la_clause_FROM_4.ajouterElement(le_fichier_6);
la_requete_0.ajouterClause(la_clause_FROM_4);
// The WHERE root is an AND with two children: the join test first, then a nested AND that holds
// the expiry test and the IMEI filter, in the same grouping as its text.
Expression l_expression_7 = new Expression(24,"AND","Licence.IDClient = Mobile.IDClient\r\n	AND\r\n	(\r\n		LEFT(Licence.DAteExpi,8) >= LEFT(SYSDATE,8)\r\n		AND	Mobile.IMEI = {ParamIMEI}\r\n	)");
Expression le_champExpression_8 = new Expression(9,"=","Licence.IDClient = Mobile.IDClient");
Rubrique la_rubrique_9 = new Rubrique();
la_rubrique_9.setNom("Licence.IDClient");
la_rubrique_9.setAlias("IDClient");
la_rubrique_9.setNomFichier("Licence");
la_rubrique_9.setAliasFichier("Licence");
le_champExpression_8.ajouterElement(la_rubrique_9);
Rubrique la_rubrique_10 = new Rubrique();
la_rubrique_10.setNom("Mobile.IDClient");
la_rubrique_10.setAlias("IDClient");
la_rubrique_10.setNomFichier("Mobile");
la_rubrique_10.setAliasFichier("Mobile");
le_champExpression_8.ajouterElement(la_rubrique_10);
l_expression_7.ajouterElement(le_champExpression_8);
Expression l_expression_11 = new Expression(24,"AND","LEFT(Licence.DAteExpi,8) >= LEFT(SYSDATE,8)\r\n		AND	Mobile.IMEI = {ParamIMEI}");
// Both sides go through LEFT with 8, so only the first eight characters of the expiry value and of
// SYSDATE are compared. Because the test is >=, a licence whose leading part equals that of
// SYSDATE still counts.
Expression le_champExpression_12 = new Expression(14,">=","LEFT(Licence.DAteExpi,8) >= LEFT(SYSDATE,8)");
Expression le_champExpression_13 = new Expression(42,"LEFT","LEFT(Licence.DAteExpi,8)");
Rubrique la_rubrique_14 = new Rubrique();
la_rubrique_14.setNom("Licence.DAteExpi");
la_rubrique_14.setAlias("DAteExpi");
la_rubrique_14.setNomFichier("Licence");
la_rubrique_14.setAliasFichier("Licence");
le_champExpression_13.ajouterElement(la_rubrique_14);
Literal le_literal_15 = new Literal();
le_literal_15.setValeur("8");
le_literal_15.setTypeWL(8);
le_champExpression_13.ajouterElement(le_literal_15);
le_champExpression_12.ajouterElement(le_champExpression_13);
Expression le_champExpression_16 = new Expression(42,"LEFT","LEFT(SYSDATE,8)");
Expression le_champExpression_17 = new Expression(97,"SYSDATE","SYSDATE");
le_champExpression_16.ajouterElement(le_champExpression_17);
Literal le_literal_18 = new Literal();
le_literal_18.setValeur("8");
le_literal_18.setTypeWL(8);
le_champExpression_16.ajouterElement(le_literal_18);
le_champExpression_12.ajouterElement(le_champExpression_16);
l_expression_11.ajouterElement(le_champExpression_12);
Expression le_champExpression_19 = new Expression(9,"=","Mobile.IMEI = {ParamIMEI}");
Rubrique la_rubrique_20 = new Rubrique();
la_rubrique_20.setNom("Mobile.IMEI");
la_rubrique_20.setAlias("IMEI");
la_rubrique_20.setNomFichier("Mobile");
la_rubrique_20.setAliasFichier("Mobile");
le_champExpression_19.ajouterElement(la_rubrique_20);
// The parameter node carries only the name ParamIMEI; getCodeSQLOriginal writes it as
// {ParamIMEI#0}.
Parametre le_parametre_21 = new Parametre();
le_parametre_21.setNom("ParamIMEI");
le_champExpression_19.ajouterElement(le_parametre_21);
l_expression_11.ajouterElement(le_champExpression_19);
l_expression_7.ajouterElement(l_expression_11);
Clause la_clause_WHERE_22 = new Where();
la_clause_WHERE_22.ajouterElement(l_expression_7);
la_requete_0.ajouterClause(la_clause_WHERE_22);
return la_requete_0;
}

@Override
public String getCodeSQLOriginal()
{
// Nothing here derives this string from the tree built by initArbre, so a change to the tables,
// the sum or the WHERE conditions needs the same edit in both places.
return " SELECT  SUM(Licence.NbMobileMax) AS la_somme_NbMobileMax  FROM  Licence,	 Mobile  WHERE   Licence.IDClient = Mobile.IDClient  AND  ( LEFT(Licence.DAteExpi,8) >= LEFT(SYSDATE,8) AND	Mobile.IMEI = {ParamIMEI#0} )";
}

@Override
public String getNomFichier(int id)
{
// Indices follow this query's FROM order, with 0 for Licence and 1 for Mobile; any other index
// returns null.
switch (id)
{
case 0:
return "Licence";
case 1:
return "Mobile";
default:
return null;
}
}

@Override
public String getAliasFichier(int id)
{
// Each alias equals its table name, so this returns the same values as getNomFichier.
switch (id)
{
case 0:
return "Licence";
case 1:
return "Mobile";
default:
return null;
}
}

public GWDRREQ_CheckAboParIMEI(int i)
{
}

}
