/*
 * Describes a SELECT DISTINCT that lists EL_Notification rows joined with their per-mobile rows in
 * EL_Mobile_Notif. It filters by mobile, notification id, active flag and read flag, and puts the
 * newest TimeStamp first. getCodeSQLOriginal gives the statement as text with three numbered
 * placeholders. initArbre rebuilds it as a node tree: a Select of ten columns, a From holding one
 * LEFT OUTER JOIN, a Where holding a nested AND chain, and an OrderBy on TimeStamp. getNomFichier
 * and getAliasFichier expose the two files by index, in the order they appear in the join.
 */
package com.quaveren.eaglelinq.wdgen;

import app.resources.ResourceIds;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * class contenant la description de la requete.
 */
public class GWDRREQ_NotifsListe extends WDDescRequeteWDR
{
	/**
	 * Constructeur par defaut.
	 */
	public GWDRREQ_NotifsListe()
	{
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override()
	public String getNomFichierWDR()
	{
		return "req_notifsliste";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override()
	public String getNomLogique()
	{
		return "REQ_NotifsListe";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override()
	public int getIdWDR()
	{
		return ResourceIds.RawIds.req_notifsliste;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override()
	public String getCodeSQLOriginal()
	{
		// Placeholders are numbered in order of appearance: ParamIDMobile is #0,
		// ParamIDEL_Notification is #1 and ParamLu is #2. The tree names them without these
		// suffixes.
		return " SELECT DISTINCT  EL_Notification.TimeStamp AS TimeStamp,\t EL_Notification.Notif_Titre AS Notif_Titre,\t EL_Notification.Notif_Message AS Notif_Message,\t EL_Notification.Notif_Image AS Notif_Image,\t EL_Notification.Notif_URL AS Notif_URL,\t EL_Notification.Notif_Icone AS Notif_Icone,\t EL_Mobile_Notif.Lu AS Lu,\t EL_Mobile_Notif.IDMobile AS IDMobile,\t EL_Notification.IDEL_Notification AS IDEL_Notification,\t EL_Notification.Notif_Actif AS Notif_Actif  FROM  EL_Notification LEFT OUTER JOIN EL_Mobile_Notif ON EL_Notification.IDEL_Notification = EL_Mobile_Notif.IDEL_Notification  WHERE   ( EL_Mobile_Notif.IDMobile = {ParamIDMobile#0} AND\tEL_Notification.IDEL_Notification = {ParamIDEL_Notification#1} AND\tEL_Notification.Notif_Actif = 1 AND\tEL_Mobile_Notif.Lu = {ParamLu#2} )  ORDER BY  TimeStamp DESC";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override()
	public Requete initArbre() throws WDInvalidSQLException
	{
		// The Select collects the output columns in the same order as the SQL text. setType takes
		// a code that is kept as given.
		Select oSelectSELECT = new Select();
		oSelectSELECT.setType(0);

		// In the Select, each name is the bare column and the owning file comes from
		// setNomFichier. The join and Where nodes instead name columns in the qualified
		// File.Column form.
		Rubrique oRubriqueTimeStamp = new Rubrique();
		oRubriqueTimeStamp.setNom("TimeStamp");
		oRubriqueTimeStamp.setAlias("TimeStamp");
		oRubriqueTimeStamp.setNomFichier("EL_Notification");
		oRubriqueTimeStamp.setAliasFichier("EL_Notification");
		oSelectSELECT.ajouterElement(oRubriqueTimeStamp);

		Rubrique oRubriqueNotif_Titre = new Rubrique();
		oRubriqueNotif_Titre.setNom("Notif_Titre");
		oRubriqueNotif_Titre.setAlias("Notif_Titre");
		oRubriqueNotif_Titre.setNomFichier("EL_Notification");
		oRubriqueNotif_Titre.setAliasFichier("EL_Notification");
		oSelectSELECT.ajouterElement(oRubriqueNotif_Titre);

		Rubrique oRubriqueNotif_Message = new Rubrique();
		oRubriqueNotif_Message.setNom("Notif_Message");
		oRubriqueNotif_Message.setAlias("Notif_Message");
		oRubriqueNotif_Message.setNomFichier("EL_Notification");
		oRubriqueNotif_Message.setAliasFichier("EL_Notification");
		oSelectSELECT.ajouterElement(oRubriqueNotif_Message);

		Rubrique oRubriqueNotif_Image = new Rubrique();
		oRubriqueNotif_Image.setNom("Notif_Image");
		oRubriqueNotif_Image.setAlias("Notif_Image");
		oRubriqueNotif_Image.setNomFichier("EL_Notification");
		oRubriqueNotif_Image.setAliasFichier("EL_Notification");
		oSelectSELECT.ajouterElement(oRubriqueNotif_Image);

		Rubrique oRubriqueNotif_URL = new Rubrique();
		oRubriqueNotif_URL.setNom("Notif_URL");
		oRubriqueNotif_URL.setAlias("Notif_URL");
		oRubriqueNotif_URL.setNomFichier("EL_Notification");
		oRubriqueNotif_URL.setAliasFichier("EL_Notification");
		oSelectSELECT.ajouterElement(oRubriqueNotif_URL);

		Rubrique oRubriqueNotif_Icone = new Rubrique();
		oRubriqueNotif_Icone.setNom("Notif_Icone");
		oRubriqueNotif_Icone.setAlias("Notif_Icone");
		oRubriqueNotif_Icone.setNomFichier("EL_Notification");
		oRubriqueNotif_Icone.setAliasFichier("EL_Notification");
		oSelectSELECT.ajouterElement(oRubriqueNotif_Icone);

		// Lu and IDMobile come from the right-hand file, EL_Mobile_Notif. Every other selected
		// column comes from EL_Notification.
		Rubrique oRubriqueLu = new Rubrique();
		oRubriqueLu.setNom("Lu");
		oRubriqueLu.setAlias("Lu");
		oRubriqueLu.setNomFichier("EL_Mobile_Notif");
		oRubriqueLu.setAliasFichier("EL_Mobile_Notif");
		oSelectSELECT.ajouterElement(oRubriqueLu);

		Rubrique oRubriqueIDMobile = new Rubrique();
		oRubriqueIDMobile.setNom("IDMobile");
		oRubriqueIDMobile.setAlias("IDMobile");
		oRubriqueIDMobile.setNomFichier("EL_Mobile_Notif");
		oRubriqueIDMobile.setAliasFichier("EL_Mobile_Notif");
		oSelectSELECT.ajouterElement(oRubriqueIDMobile);

		// IDEL_Notification is taken from EL_Notification, the left side of the join, even though
		// EL_Mobile_Notif has a column of the same name.
		Rubrique oRubriqueIDEL_Notification = new Rubrique();
		oRubriqueIDEL_Notification.setNom("IDEL_Notification");
		oRubriqueIDEL_Notification.setAlias("IDEL_Notification");
		oRubriqueIDEL_Notification.setNomFichier("EL_Notification");
		oRubriqueIDEL_Notification.setAliasFichier("EL_Notification");
		oSelectSELECT.ajouterElement(oRubriqueIDEL_Notification);

		Rubrique oRubriqueNotif_Actif = new Rubrique();
		oRubriqueNotif_Actif.setNom("Notif_Actif");
		oRubriqueNotif_Actif.setAlias("Notif_Actif");
		oRubriqueNotif_Actif.setNomFichier("EL_Notification");
		oRubriqueNotif_Actif.setAliasFichier("EL_Notification");
		oSelectSELECT.ajouterElement(oRubriqueNotif_Actif);

		// The From holds a single element, the join, and the join owns both files.
		From oFromFROM = new From();

		Fichier oFichierEL_Notification = new Fichier();
		oFichierEL_Notification.setNom("EL_Notification");
		oFichierEL_Notification.setAlias("EL_Notification");

		// setType records the join kind as a code kept as given. The SQL text shows it as LEFT
		// OUTER JOIN.
		Jointure oJointureLEFT_OUTER_JOIN = new Jointure();
		oJointureLEFT_OUTER_JOIN.setType(3);

		Fichier oFichierEL_Mobile_Notif = new Fichier();
		oFichierEL_Mobile_Notif.setNom("EL_Mobile_Notif");
		oFichierEL_Mobile_Notif.setAlias("EL_Mobile_Notif");

		// EL_Notification is the left part and EL_Mobile_Notif the right. Under LEFT OUTER JOIN
		// rules, every left row is kept, and right columns with no match come back null before the
		// Where is applied.
		oJointureLEFT_OUTER_JOIN.setPartieGauche(oFichierEL_Notification, true);
		oJointureLEFT_OUTER_JOIN.setPartieDroite(oFichierEL_Mobile_Notif, true);

		// The ON condition equates the two IDEL_Notification columns. Both operands are qualified
		// with their file, because their aliases are identical.
		Expression oExpressionEL_Notification_IDEL_Notification_EL_Mobile_Notif_IDEL_Notification = new Expression(9, "=", "EL_Notification.IDEL_Notification = EL_Mobile_Notif.IDEL_Notification");

		Rubrique oRubriqueIDEL_Notification_2 = new Rubrique();
		oRubriqueIDEL_Notification_2.setNom("EL_Notification.IDEL_Notification");
		oRubriqueIDEL_Notification_2.setAlias("IDEL_Notification");
		oRubriqueIDEL_Notification_2.setNomFichier("EL_Notification");
		oRubriqueIDEL_Notification_2.setAliasFichier("EL_Notification");
		oExpressionEL_Notification_IDEL_Notification_EL_Mobile_Notif_IDEL_Notification.ajouterElement(oRubriqueIDEL_Notification_2);

		Rubrique oRubriqueIDEL_Notification_3 = new Rubrique();
		oRubriqueIDEL_Notification_3.setNom("EL_Mobile_Notif.IDEL_Notification");
		oRubriqueIDEL_Notification_3.setAlias("IDEL_Notification");
		oRubriqueIDEL_Notification_3.setNomFichier("EL_Mobile_Notif");
		oRubriqueIDEL_Notification_3.setAliasFichier("EL_Mobile_Notif");
		oExpressionEL_Notification_IDEL_Notification_EL_Mobile_Notif_IDEL_Notification.ajouterElement(oRubriqueIDEL_Notification_3);

		// The condition is attached to the join itself, not to the Where.
		oJointureLEFT_OUTER_JOIN.setConditionON(oExpressionEL_Notification_IDEL_Notification_EL_Mobile_Notif_IDEL_Notification);

		oFromFROM.ajouterElement(oJointureLEFT_OUTER_JOIN);

		// The Requete is created after the Select and From are built. Those two are added before
		// the Where and OrderBy, following SQL clause order. Its constructor code (1) differs from
		// the 3 used by the two UPDATE descriptions.
		Requete oRequeteREQ_NotifsListe = new Requete(1);
		oRequeteREQ_NotifsListe.ajouterClause(oSelectSELECT);
		oRequeteREQ_NotifsListe.ajouterClause(oFromFROM);

		// The four conditions form a left-deep chain. This outer AND holds AND_2 and the Lu test,
		// AND_2 holds AND_3 and the Notif_Actif test, and AND_3 holds the IDMobile and
		// IDEL_Notification tests. Each node's text is the part of the SQL it covers, so the text
		// loses one condition at each level down.
		Expression oExpressionAND = new Expression(24, "AND", "EL_Mobile_Notif.IDMobile = {ParamIDMobile}\r\n\tAND\tEL_Notification.IDEL_Notification = {ParamIDEL_Notification}\r\n\tAND\tEL_Notification.Notif_Actif = 1\r\n\tAND\tEL_Mobile_Notif.Lu = {ParamLu}");

		Expression oExpressionAND_2 = new Expression(24, "AND", "EL_Mobile_Notif.IDMobile = {ParamIDMobile}\r\n\tAND\tEL_Notification.IDEL_Notification = {ParamIDEL_Notification}\r\n\tAND\tEL_Notification.Notif_Actif = 1");

		Expression oExpressionAND_3 = new Expression(24, "AND", "EL_Mobile_Notif.IDMobile = {ParamIDMobile}\r\n\tAND\tEL_Notification.IDEL_Notification = {ParamIDEL_Notification}");

		// This is the first leaf. It compares the EL_Mobile_Notif.IDMobile column with the
		// ParamIDMobile parameter, column first.
		Expression oExpressionEL_Mobile_Notif_IDMobile_ParamIDMobile = new Expression(9, "=", "EL_Mobile_Notif.IDMobile = {ParamIDMobile}");

		Rubrique oRubriqueIDMobile_2 = new Rubrique();
		oRubriqueIDMobile_2.setNom("EL_Mobile_Notif.IDMobile");
		oRubriqueIDMobile_2.setAlias("IDMobile");
		oRubriqueIDMobile_2.setNomFichier("EL_Mobile_Notif");
		oRubriqueIDMobile_2.setAliasFichier("EL_Mobile_Notif");
		oExpressionEL_Mobile_Notif_IDMobile_ParamIDMobile.ajouterElement(oRubriqueIDMobile_2);

		// The Parametre node stores only the name. The #0 index seen in the SQL text is not set on
		// it.
		Parametre oParametreParamIDMobile = new Parametre();
		oParametreParamIDMobile.setNom("ParamIDMobile");
		oExpressionEL_Mobile_Notif_IDMobile_ParamIDMobile.ajouterElement(oParametreParamIDMobile);

		oExpressionAND_3.ajouterElement(oExpressionEL_Mobile_Notif_IDMobile_ParamIDMobile);

		Expression oExpressionEL_Notification_IDEL_Notification_ParamIDEL_Notification = new Expression(9, "=", "EL_Notification.IDEL_Notification = {ParamIDEL_Notification}");

		Rubrique oRubriqueIDEL_Notification_4 = new Rubrique();
		oRubriqueIDEL_Notification_4.setNom("EL_Notification.IDEL_Notification");
		oRubriqueIDEL_Notification_4.setAlias("IDEL_Notification");
		oRubriqueIDEL_Notification_4.setNomFichier("EL_Notification");
		oRubriqueIDEL_Notification_4.setAliasFichier("EL_Notification");
		oExpressionEL_Notification_IDEL_Notification_ParamIDEL_Notification.ajouterElement(oRubriqueIDEL_Notification_4);

		Parametre oParametreParamIDEL_Notification = new Parametre();
		oParametreParamIDEL_Notification.setNom("ParamIDEL_Notification");
		oExpressionEL_Notification_IDEL_Notification_ParamIDEL_Notification.ajouterElement(oParametreParamIDEL_Notification);

		// AND_3 is nested into AND_2 only after it holds both of its tests.
		oExpressionAND_3.ajouterElement(oExpressionEL_Notification_IDEL_Notification_ParamIDEL_Notification);

		oExpressionAND_2.ajouterElement(oExpressionAND_3);

		Expression oExpressionEL_Notification_Notif_Actif_1 = new Expression(9, "=", "EL_Notification.Notif_Actif = 1");

		Rubrique oRubriqueNotif_Actif_2 = new Rubrique();
		oRubriqueNotif_Actif_2.setNom("EL_Notification.Notif_Actif");
		oRubriqueNotif_Actif_2.setAlias("Notif_Actif");
		oRubriqueNotif_Actif_2.setNomFichier("EL_Notification");
		oRubriqueNotif_Actif_2.setAliasFichier("EL_Notification");
		oExpressionEL_Notification_Notif_Actif_1.ajouterElement(oRubriqueNotif_Actif_2);

		// Notif_Actif is compared with the fixed literal "1" rather than a parameter, so rows
		// whose Notif_Actif differs from 1 never appear, whatever the parameter values.
		Literal oLiteral = new Literal();
		oLiteral.setValeur("1");
		oLiteral.setTypeWL(1);
		oExpressionEL_Notification_Notif_Actif_1.ajouterElement(oLiteral);

		oExpressionAND_2.ajouterElement(oExpressionEL_Notification_Notif_Actif_1);

		// AND_2 is nested into the outer AND before the Lu test is added, which makes the Lu test
		// the outer node's second child.
		oExpressionAND.ajouterElement(oExpressionAND_2);

		Expression oExpressionEL_Mobile_Notif_Lu_ParamLu = new Expression(9, "=", "EL_Mobile_Notif.Lu = {ParamLu}");

		Rubrique oRubriqueLu_2 = new Rubrique();
		oRubriqueLu_2.setNom("EL_Mobile_Notif.Lu");
		oRubriqueLu_2.setAlias("Lu");
		oRubriqueLu_2.setNomFichier("EL_Mobile_Notif");
		oRubriqueLu_2.setAliasFichier("EL_Mobile_Notif");
		oExpressionEL_Mobile_Notif_Lu_ParamLu.ajouterElement(oRubriqueLu_2);

		// This is the third and last parameter. As with the others, only its name is stored.
		Parametre oParametreParamLu = new Parametre();
		oParametreParamLu.setNom("ParamLu");
		oExpressionEL_Mobile_Notif_Lu_ParamLu.ajouterElement(oParametreParamLu);

		oExpressionAND.ajouterElement(oExpressionEL_Mobile_Notif_Lu_ParamLu);

		// The Where wraps the outer AND as its single element.
		Where oWhereWHERE = new Where();
		oWhereWHERE.ajouterElement(oExpressionAND);

		oRequeteREQ_NotifsListe.ajouterClause(oWhereWHERE);

		// The OrderBy builds its own TimeStamp node rather than reusing the Select's, and names it
		// by the bare column like the Select entries.
		OrderBy oOrderByORDER_BY = new OrderBy();

		Rubrique oRubriqueTimeStamp_3 = new Rubrique();
		oRubriqueTimeStamp_3.setNom("TimeStamp");
		oRubriqueTimeStamp_3.setAlias("TimeStamp");
		oRubriqueTimeStamp_3.setNomFichier("EL_Notification");
		oRubriqueTimeStamp_3.setAliasFichier("EL_Notification");
		// TRI holds the sort setting, which the SQL text shows as DESC. INDEX_RUB "0" matches
		// TimeStamp's position as the first Select column.
		oRubriqueTimeStamp_3.ajouterOption(EWDOptionRequete.TRI, "1");
		oRubriqueTimeStamp_3.ajouterOption(EWDOptionRequete.INDEX_RUB, "0");
		oOrderByORDER_BY.ajouterElement(oRubriqueTimeStamp_3);

		oRequeteREQ_NotifsListe.ajouterClause(oOrderByORDER_BY);

		return oRequeteREQ_NotifsListe;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override()
	public String getNomFichier(int nIndiceFichier)
	{
		// Index 0 is the left file of the join and index 1 the right file. Any other index returns
		// null.
		switch (nIndiceFichier)
		{
			case 0 :
				return "EL_Notification";
			case 1 :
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
		// The aliases equal the file names because the query declares none.
		switch (nIndiceFichier)
		{
			case 0 :
				return "EL_Notification";
			case 1 :
				return "EL_Mobile_Notif";
		}
		return null;
	}

	/**
	 * Constructeur avec un parametre non utilise.
	 */
	public GWDRREQ_NotifsListe(int nParam)
	{
	}
}
