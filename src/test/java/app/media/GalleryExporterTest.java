/*
 * Checks saving to the device's gallery. A file path is copied into the public Pictures folder,
 * and a second copy with the same name gets a numbered one. An image value is encoded there as
 * PNG. Each test first grants the storage write permission, marks external storage mounted and
 * starts the app context with an activity.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryExporterTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** An image saved to the gallery is copied into the public Pictures folder, under a free name on a clash. */
	@Test
	public void copiesAnImageIntoThePicturesFolder() throws Exception
	{
		demarrer();
		File photo = folder.newFile("photo.png");
		Files.write(photo.toPath(), new byte[] {1, 2, 3});
		GalleryExporter.saveToGallery(new WDChaineU(photo.getPath()));
		// Saved a second time, the copy finds photo.png already taken and is expected as
		// photo_1.png.
		GalleryExporter.saveToGallery(new WDChaineU(photo.getPath()));
		File images = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(images, "photo.png").toPath()));
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(images, "photo_1.png").toPath()));
	}

	/** An Image value (a capture's picture) is written as a PNG image<millis>.png into the Pictures folder. */
	@Test
	public void savesAnImageValueAsPng() throws Exception
	{
		demarrer();
		Bitmap capture = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
		capture.eraseColor(Color.BLUE);
		GalleryExporter.saveToGallery(new WDImage(capture));
		File[] images = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
		assertEquals(1, images.length);
		assertTrue(images[0].getName().matches("image\\d+\\.png"));
		Bitmap png = BitmapFactory.decodeFile(images[0].getPath());
		assertEquals(3, png.getWidth());
		// (2, 1) is the last pixel of the 3 x 2 image, the corner farthest from the origin.
		assertEquals(Color.BLUE, png.getPixel(2, 1));
	}

	private static void demarrer()
	{
		org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
				.grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// Marked as mounted so that the external Pictures folder can be written.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		fr.pcsoft.wdjava.core.application.AppContextHolder.start(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get());
	}
}
