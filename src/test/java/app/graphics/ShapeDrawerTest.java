package app.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDRectangle;

/** Drawing on an image: shapes reach the bitmap in their colours, where they are drawn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShapeDrawerTest
{
	private int rafraichis;

	private final BufferData image = new BufferData()
	{
		@Override
		public byte[] getData()
		{
			return null;
		}

		@Override
		public ImageData getImagePeintre(int options, boolean copie)
		{
			return null;
		}

		@Override
		public void majAffichage(int x, int y, int largeur, int hauteur)
		{
			rafraichis++;
		}

		@Override
		public void majAffichage()
		{
			rafraichis++;
		}
	};

	@Test
	public void drawsShapes()
	{
		BitmapCanvas cible = BitmapCanvas.createBitmap(40, 40, 160, Color.WHITE, true);
		ShapeDrawer dessin = new ShapeDrawer(image, cible);
		dessin.drawBorder(2, 2, 12, 12, Color.RED, Color.RED);
		dessin.drawFrame(20, 20, 36, 36, Color.BLUE, Color.BLUE);
		dessin.fillRect(0, 30, 10, 30, Color.GREEN, 4);
		assertEquals(Color.RED, cible.getBitmap().getPixel(7, 7));
		assertEquals(Color.BLUE, cible.getBitmap().getPixel(28, 28));
		assertEquals(Color.GREEN, cible.getBitmap().getPixel(5, 30));
		assertEquals(Color.WHITE, cible.getBitmap().getPixel(30, 5));
		assertEquals(3, rafraichis);
	}

	/** A fill from a point stops at the shape's border; a blur of a zone outside the image does nothing. */
	@Test
	public void fillStopsAtTheBorder()
	{
		BitmapCanvas cible = BitmapCanvas.createBitmap(40, 40, 160, Color.WHITE, true);
		ShapeDrawer dessin = new ShapeDrawer(image, cible);
		dessin.drawBorder(10, 10, 30, 30, -9999, Color.BLACK);
		// The fill takes WL colours (blue, green, red from the low byte): 255 is red.
		dessin.drawPolygon(20, 20, 255, -1);
		assertEquals(Color.RED, cible.getBitmap().getPixel(20, 20));
		assertEquals(Color.WHITE, cible.getBitmap().getPixel(5, 5));
		assertEquals(Color.WHITE, cible.getBitmap().getPixel(35, 20));
		dessin.blur(new WDRectangle(50, 50, 10, 10), 2);
		assertEquals(2, rafraichis);
	}

	/** A fill on a blank image reaches its edges and corners. */
	@Test
	public void fillReachesTheEdges()
	{
		BitmapCanvas cible = BitmapCanvas.createBitmap(40, 40, 160, Color.WHITE, true);
		new ShapeDrawer(image, cible).drawPolygon(20, 20, 255, -1);
		assertEquals(Color.RED, cible.getBitmap().getPixel(0, 0));
		assertEquals(Color.RED, cible.getBitmap().getPixel(39, 39));
	}

	/** A wide image gives its width and height as they are; the background covers all of it. */
	@Test
	public void sizeOfAWideImage()
	{
		BitmapCanvas cible = BitmapCanvas.createBitmap(40, 20, 160, Color.WHITE, true);
		ShapeDrawer dessin = new ShapeDrawer(image, cible);
		assertEquals(40, dessin.getWidth());
		assertEquals(20, dessin.getHeight());
		dessin.fillBackground(Color.RED);
		assertEquals(Color.RED, cible.getBitmap().getPixel(38, 18));
	}

	/** A brush that is not a background copies the region on a transparent background. */
	@Test
	public void brushThatIsNotABackgroundIsTransparent()
	{
		BitmapCanvas cible = BitmapCanvas.createBitmap(40, 40, 160, Color.WHITE, true);
		new ShapeDrawer(image, cible).copyRegion(5, 5, 30, 30, null, new WDEntier4(255));
		assertEquals(Color.WHITE, cible.getBitmap().getPixel(20, 20));
		assertEquals(1, rafraichis);
	}

	/** A path with fewer points than announced is refused with an error. */
	@Test
	public void pathShortOfPointsIsRefused()
	{
		ShapeDrawer dessin = new ShapeDrawer(image, BitmapCanvas.createBitmap(40, 40, 160, Color.WHITE, true));
		assertThrows(WDException.class, () -> dessin.applyMatrix(3, new double[] {0, 0, 10, 10}, Color.RED, Color.RED, true));
	}
}
