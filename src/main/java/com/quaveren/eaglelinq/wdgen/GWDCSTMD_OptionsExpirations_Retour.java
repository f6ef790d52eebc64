/*
 * Declares a record of three members: an integer, a string and an array whose elements are
 * GWDCst_OptionsExpirations records. The runtime reaches the members through the WDStructure
 * hooks, either by position through getMembreByIndex or by lowercase name through getMembreByName.
 * Both lookups return the same field objects, so a member that is added or renamed must be changed
 * in both. getEnsemble and getProjet tie every instance to the GWDPIB_Folio_Mobile singleton.
 */
package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

public class GWDCSTMD_OptionsExpirations_Retour extends WDStructure
{
	public WDObjet  mWD_nRes        = new WDEntier4() ;
	public WDObjet  mWD_sMsg        = new WDChaineU(0, 0) ;
	/**
	 * The array has one dimension and starts with size 0. The anonymous allocator builds each new
	 * element as a fresh GWDCst_OptionsExpirations and reports that same class with type code 36.
	 */
	public WDObjet  mWD_tabRetour   = new WDTableauSimple( 1, new int[]{0}, 0, new IWDAllocateur() {public WDObjet creerInstance(){return new GWDCst_OptionsExpirations() ;}public Class getClasseWD(){return GWDCst_OptionsExpirations.class ;}@Override public boolean isDynamique(){return false;}@Override public int getTypeWL(){return 36;}} , 0) ;

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPIB_Folio_Mobile.getInstance().mWD_Shared;
	}
	

	@Override
	public boolean getMembreByIndex(int vIndex, WDClasse.Membre vMembre)
	{
		// Indices 0 to 2 fill the descriptor for this record's own members and return true. Any
		// other index is shifted down by 3 and passed to the parent, so index 4 here becomes index
		// 1 there.
		switch(vIndex)
		{
			case 0:
				vMembre.m_refMembre = mWD_nRes;
				vMembre.m_strNomMembre = "mWD_nRes";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "nRes";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 1:
				vMembre.m_refMembre = mWD_sMsg;
				vMembre.m_strNomMembre = "mWD_sMsg";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "sMsg";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 2:
				vMembre.m_refMembre = mWD_tabRetour;
				vMembre.m_strNomMembre = "mWD_tabRetour";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "tabRetour";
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
		// Names are matched with case-sensitive equals against lowercase keys, so "nRes" misses
		// here and falls through to the parent. A null name throws NullPointerException.
		if(vsNom.equals("nres"))
		{
			return mWD_nRes;
		}
		if(vsNom.equals("smsg"))
		{
			return mWD_sMsg;
		}
		if(vsNom.equals("tabretour"))
		{
			return mWD_tabRetour;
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
