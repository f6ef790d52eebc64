/*
 * Extends the base axis layout with extra margin for bar charts. When bar or stacked bar renderers
 * exist, the axis is fixed and settings.isBit27 is set, it measures text in the Y label font and
 * grows axisOffset or labelSpace. This keeps text of that size, placed past the pixel extent of
 * valueMax or valueMin, inside the reserved margins. It reads the owning AxisChartRenderer's
 * renderers and innerPlotArea, so it runs after layoutAxes has set that area. It also decides when
 * X labels fall between ticks.
 */
package app.chart;

import android.text.TextPaint;

import chart.ChartType;
import chart.ChartUtils;
import font.StaticFont;

public class AxisChartItem extends AxisRenderer
{
	/**
	 * Owner whose renderers map and innerPlotArea drive the bar-specific adjustments below.
	 */
	private final AxisChartRenderer renderer;

	public AxisChartItem(AxisChartRenderer renderer)
	{
		super();
		this.renderer = renderer;
	}
	
	@Override
	public void computeLayout(ChartAxis axis, ChartSettings settings, fr.pcsoft.wdjava.ui.utils.geometry.Rect plotArea, TextPaint paint, float scale)
	{
		super.computeLayout(axis, settings, plotArea, paint, scale);
		
		if (renderer.renderers.containsKey(ChartType.BAR) || renderer.renderers.containsKey(ChartType.STACKED_BAR))
		{
			if (!axis.isFixed())
			{
				return;
			}
			if (!settings.isBit27())
			{
				return;
			}
			StaticFont labelFont = (StaticFont)settings.getYLabelFont();
			StaticFont.applyToPaint(paint, labelFont.typeface, labelFont);
			double min = axis.valueMin;
			double max = axis.valueMax;
			// Pixel distance between ticks over the owner's current inner area.
			int pixelStep = pixelToTickSpan(getAxisLength(renderer.innerPlotArea));
			int first = 0;
			if (max > 0.0)
			{
				// Pixel position of the highest tick above zero; e.g. 5 positive ticks at 40 px
				// give 160.
				int topTickPos = (positiveTicks - 1) * pixelStep;
				int size = 0;
				if (settings.isBit39())
				{
					String label = ChartUtils.formatValue(max, settings.xFormatter, true);
					size = (int)Math.ceil(paint.measureText(label));
				}
				else
				{
					size = ChartUtils.textHeight(paint);
				}
				// Pixels needed above zero are the text size plus max in pixels: text 12 and 155
				// px for max give 167, so axisOffset grows by 7 beyond the 160 px tick.
				first = size + (int)Math.ceil(getPixelsPerUnit(renderer.innerPlotArea) * max);
				if (first > topTickPos)
				{
					axisOffset += first - topTickPos;
				}
			}
			if (min < 0.0)
			{
				// Mirrors the positive side, counting from zero down to the lowest tick and
				// growing labelSpace instead.
				int bottomTickPos = negativeTicks * pixelStep;
				int size2 = 0;
				if (settings.isBit39())
				{
					String label2 = ChartUtils.formatValue(min, settings.xFormatter, true);
					size2 = (int)Math.ceil(paint.measureText(label2));
				}
				else
				{
					size2 = ChartUtils.textHeight(paint);
				}
				first = size2 + (int)Math.ceil(getPixelsPerUnit(renderer.innerPlotArea) * Math.abs(min));
				if (first > bottomTickPos)
				{
					labelSpace += first - bottomTickPos;
				}
			}
		}
	}
	
	/**
	 * True only for X or X2 axes of charts holding bars, and then only when the step is 1 or the
	 * label layout is in compat mode; every other case returns false.
	 */
	@Override
	public boolean isBetweenTicks()
	{
		if (renderer.renderers.containsKey(ChartType.BAR) || renderer.renderers.containsKey(ChartType.STACKED_BAR))
		{
			ChartAxis axisModel = this.axisModel;
			if (axisModel.kind == ChartAxis.AxisKind.X || axisModel.kind == ChartAxis.AxisKind.X2)
			{
				if (this.step != 1.0)
				{
					if (this.labelLayout == null || !this.labelLayout.compatMode)
					{
						return false;
					}
				}
				return true;
			}
		}
		return false;
	}

}
