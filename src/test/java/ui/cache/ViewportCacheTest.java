package ui.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cache.ImageLoader;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import resource.Resource;

/** The tile cache of a list: a row drawn into its tile, and the image of a row's control loaded for it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewportCacheTest
{
	static class Vignette extends WDLibelle implements Resource
	{
	}

	@Test
	public void tileDrawsItsRowAndLoadsItsImage() throws InterruptedException
	{
		ViewportCache cache = new ViewportCache();
		cache.updateRange(3, 5);
		ViewportCache.TileCanvas tuile = cache.getItem(4);
		tuile.resize(10, 10);
		View ligne = new View(RuntimeEnvironment.getApplication());
		ligne.setBackgroundColor(Color.RED);
		ligne.layout(0, 0, 10, 10);
		tuile.drawView(ligne);
		assertTrue(tuile.isReady());
		assertEquals(Color.RED, tuile.getBitmap().getPixel(5, 5));

		Vignette vignette = new Vignette();
		vignette.setNom("IMG_Photo");
		Drawable image = new ColorDrawable(Color.BLUE);
		List<Integer> changees = new ArrayList<>();
		tuile.load(new ImageLoader.LoadOwner()
		{
			@Override
			public Drawable loadDrawable()
			{
				return image;
			}

			@Override
			public ProgressBar getProgressBar()
			{
				return null;
			}
		}, vignette, changees::add);
		for (int i = 0; i < 500 && changees.isEmpty(); i++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(List.of(4), changees);
		assertTrue(tuile.contains(vignette));
		assertSame(image, tuile.takeDrawable(vignette));
		assertNull(tuile.takeDrawable(vignette));
	}

	/** A row drawn into a cleared part of its tile is limited to that part; the row drawn after it covers the whole tile. */
	@Test
	public void clearedAreaLimitsOnlyTheNextDraw()
	{
		ViewportCache.TileCanvas tuile = new ViewportCache().obtainCanvas();
		tuile.resize(10, 10);
		View ligne = new View(RuntimeEnvironment.getApplication());
		ligne.layout(0, 0, 10, 10);
		ligne.setBackgroundColor(Color.RED);
		tuile.clearRect(new Rect(0, 0, 5, 5));
		tuile.drawView(ligne);
		assertEquals(0, tuile.getBitmap().getPixel(7, 7));

		ligne.setBackgroundColor(Color.BLUE);
		tuile.drawView(ligne);
		assertEquals(Color.BLUE, tuile.getBitmap().getPixel(7, 7));
	}

	/** Redrawing a small area of a cleared part puts the part's limit back: the next row fills the part, not only the area. */
	@Test
	public void redrawnAreaRestoresThePreviousClip()
	{
		ViewportCache.TileCanvas tuile = new ViewportCache().obtainCanvas();
		tuile.resize(10, 10);
		View ligne = new View(RuntimeEnvironment.getApplication());
		ligne.layout(0, 0, 10, 10);
		ligne.setBackgroundColor(Color.RED);
		tuile.drawView(ligne);
		tuile.clearRect(new Rect(0, 0, 8, 8));
		tuile.redrawRect(new Rect(0, 0, 2, 2));

		ligne.setBackgroundColor(Color.BLUE);
		tuile.drawView(ligne);
		assertEquals(Color.BLUE, tuile.getBitmap().getPixel(5, 5));
		assertEquals(Color.RED, tuile.getBitmap().getPixel(9, 9));
	}

	/** A scrolled range keeps the tiles it still shows at their positions and reuses those it left. */
	@Test
	public void scrolledRangeKeepsAndReusesTiles()
	{
		ViewportCache cache = new ViewportCache();
		cache.updateRange(0, 4);
		ViewportCache.TileCanvas premiere = cache.getItem(0), deuxieme = cache.getItem(1), troisieme = cache.getItem(2);
		cache.updateRange(2, 6);
		assertSame(troisieme, cache.getItem(2));
		assertEquals(2, cache.positionOf(troisieme));
		assertSame(premiere, cache.getItem(5));
		assertSame(deuxieme, cache.getItem(6));
		assertNull(cache.getItem(1));
	}
}
