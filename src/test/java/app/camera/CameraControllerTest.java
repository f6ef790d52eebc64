/*
 * Checks two things on CameraController. First, a geoposition set as a camera parameter reads back
 * with the same latitude, longitude, altitude and measure date, and an empty position is refused
 * with AudioException. Second, findOptimalPreviewSize picks among the sizes written into the
 * camera parameters, taking a match in either orientation before the nearest size.
 */
package app.camera;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.ui.utils.WDGraphicObjects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The photo's geoposition goes into the camera's parameters and reads back whole. */
@RunWith(RobolectricTestRunner.class)
public class CameraControllerTest
{
	@Test
	public void geopositionDesPhotos() throws Exception
	{
		// AppContextHolder needs a started activity before the controller is used.
		AppContextHolder.start(Robolectric.buildActivity(Activity.class).setup().get());
		WDGeoPosition position = new WDGeoPosition(48.85, 2.35);
		position.setAltitude(35);
		// The date goes in as a string and must read back as the same number, as a long.
		position.setDateMesure("1700000000");
		CameraController camera = CameraController.getInstance();
		camera.setParameter(CameraController.GEOPOSITION, position);
		WDGeoPosition lue = (WDGeoPosition) camera.getParameter(CameraController.GEOPOSITION);
		// The 1e-9 tolerance checks that the coordinates survive the trip through the parameters
		// with no rounding.
		assertEquals(48.85, lue.getLatitude(), 1e-9);
		assertEquals(2.35, lue.getLongitude(), 1e-9);
		assertEquals(35, lue.getAltitude(), 1e-9);
		assertEquals(1700000000L, lue.getDateMesure());
		// An invalid position is refused.
		org.junit.Assert.assertThrows(AudioException.class, () -> camera.setParameter(CameraController.GEOPOSITION, new WDGeoPosition()));
	}

	/** The preview size closest to the view's: an exact match of either orientation, else the first of the nearest. */
	@Test
	public void taillePrevisualisation() throws Exception
	{
		AppContextHolder.start(Robolectric.buildActivity(Activity.class).setup().get());
		CameraController camera = CameraController.getInstance();
		// The supported preview sizes are written directly into the camera parameters as a
		// comma-separated list of width x height.
		camera.getCameraParameters().set("preview-size-values", "640x480,720x480,800x480");
		// 480 by 800 is not listed, but swapped it is 800x480, which comes back as listed.
		WDGraphicObjects.Size portrait = camera.findOptimalPreviewSize(480, 800);
		assertEquals(800, portrait.width);
		assertEquals(480, portrait.height);
		// 600 by 400 is listed in neither orientation, so 640x480 comes back.
		WDGraphicObjects.Size proche = camera.findOptimalPreviewSize(600, 400);
		assertEquals(640, proche.width);
		assertEquals(480, proche.height);
	}
}
