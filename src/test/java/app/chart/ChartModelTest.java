/*
 * Checks how ChartModel indexes its series. In a scatter chart the flat series pair up as X and Y,
 * so removing pair 1 drops two flat series. With mixed types, a series' rank among the series of
 * its type and its flat index convert into each other, and a missing match gives -1.
 */
package app.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import chart.ChartType;
import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;

@RunWith(RobolectricTestRunner.class)
public class ChartModelTest
{
	@Test
	public void scatterSeriesGoByPairs()
	{
		ChartModel model = new ChartModel();
		// The scatter type is set for the whole chart through the config, before any points exist.
		model.config.chartType = ChartType.SCATTER;
		model.setPoints(new ChartValueList(model));
		for (int i = 0; i < 4; i++)
			model.addValue(i, Integer.MIN_VALUE, i, false);
		model.rebuildAxes();
		WDChartSeries x1 = model.getSeries(0, false);
		// Flat series 0 feeds the X axis and flat series 1 the Y axis, the first pair.
		assertSame(x1, model.getAxis(ChartAxis.AxisKind.X).series.get(0));
		assertSame(model.getSeries(1, false), model.getAxis(ChartAxis.AxisKind.Y).series.get(0));

		// pair 1 is the flat series 2 and 3
		model.removeSeries(1);
		// Four flat series leave two, both still scatter, and series 0 is the same object as
		// before.
		assertEquals(2, model.getSeriesCount());
		assertEquals(2, model.countOfType(ChartType.SCATTER));
		assertSame(x1, model.getSeries(0, false));
	}

	@Test
	public void rankAmongATypeAndFlatIndexAreInverse()
	{
		ChartModel model = new ChartModel();
		ChartType[] types = {ChartType.LINE, ChartType.BAR, ChartType.LINE};
		for (int i = 0; i < types.length; i++)
			model.setChartType(i, types[i]);
		// The LINE of rank 1 is at flat index 2, because the BAR at index 1 is skipped.
		assertEquals(2, model.getSeriesIndexOfType(1, ChartType.LINE));
		assertEquals(1, model.getTypedIndexOfSeries(2, ChartType.LINE));
		// Flat index 1 holds a BAR, so asking its rank among LINE series gives -1.
		assertEquals(-1, model.getTypedIndexOfSeries(1, ChartType.LINE));
		assertEquals(2, model.countOfType(ChartType.LINE));
		assertEquals(1, model.countOfType(ChartType.BAR));
		// the series of a type are found by their rank, past the series of other types
		model.setChartType(3, ChartType.LINE);
		// Series 3 is the third LINE, so its rank is 2 after skipping the BAR.
		assertSame(model.getSeries(3, false), model.getSeriesOfType(2, ChartType.LINE, false));
	}
}
