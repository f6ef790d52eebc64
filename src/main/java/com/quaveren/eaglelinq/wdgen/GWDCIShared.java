/*
 * Declares an internal component named "Shared" to the runtime by overriding WDComposantInterne
 * lookups. Both its element set and its project resolve to the same GWDPIB_Folio_Mobile instance.
 */
package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDComposantInterne;
import fr.pcsoft.wdjava.core.application.WDProjet;

public class GWDCIShared extends WDComposantInterne
{
	public GWDCIShared()
	{
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPIB_Folio_Mobile.getInstance();
	}

	@Override
	public String getNomComposant()
	{
		return "Shared";
	}

	@Override
	public String getNomFichierProperties( int _nSet )
	{
		// Only set 1 has a properties file name; any other set falls through to the empty-string
		// return.
		switch( _nSet )
		{
			case	1	:	return "options_compilation_4b1eb9c217974cde97e0d284aa3dc0bc.properties";
		}
		return "";
	}

	@Override
	public WDProjet getProjet()
	{
		return GWDPIB_Folio_Mobile.getInstance();
	}

	@Override
	public int getModeContexteHF() { return 1; }

	public GWDCIShared( int _nDummy )
	{
	}

}
