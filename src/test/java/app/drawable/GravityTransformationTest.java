/*
 * Checks where GravityBitmapDrawable places a 200×100 bitmap inside 100×100 bounds, for several
 * scale modes and gravities, by reading its destRect after the bounds are set.
 */
package app.drawable;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.RectF;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GravityTransformationTest {

  private static RectF place(int scaleMode, int gravity) {
    AppContextHolder.instance.context = RuntimeEnvironment.getApplication();
    // The transformation takes a single long, with the scale mode shifted to bit 24 and up and the
    // gravity to bits 16 to 23.
    GravityBitmapDrawable d = (GravityBitmapDrawable) new GravityTransformation(((long) scaleMode << 24) | ((long) gravity << 16))
        .transform(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
    d.setBounds(0, 0, 100, 100);
    return d.destRect;
  }

  @Test
  public void scaledImageKeepsItsRatioAndFollowsTheGravity() {
    // The 2:1 bitmap scaled to width 100 is 50 high, which leaves 25 above it and 25 below.
    assertEquals(new RectF(0, 25, 100, 75), place(72, 0)); // centred scale: gravity forced to the centre
    assertEquals(new RectF(0, 50, 100, 100), place(5, 8)); // scale by gravity: bottom right
    // Filling scales the bitmap to height 100, which makes it 200 wide, so 50 overflows on each
    // side.
    assertEquals(new RectF(-50, 0, 150, 100), place(8, 4)); // fill the surface, overflowing it
  }
}
