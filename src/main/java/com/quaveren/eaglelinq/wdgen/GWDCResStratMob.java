/*
 * Carries a boolean result together with a growable array of GWDCSTStrategieMob entries, exposed
 * to the runtime by member index and by lowercase name. Both members are serialisable and use
 * their own names, with no mapping. Lookups past its two members are passed on to WDStructure.
 */
package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

public class GWDCResStratMob extends WDStructure
{
	public WDObjet mWD_Res = new WDBooleen();

	/**
	 * One-dimensional array that starts empty; the allocator creates a new GWDCSTStrategieMob for
	 * each element the array adds.
	 */
	public WDObjet mWD_tabStratMob = new WDTableauSimple(1, new int[] {0}, 0, new IWDAllocateur()
	{
		@Override
		public WDObjet creerInstance()
		{
			return new GWDCSTStrategieMob();
		}
		@Override
		public Class getClasseWD()
		{
			return GWDCSTStrategieMob.class;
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


	public GWDCResStratMob()
	{
	}

	/**
	 * Returns the project's mWD_Shared, whereas getProjet returns the project itself.
	 */
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPIB_Folio_Mobile.getInstance().mWD_Shared;
	}

	/**
	 * Indexes 0 and 1 map to the two members. Higher indexes are shifted down by 2 for the parent,
	 * so index 3 asks WDStructure for its member 1.
	 */
	@Override
	public boolean getMembreByIndex(int _nIndexMembre, WDClasse.Membre m)
	{
		switch (_nIndexMembre)
		{
			case 0:
			{
					m.m_refMembre = mWD_Res;
					m.m_strNomMembre = "mWD_Res";
					m.m_bStatique = false;
					m.m_strNomMembreWL = "Res";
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
					m.m_refMembre = mWD_tabStratMob;
					m.m_strNomMembre = "mWD_tabStratMob";
					m.m_bStatique = false;
					m.m_strNomMembreWL = "tabStratMob";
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
	 * Matching uses exact equals on lowercase literals, so "Res" misses here and goes to the
	 * parent; callers must pass the name already lowercased.
	 */
	@Override
	public WDObjet getMembreByName(String _sNomDonnee)
	{
		if (_sNomDonnee.equals("res"))
		{
			return mWD_Res;
		}
		if (_sNomDonnee.equals("tabstratmob"))
		{
			return mWD_tabStratMob;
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
