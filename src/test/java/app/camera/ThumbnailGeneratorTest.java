/*
 * Checks under Robolectric that ThumbnailGenerator.saveThumbnail follows a JPEG's EXIF orientation
 * tag. The test writes a landscape JPEG to a temporary folder and tags it as turned. It then asks
 * for a thumbnail and decodes the result, so only the output file's width and height are checked.
 */
package app.camera;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailGeneratorTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** A photo taken turned (EXIF orientation 6) gives an upright thumbnail: 40x20 becomes 20x40. */
	@Test
	public void turnsTheThumbnailAsTheExifSays() throws Exception
	{
		fr.pcsoft.wdjava.core.application.AppContextHolder.start(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get());
		File photo = folder.newFile("photo.jpg");
		try (FileOutputStream out = new FileOutputStream(photo))
		{
			// The blank 40x20 bitmap is stored at quality 90; only its size matters, since no
			// pixel is checked.
			Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		ExifInterface exif = new ExifInterface(photo.getPath());
		// EXIF orientation 6 means the stored image must be turned 90 degrees clockwise to show
		// upright, which swaps width and height.
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
		// saveAttributes writes the tag back into the file; until then it lives only in this
		// ExifInterface object, and the generator reads the file by its path.
		exif.saveAttributes();
		File miniature = new File(folder.getRoot(), "mini.jpg");
		// The requested 40 and 20 equal the source's own size, so the expected 20x40 comes from
		// the turn alone.
		ThumbnailGenerator.saveThumbnail(photo.getPath(), miniature.getPath(), 40, 20);
		Bitmap resultat = BitmapFactory.decodeFile(miniature.getPath());
		assertEquals(20, resultat.getWidth());
		assertEquals(40, resultat.getHeight());
	}
}
