/*
 * Base for per-type series renderers of an axis chart: each keeps its owning AxisChartRenderer,
 * which calls updateLayout after each axis layout and drawSeries once per series or scatter pair.
 */
package app.chart;

import android.graphics.Canvas;

import chart.ChartType;

public abstract class ChartSeriesRenderer implements ChartRenderer
{
	public AxisChartRenderer chart;
	
	public abstract ChartType getChartType();

	public abstract long layoutPoint(double value, double minimum, int seriesIndex, int binIndex, boolean onSecondaryAxis);
	
	public abstract void drawSeries(Canvas canvas, int index, ChartSettings settings);

	public abstract boolean updateLayout(ChartSettings settings);

	public ChartSeriesRenderer(AxisChartRenderer chart)
	{
		this.chart = chart;
	}

}
