/*
 * Holds two 4-byte integers, ConId and NbContracts, for the runtime, looked up either by index or
 * by lowercase name. It belongs to the project's shared set and hands unknown lookups to
 * WDStructure.
 */
package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class GWDCSTComboDetail extends WDStructure
{
	public WDObjet mWD_ConId = new WDEntier4();
	
	public WDObjet mWD_NbContracts = new WDEntier4();
	

	public GWDCSTComboDetail()
	{
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPIB_Folio_Mobile.getInstance().mWD_Shared;
	}

	/**
	 * Indexes 0 and 1 fill the descriptor for ConId and NbContracts. Any other index is passed to
	 * the parent minus 2; for example, 2 becomes the parent's 0.
	 */
	@Override
	public boolean getMembreByIndex(int _nIndexMembre, WDClasse.Membre m)
	{
		switch (_nIndexMembre)
		{
			case 0:
			{
					m.m_refMembre = mWD_ConId;
					m.m_strNomMembre = "mWD_ConId";
					m.m_bStatique = false;
					m.m_strNomMembreWL = "ConId";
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
					m.m_refMembre = mWD_NbContracts;
					m.m_strNomMembre = "mWD_NbContracts";
					m.m_bStatique = false;
					m.m_strNomMembreWL = "NbContracts";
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
		return super.getMembreByIndex(_nIndexMembre-2, m);
	}
	
	/**
	 * Names are compared case-sensitively against "conid" and "nbcontracts", so a caller passing
	 * "ConId" falls through to the parent lookup.
	 */
	@Override
	public WDObjet getMembreByName(String _sNomDonnee)
	{
		if (_sNomDonnee.equals("conid"))
		{
			return mWD_ConId;
		}
		if (_sNomDonnee.equals("nbcontracts"))
		{
			return mWD_NbContracts;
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
