/*
 * Declares a record of a string, an array and a date-time, exposed by position 0 to 2 and by
 * lowercase name. Instances of this record are what the allocator in
 * GWDCSTMD_OptionsExpirations_Retour creates for each element of its array. Unmatched positions or
 * names go to WDStructure, and the project and shared set come from the GWDPIB_Folio_Mobile
 * singleton.
 */
package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

public class GWDCst_OptionsExpirations extends WDStructure
{
	public WDObjet  mWD_sUnderlying    = new WDChaineU(0, 0) ;
	/**
	 * The array is one-dimensional and starts at size 0. Its elements use type code 16 instead of
	 * an allocator, unlike the arrays of records in the Retour structures.
	 */
	public WDObjet  mWD_tabExpirations = new WDTableauSimple( 1, new int[]{0}, 0, 16, 0) ;
	public WDObjet  mWD_dhUpdated      = new WDDateHeure() ;

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPIB_Folio_Mobile.getInstance().mWD_Shared;
	}
	

	@Override
	public boolean getMembreByIndex(int vIndex, WDClasse.Membre vMembre)
	{
		// Indices 0 to 2 return true after filling the descriptor. Index 3 or more is passed on as
		// vIndex - 3, for example 5 becomes 2.
		switch(vIndex)
		{
			case 0:
				vMembre.m_refMembre = mWD_sUnderlying;
				vMembre.m_strNomMembre = "mWD_sUnderlying";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "sUnderlying";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 1:
				vMembre.m_refMembre = mWD_tabExpirations;
				vMembre.m_strNomMembre = "mWD_tabExpirations";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "tabExpirations";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 2:
				vMembre.m_refMembre = mWD_dhUpdated;
				vMembre.m_strNomMembre = "mWD_dhUpdated";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "dhUpdated";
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
		// The match is case-sensitive against lowercase keys, so "dhUpdated" would miss and reach
		// the parent, and a null name throws NullPointerException.
		if(vsNom.equals("sunderlying"))
		{
			return mWD_sUnderlying;
		}
		if(vsNom.equals("tabexpirations"))
		{
			return mWD_tabExpirations;
		}
		if(vsNom.equals("dhupdated"))
		{
			return mWD_dhUpdated;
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
