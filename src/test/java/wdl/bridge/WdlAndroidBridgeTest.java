/*
 * Starts the launcher activity under Robolectric and then drives the WdlAndroidBridge singleton
 * three ways. A double-authentication check answers false for the code given. A geocoding lookup
 * fails with a GeoZoneException when no geocoding service is set up. A call by name to an unknown
 * procedure throws an ErrorCodeException whose message names the procedure as fWD_wL_geoInconnue.
 */
package wdl.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import app.error2.ErrorCodeException;

import com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest;

import fr.pcsoft.wdjava.core.types.WDChaine;

import geocoding.GeoZoneException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WdlAndroidBridgeTest
{
	/** A call reaches the procedure of the library project's collection, with its parameters both ways. */
	@Test
	public void callPassesThroughToTheLibraryProject() throws Exception
	{
		Robolectric.buildActivity(WDAbstractLanceurTest.Lanceur.class).setup();
		WdlAndroidBridge bridge = WdlAndroidBridge.getInstance();
		assertFalse(bridge.checkDoubleAuthCode(1, new WDChaine("123456")).getBoolean());
		try
		{
			bridge.getGeoZone("1 rue de la Paix, Paris");
			fail("no zone without a geocoding service");
		}
		catch (GeoZoneException e)
		{
			assertEquals("Aucun service de géocodage", e.getMessage());
		}
		try
		{
			bridge.callProcedure("WDGeocoding", "WL_geoInconnue");
			fail("unknown procedure called");
		}
		catch (ErrorCodeException expected)
		{
			assertEquals("La procédure <fWD_wL_geoInconnue> est inconnue.", expected.getMessage());
		}
	}
}
