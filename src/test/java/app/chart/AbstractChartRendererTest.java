/*
 * Draws only the legend of a one-bar chart onto a 300x300 bitmap with extra flag bits set in the
 * settings. It then counts the pixels that exactly match the series colour, to check that the
 * legend swatch was filled and not just outlined.
 */
package app.chart;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import chart.ChartType;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AbstractChartRendererTest
{
	/** With the title shown at the top, the legend on the right still fills its swatch with the series colour. */
	@Test
	public void legendSwatchIsFilledWhileTheTitleIsShown()
	{
		ChartModel model = new ChartModel();
		model.setPoints(new ChartValueList(model));
		model.setChartType(0, ChartType.BAR);
		model.addValue(0, Integer.MIN_VALUE, 5, false);
		AxisChartRenderer chart = new AxisChartRenderer(model);
		// The plot area covers the whole bitmap, so the legend has the full 300x300 to be placed
		// in.
		chart.plotArea.set(0, 0, 300, 300);
		ChartSettings settings = new ChartSettings();
		// The two bits are ORed into the default flags, which are kept.
		settings.flags |= 0x100L | 2L;
		Bitmap image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		chart.drawLegend(new Canvas(image), settings);
		// ORing with 0xFF000000 forces full alpha, so the comparison is with the opaque form of
		// the series colour.
		int colour = model.getSeries(0, false).getColor().getArgb() | 0xFF000000;
		int n = 0;
		for (int y = 0; y < 300; y++)
			for (int x = 0; x < 300; x++)
				if (image.getPixel(x, y) == colour)
					n++;
		// More than 20 exact matches are needed, so a few stray or edge pixels of that colour do
		// not pass.
		assertTrue("swatch pixels: " + n, n > 20);
	}
}
