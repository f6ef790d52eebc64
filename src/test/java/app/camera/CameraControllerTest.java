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

	/** The preview size closest to the view's: an exact match of either orientation, else the first of the nearest. */
	@Test
	public void taillePrevisualisation() throws Exception
	{
		AppContextHolder.start(Robolectric.buildActivity(Activity.class).setup().get());
		CameraController camera = CameraController.getInstance();
		camera.getCameraParameters().set("preview-size-values", "640x480,720x480,800x480");
		WDGraphicObjects.Size portrait = camera.findOptimalPreviewSize(480, 800);
		assertEquals(800, portrait.width);
		assertEquals(480, portrait.height);
		WDGraphicObjects.Size proche = camera.findOptimalPreviewSize(600, 400);
		assertEquals(640, proche.width);
		assertEquals(480, proche.height);
	}

	/** A photo taken with the camera is written to the file asked for. */
	@Test
	public void photo() throws Exception
	{
		// The camera field's window.
		AppContextHolder.instance.setProject(new com.quaveren.eaglelinq.wdgen.WDAbstractLanceurTest.Projet());
		Activity activite = Robolectric.buildActivity(fr.pcsoft.wdjava.ui.activite.WDActiviteResultTest.Fenetre.Activite.class).setup().get();
		// The device's back camera.
		android.hardware.Camera.CameraInfo dos = new android.hardware.Camera.CameraInfo();
		dos.orientation = 90;
		org.robolectric.shadows.ShadowCamera.addCameraInfo(0, dos);
		java.io.File fichier = new java.io.File(activite.getFilesDir(), "photo.jpg");
		// The camera field's surface, laid out at 480x640 (Robolectric's holder has no frame).
		android.view.SurfaceHolder surface = (android.view.SurfaceHolder) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {android.view.SurfaceHolder.class}, (p, m, a) -> m.getName().equals("getSurfaceFrame") ? new android.graphics.Rect(0, 0, 480, 640) : null);
		CameraController camera = CameraController.getInstance();
		camera.setCameraIndex(camera.parseCameraIndex("camera-back"));
		// The camera ends its focusing while the photo waits for it.
		new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> org.robolectric.Shadows.shadowOf(camera.camera).invokeAutoFocusCallback(true, camera.camera));
		camera.takePicture(surface, fichier.getPath());
		org.junit.Assert.assertTrue(fichier.exists());
	}
}
