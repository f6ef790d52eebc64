/*
 * Tests the image loader under Robolectric against PNG files written into a temporary folder. It
 * covers caching of decoded bitmaps and the clearing of that cache on low memory, splitting one
 * image into the state frames of a drawable, and scaling to the size each load asks for. Each file
 * comes from a helper that also sets the application context, which the low-memory hook is called
 * through.
 */
package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A 4x4 PNG file, the application's context set. */
    private File image(String name) throws Exception {
        // The context is set before any load, since the cache test's low-memory call goes through
        // this same holder.
        AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** An image read with the cache is read once, until memory runs low: the application's low-memory hook empties the page cache. */
    @Test
    public void aCachedImageIsReadAgainOnlyAfterMemoryRanLow() throws Exception {
        File file = image("image.png");
        ImageLoader.ImageOptions options = ImageLoader.defaultOptions();
        options.useCache = true;
        Resources res = RuntimeEnvironment.getApplication().getResources();
        Bitmap first = ImageLoader.loadFromFile(file.getPath(), options, res);
        // The second load of the same path returns the very instance the first one decoded.
        assertSame(first, ImageLoader.loadFromFile(file.getPath(), options, res));
        AppContextHolder.instance.onLowMemory();
        // Once onLowMemory has emptied the cache, the file is decoded again into a new bitmap.
        assertNotSame(first, ImageLoader.loadFromFile(file.getPath(), options, res));
    }

    /** An image of two frames, red then blue, shows the second when pressed and the first otherwise. */
    @Test
    public void eachFrameIsAState() throws Exception {
        File file = image("frames.png");
        // The helper's 4x4 image is overwritten by a 2x1 one whose left pixel is red and right
        // pixel blue.
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(new int[] {Color.RED, Color.BLUE}, 2, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Drawable frames = ImageLoader.loadDrawable(file.getPath(), null, 2, 0, null);
        frames.setState(new int[] {android.R.attr.state_pressed});
        // The pressed state selects the second frame, the blue one.
        assertEquals(Color.BLUE, ((BitmapDrawable) frames.getCurrent()).getBitmap().getPixel(0, 0));
        frames.setState(new int[0]);
        assertEquals(Color.RED, ((BitmapDrawable) frames.getCurrent()).getBitmap().getPixel(0, 0));
    }

    /** A cached image loaded again at another size comes at that size. */
    @Test
    public void aCachedImageIsScaledToEachLoadsSize() throws Exception {
        File file = image("sized.png");
        ImageLoader.ImageOptions options = ImageLoader.defaultOptions();
        // A 4x4 source asked at 2 by 2 is shrunk, then asked at 8 by 8 it is enlarged, so the
        // second load does not hand back the first load's size.
        options.targetWidth = options.targetHeight = 2;
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(2, ImageLoader.loadFromFile(file.getPath(), options, res).getWidth());
        options.targetWidth = options.targetHeight = 8;
        assertEquals(8, ImageLoader.loadFromFile(file.getPath(), options, res).getWidth());
    }
}
