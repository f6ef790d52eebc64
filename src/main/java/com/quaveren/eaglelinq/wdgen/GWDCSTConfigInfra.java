/*
 * Holds two URL strings, sURL_QLM and sURL_WS, both starting as empty Unicode strings, and exposes
 * them to the runtime by index or by lowercase name. Unlike the sibling structures, its ensemble
 * is the project itself rather than the project's mWD_Shared.
 */
package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class GWDCSTConfigInfra extends WDStructure
{
	public WDObjet mWD_sURL_QLM = new WDChaineU(0, 0);

	public WDObjet mWD_sURL_WS = new WDChaineU(0, 0);


	public GWDCSTConfigInfra()
	{
	}

	/**
	 * Returns the project instance directly, not mWD_Shared as the other structures here do.
	 */
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPIB_Folio_Mobile.getInstance();
	}

	/**
	 * Index 0 is sURL_QLM and index 1 is sURL_WS; beyond these the index drops by 2 before the
	 * parent sees it.
	 */
	@Override
	public boolean getMembreByIndex(int _nIndexMembre, WDClasse.Membre m)
	{
		switch (_nIndexMembre)
		{
			case 0:
			{
					m.m_refMembre = mWD_sURL_QLM;
					m.m_strNomMembre = "mWD_sURL_QLM";
					m.m_bStatique = false;
					m.m_strNomMembreWL = "sURL_QLM";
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
					m.m_refMembre = mWD_sURL_WS;
					m.m_strNomMembre = "mWD_sURL_WS";
					m.m_bStatique = false;
					m.m_strNomMembreWL = "sURL_WS";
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
	 * Only the exact lowercase forms "surl_qlm" and "surl_ws" match here; anything else, including
	 * mixed case, goes to the parent.
	 */
	@Override
	public WDObjet getMembreByName(String _sNomDonnee)
	{
		if (_sNomDonnee.equals("surl_qlm"))
		{
			return mWD_sURL_QLM;
		}
		if (_sNomDonnee.equals("surl_ws"))
		{
			return mWD_sURL_WS;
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
