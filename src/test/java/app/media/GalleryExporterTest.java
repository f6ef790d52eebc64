package app.media;

import static org.junit.Assert.assertArrayEquals;

import android.os.Environment;

import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryExporterTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** An image saved to the gallery is copied into the public Pictures folder, under a free name on a clash. */
	@Test
	public void copiesAnImageIntoThePicturesFolder() throws Exception
	{
		org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
				.grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		fr.pcsoft.wdjava.core.application.AppContextHolder.start(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get());
		File photo = folder.newFile("photo.png");
		Files.write(photo.toPath(), new byte[] {1, 2, 3});
		GalleryExporter.saveToGallery(new WDChaineU(photo.getPath()));
		GalleryExporter.saveToGallery(new WDChaineU(photo.getPath()));
		File images = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(images, "photo.png").toPath()));
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(new File(images, "photo_1.png").toPath()));
	}
}
