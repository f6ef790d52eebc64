/*
 * Declares an empty procedure collection named COL_ProcéduresGlobales: it holds no procedures,
 * only the shared instance, the declaration and termination hooks, and links to the
 * GWDPIB_Folio_Mobile project.
 */
package com.quaveren.eaglelinq.wdgen;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;

public class GWDCPCOL_ProceduresGlobales
extends WDCollProcAndroid
{
    public GWDCPCOL_ProceduresGlobales(long p_lIDCollection)
    {
        super(p_lIDCollection, 0);
    }

    /**
     * As in the one-argument form, p_nOptions is not passed on; the base class always gets 0.
     */
    public GWDCPCOL_ProceduresGlobales(long p_lIDCollection, int p_nOptions)
    {
        super(p_lIDCollection, 0);
    }

    /**
     * Single shared instance with a fixed collection ID, used by the static hooks below.
     */
    public static final GWDCPCOL_ProceduresGlobales instance=new GWDCPCOL_ProceduresGlobales(5209936724677827016L, 0);

    public static final GWDCPCOL_ProceduresGlobales getInstance() {
        return instance;
    }


    public static void declareCollection()
    {
        instance.initDeclarationCollection();

        WDCollProc.finDeclarationCollection();
    }

    public static void terminateCollection()
    {
        instance.initTerminaisonCollection();

        WDCollProc.finTerminaisonCollection();
    }

    @Override
    public IWDEnsembleElement getEnsemble()
    {
        return GWDPIB_Folio_Mobile.getInstance();
    }

    @Override
    public String getNomCollection()
    {
        return "COL_ProcéduresGlobales";
    }

    @Override
    public WDProjet getProjet()
    {
        return GWDPIB_Folio_Mobile.getInstance();
    }
}
