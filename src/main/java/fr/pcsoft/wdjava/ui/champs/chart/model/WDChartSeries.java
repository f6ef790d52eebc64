package fr.pcsoft.wdjava.ui.champs.chart.model;

import android.graphics.drawable.Drawable;

import app.chart.ChartAxis;
import app.chart.ChartBinder;
import app.chart.ChartModel;
import app.chart.ChartSeriesData;
import app.chart.Decimator;
import app.chart.AbstractChartRenderer.LineStyle;
import app.chart.AbstractChartRenderer.PointStyle;
import app.color.ColorValue;
import app.color.ColorUtils;
import chart.ChartType;
import chart.ChartUtils;
import fr.pcsoft.wdjava.core.WDObjet;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A series of a chart control: its values (a missing value is NEGATIVE_INFINITY), its chart type,
 * colour, line and point styles, and the previous values that the drawing animates from.
 */
public class WDChartSeries implements ChartSeriesData
{
	public ChartModel model = null;
	private double[] values = new double[0];
	private double[] previousValues = null;
	private int count = 0;
	private final boolean decimalValues;
	private ChartAxis axis = null;
	private ChartBinder binder = null;
	private boolean updateBeforeDrawing = false;
	private ChartType chartType = null;
	private ColorValue color = null;
	private int alpha = 255;
	private int lineThickness = 1;
	private LineStyle lineStyle = LineStyle.CONTINUOUS;
	private PointStyle pointStyle = PointStyle.NONE;
	private String label = "";
	private boolean secondaryAxis = false;
	private Decimator dataSampler = null;
	/** Settings of single points, by point index. */
	private final Map<Integer, PointStyle> pointStyles = new HashMap<>();
	private final Map<Integer, Integer> pointSizes = new HashMap<>();
	private final Map<Integer, ColorValue[]> pointColors = new HashMap<>();
	private final Map<Integer, String> pointTooltips = new HashMap<>();

	/** decimalValues: whether the values may have decimals (whole values ask for whole ticks). */
	public WDChartSeries(boolean decimalValues)
	{
		this.decimalValues = decimalValues;
	}

	@Override
	public void add(WDObjet valeur, boolean autodetecterType)
	{
		add(valeur.isNull() ? Double.NEGATIVE_INFINITY : valeur.getDouble());
	}

	public final void add(double value)
	{
		setValueAt(value, count);
	}

	public final void setValueAt(double value, int index)
	{
		if (index >= values.length)
		{
			int size = Math.max(index + 1, values.length * 2);
			int old = values.length;
			values = Arrays.copyOf(values, size);
			Arrays.fill(values, old, size, Double.NEGATIVE_INFINITY);
		}
		values[index] = value;
		count = Math.max(count, index + 1);
	}

	/** The value, NEGATIVE_INFINITY when the point has none. */
	public final double getValueAtWithNull(int index)
	{
		return index >= 0 && index < count ? values[index] : Double.NEGATIVE_INFINITY;
	}

	@Override
	public double getValueAt(int index)
	{
		double v = getValueAtWithNull(index);
		return v == Double.NEGATIVE_INFINITY ? 0 : v;
	}

	/** The value before the last copyValues, the start of the drawing's animation (0 for a new point). */
	public final double getPreviousValueAt(int index)
	{
		return previousValues != null && index >= 0 && index < previousValues.length && previousValues[index] != Double.NEGATIVE_INFINITY
			? previousValues[index] : 0;
	}

	public final void copyValues()
	{
		previousValues = Arrays.copyOf(values, count);
	}

	@Override
	public void clearData()
	{
		values = new double[0];
		count = 0;
	}

	@Override
	public int getNbValues()
	{
		return count;
	}

	@Override
	public double getMaxValue()
	{
		return extreme(1);
	}

	@Override
	public double getMinValue()
	{
		return extreme(-1);
	}

	/** The largest value (sign 1) or the smallest (sign -1), missing ones (-infinity) aside; 0 when none. */
	private double extreme(int sign)
	{
		double found = 0;
		boolean first = true;
		for (int i = 0; i < count; i++)
		{
			if (values[i] != Double.NEGATIVE_INFINITY && (first || sign * values[i] > sign * found))
			{
				found = values[i];
				first = false;
			}
		}
		return found;
	}

	@Override
	public boolean isContainDecimalValues()
	{
		if (decimalValues)
		{
			for (int i = 0; i < count; i++)
			{
				if (values[i] != Double.NEGATIVE_INFINITY && values[i] != Math.rint(values[i]))
					return true;
			}
		}
		return false;
	}

