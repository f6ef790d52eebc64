/*
 * Holds an integer result code, a message string and a growable array of GWDCst_OptionsChain
 * entries, in that member order. The runtime can reach these members either by position or by
 * lowercase name. All three are serialisable under their own names, and unknown members are
 * resolved by WDStructure.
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

public class GWDCSTMD_OptionsChain_Retour extends WDStructure
{
	public WDObjet mWD_nRes = new WDEntier4();

	public WDObjet mWD_sMsg = new WDChaineU(0, 0);

	/**
	 * Starts as an empty one-dimensional array; each element it adds is created by the allocator
	 * as a new GWDCst_OptionsChain.
	 */
	public WDObjet mWD_tabRetour = new WDTableauSimple(1, new int[] {0}, 0, new IWDAllocateur()
	{
		@Override
		public WDObjet creerInstance()
		{
			return new GWDCst_OptionsChain();
		}
		@Override
		public Class getClasseWD()
		{
			return GWDCst_OptionsChain.class;
		}
		@Override
		public int getTypeWL()
		{
			return 36;
		}
		@Override
		public boolean isDynamique()
		{
			return false;
		}
	}, 0);


	public GWDCSTMD_OptionsChain_Retour()
	{
	}

	/**
	 * Resolves to the project's mWD_Shared, while getProjet returns the project itself.
	 */
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPIB_Folio_Mobile.getInstance().mWD_Shared;
	}

	/**
	 * Indexes 0, 1 and 2 are nRes, sMsg and tabRetour. Any other index is reduced by 3 and
	 * forwarded, so index 3 becomes the parent's 0. The shift must match the member count.
	 */
	@Override
	public boolean getMembreByIndex(int _nIndexMembre, WDClasse.Membre m)
	{
		switch (_nIndexMembre)
		{
			case 0:
			{
					m.m_refMembre = mWD_nRes;
					m.m_strNomMembre = "mWD_nRes";
					m.m_bStatique = false;
					m.m_strNomMembreWL = "nRes";
					m.m_bSerialisable = true;
					m.m_strNomSerialisation = null;
					m.m_strMapping = null;
					m.m_nOptCopie = 0;
					m.m_nOptCopieEltTableau = 0;
					m.m_bAssocie = false;
					m.m_bCleUnique = false;
					return true;
			}
			case 1:
			{
					m.m_refMembre = mWD_sMsg;
					m.m_strNomMembre = "mWD_sMsg";
					m.m_bStatique = false;
					m.m_strNomMembreWL = "sMsg";
					m.m_bSerialisable = true;
					m.m_strNomSerialisation = null;
					m.m_strMapping = null;
					m.m_nOptCopie = 0;
					m.m_nOptCopieEltTableau = 0;
					m.m_bAssocie = false;
					m.m_bCleUnique = false;
					return true;
			}
			case 2:
			{
					m.m_refMembre = mWD_tabRetour;
					m.m_strNomMembre = "mWD_tabRetour";
					m.m_bStatique = false;
					m.m_strNomMembreWL = "tabRetour";
					m.m_bSerialisable = true;
					m.m_strNomSerialisation = null;
					m.m_strMapping = null;
					m.m_nOptCopie = 0;
					m.m_nOptCopieEltTableau = 0;
					m.m_bAssocie = false;
					m.m_bCleUnique = false;
					return true;
			}
		}
		return super.getMembreByIndex(_nIndexMembre-3, m);
	}
	
	/**
	 * Comparison is case-sensitive against lowercase literals, so "tabRetour" would not match here
	 * and would go to the parent lookup.
	 */
	@Override
	public WDObjet getMembreByName(String _sNomDonnee)
	{
		if (_sNomDonnee.equals("nres"))
		{
			return mWD_nRes;
		}
		if (_sNomDonnee.equals("smsg"))
		{
			return mWD_sMsg;
		}
		if (_sNomDonnee.equals("tabretour"))
		{
			return mWD_tabRetour;
		}
		return super.getMembreByName(_sNomDonnee);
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
