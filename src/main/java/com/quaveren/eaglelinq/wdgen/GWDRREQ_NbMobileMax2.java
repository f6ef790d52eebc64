/*
 * Describes one UPDATE that sets NbMobileMax to 2 on the Licence file, given both as SQL text and
 * as a node tree. getNomFichierWDR, getNomLogique and getIdWDR identify the query resource.
 * initArbre rebuilds the statement as a tree, and getNomFichier and getAliasFichier answer by file
 * index.
 */
package com.quaveren.eaglelinq.wdgen;

import app.resources.ResourceIds;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * class contenant la description de la requete.
 */
public class GWDRREQ_NbMobileMax2 extends WDDescRequeteWDR
{
	/**
	 * Constructeur par defaut.
	 */
	public GWDRREQ_NbMobileMax2()
	{
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override()
	public String getNomFichierWDR()
	{
		return "req_nbmobilemax2";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override()
	public String getNomLogique()
	{
		return "REQ_NbMobileMax2";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override()
	public int getIdWDR()
	{
		return ResourceIds.RawIds.req_nbmobilemax2;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override()
	public String getCodeSQLOriginal()
	{
		return " UPDATE  Licence SET NbMobileMax = 2";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override()
	public Requete initArbre() throws WDInvalidSQLException
	{
		// The Fichier is the first clause added, before the Set, so in the tree the update target
		// comes ahead of the assignment.
		Fichier oFichierLicence = new Fichier();
		oFichierLicence.setNom("Licence");
		oFichierLicence.setAlias("Licence");

		Requete oRequeteREQ_NbMobileMax2 = new Requete(3);
		oRequeteREQ_NbMobileMax2.ajouterClause(oFichierLicence);

		// The Set holds the target column followed by its value, mirroring "NbMobileMax = 2".
		Set oSetSet = new Set();

		Rubrique oRubriqueNbMobileMax = new Rubrique();
		oRubriqueNbMobileMax.setNom("Licence.NbMobileMax");
		oRubriqueNbMobileMax.setAlias("NbMobileMax");
		oRubriqueNbMobileMax.setNomFichier("Licence");
		oRubriqueNbMobileMax.setAliasFichier("Licence");
		oSetSet.ajouterElement(oRubriqueNbMobileMax);

		Literal oLiteral = new Literal();
		// The value is stored as the text "2", and setTypeWL records its type apart from it. The
		// type code here is 8, while the literals in the notification queries use 1.
		oLiteral.setValeur("2");
		oLiteral.setTypeWL(8);
		oSetSet.ajouterElement(oLiteral);

		// No Where clause is added, so, as in the SQL text, the update applies to every Licence
		// row.
		oRequeteREQ_NbMobileMax2.ajouterClause(oSetSet);

		return oRequeteREQ_NbMobileMax2;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override()
	public String getNomFichier(int nIndiceFichier)
	{
		// Only index 0 exists because Licence is the sole file. Any other index returns null.
		switch (nIndiceFichier)
		{
			case 0 :
				return "Licence";
		}
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override()
	public String getAliasFichier(int nIndiceFichier)
	{
		// The alias equals the file name because the query declares no alias.
		switch (nIndiceFichier)
		{
			case 0 :
				return "Licence";
		}
		return null;
	}

	/**
	 * Constructeur avec un parametre non utilise.
	 */
	public GWDRREQ_NbMobileMax2(int nParam)
	{
	}
}
