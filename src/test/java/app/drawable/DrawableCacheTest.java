package app.drawable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableCacheTest
{
	/** A cached image comes back as a copy under an equal key: changing the copy leaves the cached one as it was. */
	@Test
	public void givesACopyOfTheCachedImage()
	{
		ColorDrawable image = new ColorDrawable(0xFF00FF00);
		DrawableCache.put(DrawableCache.stringKey("fond.png"), image);
		ColorDrawable copie = (ColorDrawable) DrawableCache.getCached(DrawableCache.stringKey("fond.png"));
		assertNotSame(image, copie);
		copie.setColor(0xFFFF0000);
		assertEquals(0xFF00FF00, image.getColor());
		assertNull(DrawableCache.getCached(DrawableCache.stringKey("autre.png")));
	}
}
