/*
 * Declares a record pairing a date with a real number, exposed through getMembreByIndex and
 * getMembreByName. Only two members are local, so index shifting and name matching both stop after
 * them. The project and the shared set come from the GWDPIB_Folio_Mobile singleton.
 */
package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDStructure;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDReel;

public class GWDCstDateClose extends WDStructure
{
	public WDObjet  mWD_OHLC_Date  = new WDDate() ;
	public WDObjet  mWD_OHLC_Close = new WDReel() ;

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPIB_Folio_Mobile.getInstance().mWD_Shared;
	}
	

	@Override
	public boolean getMembreByIndex(int vIndex, WDClasse.Membre vMembre)
	{
		// With two local members the shift is 2, not 3, so index 2 here becomes parent index 0.
		switch(vIndex)
		{
			case 0:
				vMembre.m_refMembre = mWD_OHLC_Date;
				vMembre.m_strNomMembre = "mWD_OHLC_Date";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "OHLC_Date";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			case 1:
				vMembre.m_refMembre = mWD_OHLC_Close;
				vMembre.m_strNomMembre = "mWD_OHLC_Close";
				vMembre.m_bStatique = false;
				vMembre.m_strNomMembreWL = "OHLC_Close";
				vMembre.m_bSerialisable = true;
				vMembre.m_strNomSerialisation = null;
				vMembre.m_strMapping = null;
				vMembre.m_nOptCopie = 0;
				vMembre.m_nOptCopieEltTableau = 0;
				vMembre.m_bAssocie = false;
				vMembre.m_bCleUnique = false;
				return true;
			default:
				return super.getMembreByIndex(vIndex - 2, vMembre);
		}
	}
	

	@Override
	public WDObjet getMembreByName(String vsNom)
	{		
		// The keys keep their underscores ("ohlc_date") and are compared case-sensitively. Any
		// other name goes to the parent.
		if(vsNom.equals("ohlc_date"))
		{
			return mWD_OHLC_Date;
		}
		if(vsNom.equals("ohlc_close"))
		{
			return mWD_OHLC_Close;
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
