package app.chart;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
		chart.originY = 100;
		BarRenderer bars = new BarRenderer(chart);
		bars.barOffset = 10;
		bars.barWidth = 20;
		// The bar is drawn from x 10 to 30 and from y 50 to 100.
		bars.computeBarRect(bars.barBounds, 5, 1, 0, 0, false);
		assertEquals(10, bars.barBounds.left);
		assertEquals(1L, bars.findPoint(20, 70, true));
	}
}
