/*
 * Declares a record of one integer and two strings, exposed by position (0 to 2) and by lowercase
 * name. Both lookups return the same field objects, and anything unmatched goes to WDStructure.
 * Every instance uses the GWDPIB_Folio_Mobile singleton for its project and shared set.
 */
package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class GWDCSTStratInfos extends WDStructure
{
	public WDObjet  mWD_nNumOnglet        = new WDEntier4() ;
	public WDObjet  mWD_sNomLong          = new WDChaineU(0, 0) ;
	public WDObjet  mWD_sAbreviationSur11 = new WDChaineU(0, 0) ;

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPIB_Folio_Mobile.getInstance().mWD_Shared;
	}
	

	@Override
	public boolean getMembreByIndex(int vIndex, WDClasse.Membre vMembre)
	{
		// For indices 0 to 2 this fills the descriptor and returns true. Index 3 and above are
		// handed to the parent after subtracting 3.
		switch(vIndex)
		{
			case 0:
				vMembre.m_refMembre = mWD_nNumOnglet;
				vMembre.m_strNomMembre = "mWD_nNumOnglet";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "nNumOnglet";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 1:
				vMembre.m_refMembre = mWD_sNomLong;
				vMembre.m_strNomMembre = "mWD_sNomLong";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "sNomLong";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 2:
				vMembre.m_refMembre = mWD_sAbreviationSur11;
				vMembre.m_strNomMembre = "mWD_sAbreviationSur11";
				vMembre.m_bStatique = false;
				// The WL name carries an accented é, while the Java field name and the lookup key
				// below do not.
				vMembre.m_strNomMembreWL = "sAbréviationSur11";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			default:
				return super.getMembreByIndex(vIndex - 3, vMembre);
		}
	}
	

	@Override
	public WDObjet getMembreByName(String vsNom)
	{		
		if(vsNom.equals("nnumonglet"))
		{
			return mWD_nNumOnglet;
		}
		if(vsNom.equals("snomlong"))
		{
			return mWD_sNomLong;
		}
		// The key is the unaccented lowercase form, so a lookup built by lowercasing the accented
		// WL name "sAbréviationSur11" would not match here and would fall to the parent.
		if(vsNom.equals("sabreviationsur11"))
		{
			return mWD_sAbreviationSur11;
		}
		return super.getMembreByName(vsNom);
	}
	

	@Override
	public WDProjet getProjet()
	{
		return GWDPIB_Folio_Mobile.getInstance();
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
}
// Fin de classe
