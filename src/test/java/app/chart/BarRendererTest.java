/*
 * Exercises BarRenderer on small chart models whose scale and origin are set by hand on the
 * AxisChartRenderer, with no layout pass. The first test covers hit-testing a bar placed after a
 * line series. The second covers stacking a bar on the origin when the series below has no value,
 * checked across two drawings with the same renderer. The third checks that a per-point fill
 * colour takes precedence over a series gradient, read back from real pixels.
 */
package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.color.ColorFactory;

import chart.ChartType;

@RunWith(RobolectricTestRunner.class)
public class BarRendererTest
{
	/** A touch on the bar of series 1, after a line series, finds point 0 of series 1. */
	@Test
	public void touchFindsTheBarAfterAnotherSeries()
	{
		ChartModel model = new ChartModel();
		model.setPoints(new ChartValueList(model));
		model.setChartType(0, ChartType.LINE);
		model.setChartType(1, ChartType.BAR);
		model.addValue(0, Integer.MIN_VALUE, 2, false);
		model.addValue(1, Integer.MIN_VALUE, 5, false);
		model.rebuildAxes();
		AxisChartRenderer chart = new AxisChartRenderer(model);
		chart.scaleX = 100;
		chart.scaleY = 10;
		// With scaleY 10 and originY 100, a value of 5 reaches y = 100 - 5 * 10 = 50, which is
		// where the bar's top comes from.
		chart.originY = 100;
		BarRenderer bars = new BarRenderer(chart);
		bars.barOffset = 10;
		bars.barWidth = 20;
		// The bar is drawn from x 10 to 30 and from y 50 to 100.
		bars.computeBarRect(bars.barBounds, 5, 1, 0, 0, false);
		assertEquals(10, bars.barBounds.left);
		// The touch at (20, 70) lies inside the rectangle x 10..30, y 50..100.
		assertEquals(1L, bars.findPoint(20, 70, true));
	}

	/** Series 1's bar at point 1, which series 0 lacks, stands on the origin at every drawing. */
	@Test
	public void stackedBarKeepsItsPlaceWhenDrawnAgain()
	{
		ChartModel model = new ChartModel();
		model.setPoints(new ChartValueList(model));
		model.setChartType(0, ChartType.STACKED_BAR);
		model.setChartType(1, ChartType.STACKED_BAR);
		model.addValue(0, Integer.MIN_VALUE, 2, false);
		model.addValue(1, Integer.MIN_VALUE, 3, false);
		model.addValue(1, Integer.MIN_VALUE, 4, false);
		model.rebuildAxes();
		// The X axis maximum is forced to 1 so point index 1, where only series 1 has a value, is
		// in range.
		model.getAxis(ChartAxis.AxisKind.X).valueMax = 1;
		AxisChartRenderer chart = new AxisChartRenderer(model);
		chart.scaleY = 10;
		chart.originY = 100;
		BarRenderer bars = new StackedBarRenderer(chart);
		Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
		// The same renderer draws twice, so any state left from the first drawing would move the
		// bar on the second.
		for (int drawing = 0; drawing < 2; drawing++)
		{
			bars.drawSeries(canvas, 0, new ChartSettings());
			bars.drawSeries(canvas, 1, new ChartSettings());
			// barBounds holds the last bar drawn, series 1 at point 1 with value 4: 100 - 4 * 10 =
			// 60, so the bar starts at the origin with nothing of series 0 under it.
			assertEquals(60, bars.barBounds.top);
		}
	}

	/** A blue series drawn with a vertical gradient fills its point with its own red fill colour. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pointFillColourBeatsTheSeriesGradient()
	{
		ChartModel model = new ChartModel();
		model.setPoints(new ChartValueList(model));
		model.setChartType(0, ChartType.BAR);
		model.addValue(0, Integer.MIN_VALUE, 5, false);
		model.rebuildAxes();
		model.getSeries(0, false).setColor(ColorFactory.fromArgb(0xFF0000FF));
		model.getSeries(0, false).setPointColors(0, null, ColorFactory.fromArgb(0xFFFF0000));
		AxisChartRenderer chart = new AxisChartRenderer(model);
		chart.scaleY = 10;
		chart.originY = 100;
		BarRenderer bars = new BarRenderer(chart);
		bars.barWidth = 20;
		ChartSettings settings = new ChartSettings();
		// This bit is added to the default flags; the javadoc calls the resulting fill a vertical
		// gradient.
		settings.flags |= 0x100000L;
		Bitmap image = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		bars.drawSeries(new Canvas(image), 0, settings);
		// Value 5 spans y 50..100, so y 75 is within the bar's height; red above 200 and blue
		// below 100 shows the point's red fill and not the blue series colour.
		int pixel = image.getPixel(10, 75);
		assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 200 && Color.blue(pixel) < 100);
	}
}
