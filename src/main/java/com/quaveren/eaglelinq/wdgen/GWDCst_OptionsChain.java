package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDStructure;

/**
 * The structure of one options-chain element of GWDCSTMD_OptionsChain_Retour, in the project's shared set. No code of the app reads its members, so it
 * declares none.
 */
public class GWDCst_OptionsChain extends WDStructure
{
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPIB_Folio_Mobile.getInstance().mWD_Shared;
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
