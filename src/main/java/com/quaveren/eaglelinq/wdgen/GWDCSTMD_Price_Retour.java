/*
 * Declares a record of an integer, a string and an array whose elements are GWDCSTMD_Price
 * records, with the same member layout as the two other Retour records. getMembreByIndex and
 * getMembreByName expose the three fields by position and by lowercase name. Anything not handled
 * locally goes to WDStructure. Project and shared-set lookups go through the GWDPIB_Folio_Mobile
 * singleton.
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

public class GWDCSTMD_Price_Retour extends WDStructure
{
	public WDObjet  mWD_nRes        = new WDEntier4() ;
	public WDObjet  mWD_sMsg        = new WDChaineU(0, 0) ;
	/**
	 * The array is one-dimensional and starts at size 0. Each slot added later is filled by the
	 * allocator with a new GWDCSTMD_Price.
	 */
	public WDObjet  mWD_tabRetour   = new WDTableauSimple( 1, new int[]{0}, 0, new IWDAllocateur() {public WDObjet creerInstance(){return new GWDCSTMD_Price() ;}public Class getClasseWD(){return GWDCSTMD_Price.class ;}@Override public boolean isDynamique(){return false;}@Override public int getTypeWL(){return 36;}} , 0) ;

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPIB_Folio_Mobile.getInstance().mWD_Shared;
	}
	

	@Override
	public boolean getMembreByIndex(int vIndex, WDClasse.Membre vMembre)
	{
		// Index 2 is the last local member. Index 3 asks the parent for its member 0, and a
		// negative index reaches the parent still negative, for example -1 becomes -4.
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
		// A null vsNom throws NullPointerException at the first equals. A mixed-case name such as
		// "sMsg" does not match and is passed to the parent.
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
	

	/**
	 * This returns the GWDPIB_Folio_Mobile instance, the same object that getEnsemble reads
	 * mWD_Shared from.
	 */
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
