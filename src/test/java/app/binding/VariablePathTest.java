/*
 * Binds ":gbPhoto" to a Buffer through a resolver that is registered for the test and removed
 * after it. The test writes a 3×2 red bitmap through the binding, then decodes the buffer's bytes
 * to check the bitmap's height and a pixel. Native graphics mode gives real pixels and real
 * encoding.
 */
package app.binding;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.ui.dessin.WDImage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VariablePathTest
{
	private final WDBuffer photo = new WDBuffer();

	/**
	 * The resolver answers only the name "gbPhoto" and returns null for any other name.
	 */
	private final WDIndirection.Resolveur fenetre = (nom, options) -> nom.equals("gbPhoto") ? photo : null;

	@After
	public void fermer()
	{
		WDIndirection.retirerResolveur(fenetre);
	}

	/** An Image written into a bound Buffer variable gives it the image's bytes. */
	@Test
	public void imageIntoBufferGivesItsBytes()
	{
		// The resolver is added inside the test and removed in the @After method, so it does not
		// reach other tests.
		WDIndirection.ajouterResolveur(fenetre);
		Bitmap capture = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
		capture.eraseColor(Color.RED);
		new ExpressionBinding(":gbPhoto").assignValue(new WDImage(capture));
		byte[] octets = photo.getDonneeBinaire();
		Bitmap lue = BitmapFactory.decodeByteArray(octets, 0, octets.length);
		assertEquals(2, lue.getHeight());
		// Pixel (2, 1) is the bottom-right corner of the 3×2 bitmap, which must still be red after
		// encoding.
		assertEquals(Color.RED, lue.getPixel(2, 1));
	}
}
