/*
 * Paints a frame drawable made by WDCadreFactory onto a 40x30 bitmap with Robolectric's native
 * graphics. It then samples pixels to check that the fill lies inside and the border colour lies
 * at the edges, once for frame type 1 and once for frame type 27.
 */
package app.style;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.color.ColorValue;
import app.color.ColorFactory;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "mdpi")
public class FrameDrawableTest {

  /** A control's frame, as the windows make it, paints its background inside and its border at the edge. */
  @Test
  public void frameDrawsItsBackgroundInsideItsBorder() {
    ColorValue bord = ColorFactory.fromArgb(0xFF0000FF), fond = ColorFactory.fromArgb(0xFF00FF00);
    for (int type : new int[] {1, 27}) {
      // Both types get the same colours and sizes, so only the type differs between the two
      // passes.
      Drawable cadre = WDCadreFactory.creerCadre_GEN(type, bord, bord, fond, 4d, 4d, 1, 2, 0, null);
      Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
      cadre.setBounds(0, 0, 40, 30);
      cadre.draw(new Canvas(image));
      // The centre (20,15) must be the green fill, while (0,15) on the left edge and (20,29) on
      // the bottom row must be the blue border. The "type" message names the type that failed.
      assertEquals("type " + type, 0xFF00FF00, image.getPixel(20, 15));
      assertEquals("type " + type, 0xFF0000FF, image.getPixel(0, 15));
      assertEquals("type " + type, 0xFF0000FF, image.getPixel(20, 29));
    }
  }
}
