/*
 * Describes an UPDATE that sets Lu = 1 on every EL_Mobile_Notif row of one mobile that is still at
 * Lu = 0, given both as SQL text with a ParamIDMobile placeholder and as a node tree built by
 * initArbre. The tree is assembled in clause order: target file, then Set, then a Where whose
 * single AND node owns two equality tests. getNomFichier and getAliasFichier map index 0 to the
 * only file.
 */
package com.quaveren.eaglelinq.wdgen;

import app.resources.ResourceIds;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * class contenant la description de la requete.
 */
public class GWDRREQ_NotifdunMobileForcerLu extends WDDescRequeteWDR
{
	/**
	 * Constructeur par defaut.
	 */
	public GWDRREQ_NotifdunMobileForcerLu()
	{
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override()
	public String getNomFichierWDR()
	{
		return "req_notifdunmobileforcerlu";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override()
	public String getNomLogique()
	{
		return "REQ_NotifdunMobileForcerLu";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override()
	public int getIdWDR()
	{
		return ResourceIds.RawIds.req_notifdunmobileforcerlu;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override()
	public String getCodeSQLOriginal()
	{
		// In this text the parameter carries the position suffix #0. The tree built below refers
		// to it only by name.
		return " UPDATE  EL_Mobile_Notif SET Lu = 1  WHERE   EL_Mobile_Notif.IDMobile = {ParamIDMobile#0} AND\tEL_Mobile_Notif.Lu = 0";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override()
	public Requete initArbre() throws WDInvalidSQLException
	{
		Fichier oFichierEL_Mobile_Notif = new Fichier();
		oFichierEL_Mobile_Notif.setNom("EL_Mobile_Notif");
		oFichierEL_Mobile_Notif.setAlias("EL_Mobile_Notif");

		// The target file goes in before the Set and Where clauses, matching the order of the SQL
		// text.
		Requete oRequeteREQ_NotifdunMobileForcerLu = new Requete(3);
		oRequeteREQ_NotifdunMobileForcerLu.ajouterClause(oFichierEL_Mobile_Notif);

		Set oSetSet = new Set();

		Rubrique oRubriqueLu = new Rubrique();
		oRubriqueLu.setNom("EL_Mobile_Notif.Lu");
		oRubriqueLu.setAlias("Lu");
		oRubriqueLu.setNomFichier("EL_Mobile_Notif");
		oRubriqueLu.setAliasFichier("EL_Mobile_Notif");
		oSetSet.ajouterElement(oRubriqueLu);

		// Literals hold their value as a string, and setTypeWL gives the type separately.
		Literal oLiteral = new Literal();
		oLiteral.setValeur("1");
		oLiteral.setTypeWL(1);
		oSetSet.ajouterElement(oLiteral);

		oRequeteREQ_NotifdunMobileForcerLu.ajouterClause(oSetSet);

		// Each Expression takes an operator code, the operator text and the slice of SQL it stands
		// for. Across these descriptions, 24 goes with AND and 9 goes with =. Children are added
		// after construction, first the IDMobile test and then the Lu test, so the tree reads left
		// to right like the SQL.
		Expression oExpressionAND = new Expression(24, "AND", "EL_Mobile_Notif.IDMobile = {ParamIDMobile}\r\n\tAND\tEL_Mobile_Notif.Lu = 0");

		Expression oExpressionEL_Mobile_Notif_IDMobile_ParamIDMobile = new Expression(9, "=", "EL_Mobile_Notif.IDMobile = {ParamIDMobile}");

		Rubrique oRubriqueIDMobile = new Rubrique();
		oRubriqueIDMobile.setNom("EL_Mobile_Notif.IDMobile");
		oRubriqueIDMobile.setAlias("IDMobile");
		oRubriqueIDMobile.setNomFichier("EL_Mobile_Notif");
		oRubriqueIDMobile.setAliasFichier("EL_Mobile_Notif");
		oExpressionEL_Mobile_Notif_IDMobile_ParamIDMobile.ajouterElement(oRubriqueIDMobile);

		// The parameter node carries only its name and holds no value in the tree.
		Parametre oParametreParamIDMobile = new Parametre();
		oParametreParamIDMobile.setNom("ParamIDMobile");
		oExpressionEL_Mobile_Notif_IDMobile_ParamIDMobile.ajouterElement(oParametreParamIDMobile);

		oExpressionAND.ajouterElement(oExpressionEL_Mobile_Notif_IDMobile_ParamIDMobile);

		Expression oExpressionEL_Mobile_Notif_Lu_0 = new Expression(9, "=", "EL_Mobile_Notif.Lu = 0");

		// A fresh Rubrique is built for Lu rather than reusing oRubriqueLu from the Set, so the
		// same column appears as two separate nodes.
		Rubrique oRubriqueLu_2 = new Rubrique();
		oRubriqueLu_2.setNom("EL_Mobile_Notif.Lu");
		oRubriqueLu_2.setAlias("Lu");
		oRubriqueLu_2.setNomFichier("EL_Mobile_Notif");
		oRubriqueLu_2.setAliasFichier("EL_Mobile_Notif");
		oExpressionEL_Mobile_Notif_Lu_0.ajouterElement(oRubriqueLu_2);

		// Because the query filters on Lu = 0 while setting Lu = 1, running the update a second
		// time for the same mobile finds no rows to change.
		Literal oLiteral_2 = new Literal();
		oLiteral_2.setValeur("0");
		oLiteral_2.setTypeWL(1);
		oExpressionEL_Mobile_Notif_Lu_0.ajouterElement(oLiteral_2);

		oExpressionAND.ajouterElement(oExpressionEL_Mobile_Notif_Lu_0);

		// The Where node wraps the whole AND tree as its one element.
		Where oWhereWHERE = new Where();
		oWhereWHERE.ajouterElement(oExpressionAND);

		oRequeteREQ_NotifdunMobileForcerLu.ajouterClause(oWhereWHERE);

		return oRequeteREQ_NotifdunMobileForcerLu;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override()
	public String getNomFichier(int nIndiceFichier)
	{
		// Index 0 is the only file. Any other index returns null.
		switch (nIndiceFichier)
		{
			case 0 :
				return "EL_Mobile_Notif";
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override()
	public String getAliasFichier(int nIndiceFichier)
	{
		switch (nIndiceFichier)
		{
			case 0 :
				return "EL_Mobile_Notif";
		}
		return null;
	}

	/**
	 * Constructeur avec un parametre non utilise.
	 */
	public GWDRREQ_NotifdunMobileForcerLu(int nParam)
	{
	}
}
