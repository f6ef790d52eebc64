/*
 * Feeds GraphicStyle.deserializeFill hand-built fill records and checks that the solid and hatch
 * types produce the matching AndroidPainter fill classes. The painter wraps a 10×10 white bitmap
 * and is passed along with each record.
 */
package app.graphics;

import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A stored fill comes back as the type it was saved with. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GraphicStyleTest
{
	@Test
	public void solidAndHatchFillsKeepTheirType()
	{
		AndroidPainter peintre = new AndroidPainter(BitmapCanvas.createBitmap(10, 10, 160, Color.WHITE, true), true);
		GraphicStyle style = new GraphicStyle();
		style.deserializeFill(remplissage(GraphicStyle.TYPE_REMPLISSAGE_UNI, 0, Color.RED), peintre);
		assertTrue(style.fill instanceof AndroidPainter.SolidFill);
		// The same style is reused, and this second call replaces the fill the first call made.
		style.deserializeFill(remplissage(GraphicStyle.TYPE_REMPLISSAGE_HACHURE, 0, Color.RED), peintre);
		assertTrue(style.fill instanceof AndroidPainter.HatchFill);
	}

	/** The 8-byte header, then type, pattern and colour. */
	private static byte[] remplissage(int type, int motif, int couleur)
	{
		// Five little-endian ints: the record's own length (20 bytes for five ints) and a zero
		// make the header, then come the type, pattern and colour.
		return ByteBuffer.allocate(20).order(ByteOrder.LITTLE_ENDIAN).putInt(20).putInt(0).putInt(type).putInt(motif).putInt(couleur).array();
	}
}
