package app.chart;

import java.util.List;

/**
 * An axis of a chart model: the series it carries and the range of their values, recomputed by
 * {@link #update(ChartSettings)}. The renderers lay it out and draw it (AxisRenderer).
 */
public class ChartAxis
{
	/** Which axis: abscissa, ordinate, their secondary (opposite) forms, or the radar's axis. */
	public enum AxisKind
	{
		X, X2, Y, Y2, RADAR
	}

	public enum AxisDirection
	{
		HORIZONTAL, VERTICAL
	}

	public final AxisKind kind;
	public final AxisDirection direction;
	public ChartModel model;
	public List<ChartSeriesData> series;
	/** Smallest and largest value of the series. */
	public double valueMin = 0;
	public double valueMax = 0;
	/** Range shown: from min to max (point indices on a time axis). */
	public double min = 0;
	public double max = 0;
	/** Set by the renderer's layout: the value at the axis' origin (a time on a time axis). */
	public double origin = 0;
	/** First point shown, and the range of point indices of a time axis. */
	public double start = 0;
	public double startIndex = 0;
	public double endIndex = 0;
	/** The time unit of a date axis, null on other axes. */
	public TimeInterval timeUnit = null;
	public AxisValueType valueType = null;
	/** The points list whose values the axis shows, on the abscissa of line, area and bar charts. */
	public ChartValueList valueSource = null;

	public ChartAxis(AxisKind kind, List<ChartSeriesData> series, ChartModel model)
	{
		this.kind = kind;
		this.direction = kind == AxisKind.X || kind == AxisKind.X2 ? AxisDirection.HORIZONTAL : AxisDirection.VERTICAL;
		this.series = series;
		this.model = model;
		for (ChartSeriesData s : series)
		{
			if (s != null)
			{
				s.setAxis(this);
				if (s instanceof ChartValueList)
					valueSource = (ChartValueList) s;
			}
		}
		update(model.config);
	}

	public final void addSeries(ChartSeriesData s)
	{
		series.add(s);
		s.setAxis(this);
		update(model.config);
	}

	/** Recomputes the range from the series' values. */
	public final void update(ChartSettings settings)
	{
		boolean first = true;
		valueMin = valueMax = 0;
		for (ChartSeriesData s : series)
		{
			if (s == null || s.getNbValues() == 0)
				continue;
			double lo = s.getMinValue(), hi = s.getMaxValue();
			valueMin = first ? lo : Math.min(valueMin, lo);
			valueMax = first ? hi : Math.max(valueMax, hi);
			first = false;
		}
		min = valueMin;
		max = valueMax;
		if (valueSource == null && kind != AxisKind.X && kind != AxisKind.X2)
		{
			// value axes start from zero
			min = Math.min(0, min);
			max = Math.max(0, max);
		}
		start = min;
		startIndex = min;
		endIndex = max;
		updateValueType(settings);
	}

	/** The type of the values shown: that of the first typed point, null for numbers. */
	public final void updateValueType(ChartSettings settings)
	{
		valueType = null;
		if (valueSource != null)
		{
			for (ChartValue v : valueSource)
			{
				if (v.getType() != null)
				{
					valueType = v.getType();
					break;
				}
			}
		}
		timeUnit = valueType != null && settings.isBit32() ? settings.timeUnit : null;
	}

	public final boolean isSecondary()
	{
		return kind == AxisKind.X2 || kind == AxisKind.Y2;
	}

	/** A secondary axis is drawn on the opposite side of the plot. */
	public final boolean isOpposite()
	{
		return isSecondary();
	}

	/** The renderers' other name for an axis on the opposite side (its own origin, its title beyond it). */
	public final boolean isReversed()
	{
		return isOpposite();
	}

	/** The abscissa of line, area and bar charts: one slot per point. */
	public final boolean isCategoryAxis()
	{
		return valueSource != null;
	}

	/** The range is set by the data alone. */
	public final boolean isFixed()
	{
		return true;
	}

	public final boolean hasDateValues()
	{
		return valueType != null;
	}

	/**
	 * Whether the values are shown with their decimals (the renderers' reading: labels at full
	 * precision, steps not rounded up to whole numbers); false for whole values and point indices.
	 */
	public final boolean isInteger(ChartSettings settings)
	{
		if (isCategoryAxis())
			return false;
		for (ChartSeriesData s : series)
		{
			if (s != null && s.isContainDecimalValues())
				return true;
		}
		return false;
	}

	public final boolean isIntegral(ChartSettings settings)
	{
		return isInteger(settings);
	}

	public final void release()
	{
		for (ChartSeriesData s : series)
		{
			if (s != null && s.getAxis() == this)
				s.setAxis(null);
		}
		series.clear();
	}
}