	@Override
	public ChartAxis getAxis()
	{
		return axis;
	}

	@Override
	public void setAxis(ChartAxis axe)
	{
		axis = axe;
	}

	@Override
	public ChartBinder getBinder()
	{
		return binder;
	}

	@Override
	public void setBinder(ChartBinder binder)
	{
		if (this.binder != null)
			this.binder.releaseResources();
		clearData();
		this.binder = binder;
	}

	@Override
	public boolean isUpdateDataBeforeDrawing()
	{
		return updateBeforeDrawing;
	}

	@Override
	public void setUpdateDataBeforeDrawing(boolean indicateur)
	{
		updateBeforeDrawing = indicateur;
	}

	@Override
	public boolean isOnSecondaryAxis()
	{
		return secondaryAxis;
	}

	public final void setAxeSecondaire(boolean secondary)
	{
		secondaryAxis = secondary;
	}

	/** The series' type; a new series takes its chart's type. */
	public final ChartType getChartType()
	{
		if (chartType == null)
			chartType = model != null ? model.config.chartType : ChartType.LINE;
		return chartType;
	}

	public final void setChartType(ChartType type)
	{
		chartType = type;
	}

	/** The series' colour; without one, the chart's palette colour of its rank. */
	public final ColorValue getColor()
	{
		if (color != null || model == null)
			return color;
		int index = model.series.indexOf(this);
		return model.config.seriesColors != null ? ColorUtils.pickPaletteColor(model.config.seriesColors, index + 1, false)
			: ChartUtils.colorFromIndex(index + 1);
	}

	public final void setColor(ColorValue color)
	{
		this.color = color;
	}

	public final int getAlpha()
	{
		return alpha;
	}

	/** Opacity from 0 to 255. */
	public final void setOpacity(int alpha)
	{
		this.alpha = alpha;
	}

	public final int getLineThickness()
	{
		return lineThickness;
	}

	public final void setLineThickness(int width)
	{
		lineThickness = width;
	}

	public final LineStyle getLineStyle()
	{
		return lineStyle;
	}

	public final void setLineStyle(LineStyle style)
	{
		lineStyle = style;
	}

	public final String getLabel()
	{
		return label;
	}

	public final void setLabel(String text)
	{
		label = text;
	}

	public final void setPointStyle(PointStyle style)
	{
		pointStyle = style;
	}

	public final void setPointStyle(int pointIndex, PointStyle style)
	{
		pointStyles.put(pointIndex, style);
	}

	public final PointStyle getPointStyle(int pointIndex)
	{
		PointStyle style = pointStyles.get(pointIndex);
		return style != null ? style : pointStyle;
	}

	public final void setPointSize(int pointIndex, int size)
	{
		pointSizes.put(pointIndex, size);
	}

	public final int getPointSize(int pointIndex, int defaultSize)
	{
		Integer size = pointSizes.get(pointIndex);
		return size != null ? size : defaultSize;
	}

	public final void setPointColors(int pointIndex, ColorValue border, ColorValue fill)
	{
		pointColors.put(pointIndex, new ColorValue[] { border, fill });
	}

	/** The point's border colour, the series' colour by default. */
	public final ColorValue getPointBorderColor(int pointIndex)
	{
		ColorValue[] colors = pointColors.get(pointIndex);
		return colors != null && colors[0] != null ? colors[0] : getColor();
	}

	/** The point's fill colour, null (no fill) by default. */
	public final ColorValue getPointFillColor(int pointIndex)
	{
		ColorValue[] colors = pointColors.get(pointIndex);
		return colors != null ? colors[1] : null;
	}

	public final void setPointTooltipText(int pointIndex, String text)
	{
		pointTooltips.put(pointIndex, text);
	}

	public final String getPointTooltipText(int pointIndex)
	{
		return pointTooltips.get(pointIndex);
	}

	/** The image that fills the bars, none here. */
	public final Drawable getImageBars()
	{
		return null;
	}

	/** No line style smooths the line. */
	public final boolean isLineSmoothingEnabled()
	{
		return false;
	}

	/** Scatter points are joined by lines unless the line style is NONE. */
	public final boolean isScatterLinkPoints()
	{
		return lineStyle != LineStyle.NONE;
	}

	public final Decimator getDataSampler()
	{
		return dataSampler;
	}

	public final void setDataSampler(Decimator sampler)
	{
		dataSampler = sampler;
	}

	@Override
	public void release()
	{
		if (binder != null)
		{
			binder.releaseResources();
			binder = null;
		}
		clearData();
		axis = null;
		model = null;
	}
}
