package app.camera;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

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
		AppContextHolder.start(Robolectric.buildActivity(Activity.class).setup().get());
		WDGeoPosition position = new WDGeoPosition(48.85, 2.35);
		position.setAltitude(35);
		position.setDateMesure("1700000000");
		CameraController camera = CameraController.getInstance();
		camera.setParameter(CameraController.GEOPOSITION, position);
		WDGeoPosition lue = (WDGeoPosition) camera.getParameter(CameraController.GEOPOSITION);
		assertEquals(48.85, lue.getLatitude(), 1e-9);
		assertEquals(2.35, lue.getLongitude(), 1e-9);
		assertEquals(35, lue.getAltitude(), 1e-9);
		assertEquals(1700000000L, lue.getDateMesure());
		// An invalid position is refused.
		org.junit.Assert.assertThrows(AudioException.class, () -> camera.setParameter(CameraController.GEOPOSITION, new WDGeoPosition()));
	}
}
