/*
 * Exposes the procedure collection "COL_Badge" through one static instance tied to
 * GWDPIB_Folio_Mobile. The static run methods bracket declaration and termination, each running an
 * init step on the instance and then the matching static finish step.
 */
package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;

public class GWDCPCOL_Badge extends fr.pcsoft.wdjava.core.application.WDCollProcAndroid
{
	/**
	 * Built at class load; every static method below works on this single object.
	 */
	public final static GWDCPCOL_Badge instance = new GWDCPCOL_Badge(5233659297932261667l, 0);

	public GWDCPCOL_Badge(long _lTypeCodeFIC)
	{
		super(_lTypeCodeFIC, 0);
	}

	public final static GWDCPCOL_Badge getInstance()
	{
		return instance;
	}

	public final static void runDeclarationCollection()
	{
		instance.initDeclarationCollection();
		fr.pcsoft.wdjava.core.application.WDCollProc.finDeclarationCollection();

	}

	public final static void runTerminaisonCollection()
	{
		instance.initTerminaisonCollection();
		fr.pcsoft.wdjava.core.application.WDCollProc.finTerminaisonCollection();

	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPIB_Folio_Mobile.getInstance();
	}

	@Override
	public String getNomCollection()
	{
		return "COL_Badge";
	}

	@Override
	public WDProjet getProjet()
	{
		return GWDPIB_Folio_Mobile.getInstance();
	}

	public final static void fWD_sysIconeBadge(final WDObjet _parametreobjet_nBadge)
	{
		instance.initExecProcGlobale("SysIconeBadge");
		// The finally block closes each execution opened by initExecProcGlobale, even if parameter
		// handling throws.
		try
		{
			fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre(_parametreobjet_nBadge, 1, 8, 0);
		}
		finally
		{
			fr.pcsoft.wdjava.core.application.WDCollProc.finExecProcGlobale();
		}
	}

	public GWDCPCOL_Badge(long _lTypeCodeFIC, int _nDummy)
	{
		super(_lTypeCodeFIC, 0);
	}

}
