/*
 * Checks what the app's start-up leaves in shared state once the launcher has opened FEN_001
 * behind the configuration shadow: the strategy catalogue and the application language.
 */
package com.quaveren.eaglelinq.jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.quaveren.eaglelinq.Demarrage;
import com.quaveren.eaglelinq.wdgen.GWDCPCOL_Shared;
import com.quaveren.eaglelinq.wdgen.GWDCSTStratInfos;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauAssociatif;

/** Job 14: at the start, COL_Shared fills the strategy catalogue and sets the language (none saved: nation 5). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)
public class CatalogueTest extends Abonne.Job
{
	@Test
	public void leCatalogueDesStrategiesEtLaLangueSontPosesAuDemarrage() throws Exception
	{
		abonne.demarrage.lancer();
		// The catalogue holds 33 strategies; ST and CS are expected on tabs 6 and 37.
		assertEquals(33, ((WDTableauAssociatif) GWDCPCOL_Shared.vWD_StratDetails).getNbElementTotal());
		assertEquals(6, GWDCPCOL_Shared.vWD_StratDetails.get("ST").checkType(GWDCSTStratInfos.class).mWD_nNumOnglet.getInt());
		assertEquals(37, GWDCPCOL_Shared.vWD_StratDetails.get("CS").checkType(GWDCSTStratInfos.class).mWD_nNumOnglet.getInt());
		// With no language saved for this fresh device, the start-up sets 5.
		assertEquals(5, AppContextHolder.instance.getLanguage());
	}
}
