/*
 * Lays out and draws charts with axes. layoutAxes creates one series renderer per chart type found
 * among the series and one AxisRenderer per axis. It then shrinks plotArea into innerPlotArea for
 * axis titles and for the largest margins any axis asks for, sets the pixel origins and scales,
 * and lets each series renderer update. drawSeries runs that layout on every draw, then paints
 * grid lines, each series in a type-specific order clipped to the inner area, and finally the
 * axes. The value/pixel conversions and hit tests read the origins, scales and renderer map left
 * by the last layout.
 */
package app.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import app.chart.ChartAxis.AxisDirection;
import app.chart.ChartAxis.AxisKind;
import app.color.ColorValue;
import app.color.ColorUtils;
import app.util.StringUtils;
import chart.ChartType;
import chart.ChartUtils;
import font.StaticFont;
import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;
import logging.Logger;
import app.scheduling.ChartConstants;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class AxisChartRenderer extends AbstractChartRenderer
{
	
	/**
	 * One renderer per model axis, index i paired with the i-th axis from axisIterator; null
	 * before the first layout and again after release.
	 */
	public AxisRenderer[] items = null;
	
	/**
	 * Copy of plotArea reduced by axis titles, axis margins and tick remainders; series drawing,
	 * clipping and the toPlot conversions use it.
	 */
	public fr.pcsoft.wdjava.ui.utils.geometry.Rect innerPlotArea = null;
	/**
	 * Pixels per axis unit, set at the end of layoutAxes; zero until then, which the
	 * pixel-to-value methods answer with 0. scaleY2 stays 0 without a Y2 axis.
	 */
	public double scaleX = 0.0; 
	public double scaleY = 0.0; 
	public double scaleY2 = 0.0;
	/**
	 * Pixel positions of the axis origins; secondaryOriginY comes from a reversed vertical axis,
	 * originY from any other vertical axis.
	 */
	public int originX;
	public int originY;
	public int secondaryOriginY;
	
	/**
	 * Insertion order follows the order in which chart types first appear among the series, and
	 * sets the order of drawing and of hit testing.
	 */
	public Map<ChartType, ChartSeriesRenderer> renderers = new LinkedHashMap<ChartType, ChartSeriesRenderer>();
	
	public AxisChartRenderer(ChartModel model)
	{
		super(model);
	}
	
	/**
	 * Returns the field itself, so callers see and change the same map.
	 */
	public static Map getRenderers(AxisChartRenderer renderer)
	{
		return renderer.renderers;
	}
	
	/**
	 * Trims each axis so its last tick lands exactly on the area edge: length 403 with a 40 px
	 * step and 11 ticks puts the last tick at 400, so 3 px come off. Horizontal axes lose it on
	 * the right and vertical ones at the top, leaving the left and bottom edges, from which the
	 * origins were measured, unchanged.
	 */
	private void shrinkPlotArea()
	{
		int itemCount = items.length;
		for (int i = 0; i < itemCount; i++)
		{
			AxisRenderer item = items[i];
			ChartAxis axisModel = item.axisModel;
			int length = axisModel.direction == AxisDirection.HORIZONTAL ? innerPlotArea.width() : innerPlotArea.height();
			int pixelStep = item.pixelToTickSpan(length);
			int lastPixelPos = pixelStep * (item.getTickCount() - 1);
			int remainder = length - lastPixelPos;
			if (remainder != 0)
			{
				if (axisModel.direction == AxisDirection.HORIZONTAL)
					innerPlotArea.right -= remainder; // width
				else
					innerPlotArea.top += remainder; // height
			}
		}
	}
	
	private void drawItems(Canvas canvas, ChartSettings settings)
	{
		// Loops over the model's axis count rather than items.length, relying on layoutAxes having
		// sized items to that count.
		for (int i = 0, c = model.getAxisCount(); i < c; i++ )
		{
			items[i].drawAxis(canvas, settings, this.plotArea, innerPlotArea, originX, originY, paint, scale);
		}
	}


	/**
	 * Returns the first item whose axis has the given kind, or null when none matches or items
	 * were not yet built.
	 */
	public AxisRenderer getItemByAxisKind(AxisKind axisKind)
	{
		if (items != null)
		{
			for (int i = 0, n = items.length; i < n; i++ )
			{
				if (items[i].axisModel.kind == axisKind)
				{
					return items[i];
				}
			}
		}
		return null;
	}


	/**
	 * Matches by identity of the axis object, not by equality.
	 */
	public AxisRenderer getItemByAxis(ChartAxis axisModel)
	{
		if (items != null)
		{
			for (int i = 0, n = items.length; i < n; i++ )
			{
				if (items[i].axisModel == axisModel)
				{
					return items[i];
				}
			}
		}
		return null;
	}
	

	/**
	 * Origin of the X2 axis when y2 is true, else of X; 0 when that axis is absent, so conversions
	 * then measure from zero.
	 */
	public final double getXAxisMinimum(boolean y2)
	{
		AxisRenderer xAxis = getItemByAxisKind(y2 ? AxisKind.X2 : AxisKind.X);
		if (xAxis == null)
		{
			return 0.0;
		}
		return xAxis.axisModel.origin;
	}


	/**
	 * Rounds originX plus the offset from the axis origin in pixels: originX 50, origin 0, scaleX
	 * 20 and value 3.5 give 120.
	 */
	public final int valueToXPixel(double value)
	{
		return (int)Math.round(originX + (value - getXAxisMinimum(false)) * scaleX);
	}


	public final double getYAxisMinimum(boolean y2)
	{
		AxisRenderer yAxis = getItemByAxisKind(y2 ? AxisKind.Y2 : AxisKind.Y);
		if (yAxis == null)
		{
			return 0.0;
		}
		return yAxis.axisModel.origin;
	}


	/**
	 * Subtracts because screen y grows downward: originY 300, origin 0, scaleY 2 and value 40 give
	 * 220.
	 */
	public final int valueToYPixel(double value)
	{
		return (int)Math.round(originY - (value - getYAxisMinimum(false)) * scaleY);
	}


	public final int valueToY2Pixel(double value)
	{
		return (int)Math.round(secondaryOriginY - (value - getYAxisMinimum(true)) * scaleY2);
	}


	/**
	 * Inverse of valueToXPixel; a zero scale returns 0 instead of dividing. Both pixels are
	 * shifted by the same innerPlotArea.left, so only xPixel minus originX matters. With nearest,
	 * the origin is floored first.
	 */
	public final double xPixelToValue(int xPixel, boolean nearest)
	{
		if (scaleX == 0)
		{
			return 0;
		}
		double origin = getXAxisMinimum(false);
		if (nearest)
			origin = Math.floor(origin);
		return origin + ((double)toPlotX(xPixel) - toPlotX(originX)) / scaleX;
	}


	/**
	 * With originY 300, scaleY 2 and origin 0, pixel 220 maps back to 40.
	 */
	public final double yPixelToValue(int yPixel)
	{
		if (scaleY == 0)
		{
			return 0;
		}
		return getYAxisMinimum(false) + ((double)toPlotY(originY) - toPlotY(yPixel)) / scaleY;
	}


	/**
	 * Same as yPixelToValue but against secondaryOriginY, the Y2 origin and scaleY2.
	 */
	public final double yPixelToValue2(int yPixel)
	{
		if (scaleY2 == 0)
		{
			return 0;
		}
		return getYAxisMinimum(true) + ((double)toPlotY(secondaryOriginY) - toPlotY(yPixel)) / scaleY2;
	}

	
	@Override
	public ColorValue getSeriesColor(int seriesIndex)
	{
		return model.getSeries(seriesIndex, false).getColor();
	}


	/**
	 * Each axis gets an AxisChartItem bound to this renderer, which adds the bar-chart margins
	 * during layout.
	 */
	public final AxisRenderer createItem()
	{
		return new AxisChartItem(this);
	}


	public final fr.pcsoft.wdjava.ui.utils.geometry.Rect getPlotArea()
	{
		return innerPlotArea;
	}


	public final int getOriginX()
	{
		return originX;
	}


	public final double getScaleX()
	{
		return scaleX;
	}


	public final int getSecondaryOriginY()
	{
		return secondaryOriginY;
	}


	public final double getScaleY2()
	{
		return scaleY2;
	}


	public final int getOriginY()
	{
		return originY;
	}


	public final double getScaleY()
	{
		return scaleY;
	}


	/**
	 * Time axes place the point by its time minus the axis origin, truncated to whole units;
	 * others by its index minus the floored origin, e.g. index 5, origin 2.3 and scaleX 30 give
	 * originX + 90. Both round the pixel offset up.
	 */
	public int indexToXPixel(int index)
	{
		ChartAxis xAxis = model.getAxis(AxisKind.X);
		int pixels;
		if (xAxis.timeUnit != null)
		{
			double dateValue = model.points.getTimeAt(index);
			long x = (long)(dateValue - xAxis.origin);
			pixels = (int)Math.ceil(x * scaleX);
		}
		else
		{
			int floorMin = getAxisFloorMinimum(xAxis);
			int x = index - floorMin;
			pixels = (int)Math.ceil(x * scaleX);
		}
		return originX + pixels;
	}


	/**
	 * For a time axis the floored origin is turned into a point index through findIndexBefore;
	 * otherwise the floored origin itself is returned.
	 */
	public final int getAxisFloorMinimum(ChartAxis axis)
	{
		double min = axis.origin;
		if (axis.timeUnit != null)
		{
			return model.findIndexBefore((long)Math.floor(min));
		}
		return (int)Math.floor(min);
	}


	/**
	 * Whole positions spanned by the axis range, capped at the given count: valueMin 0.5 and
	 * valueMax 9.2 cover 0 to 10, so 11 unless the count is smaller.
	 */
	public final int visibleCount(int model, ChartAxis axis)
	{
		double min = axis.valueMin;
		double max = axis.valueMax;
		int minimum = (int)Math.floor(min);
		int maximum = (int)Math.ceil(max);
		return Math.min(model, maximum - minimum + 1);
	}


	/**
	 * Scatter series count in pairs: on a scatter series the loop skips the next one. Types LINE,
	 * SCATTER, SCATTER, BAR give 3.
	 */
	@Override
	public int getSeriesCount()
	{
		if (model.countOfType(ChartType.SCATTER) > 0)
		{
			int count = model.getSeriesCount();
			int modelIndex = 0;
			for (int i = 0; i < count; i++)
			{
				ChartType chartType = model.getSeries(i, false).getChartType();
				if (chartType == ChartType.SCATTER)
				{
					i++;
				}
				modelIndex++;
			}
			return modelIndex;
		}
		else
		{
			return model.getSeriesCount();
		}
	}
	
	/**
	 * Before the first layout innerPlotArea is null and the coordinate passes through unchanged.
	 */
	public final int toPlotX(int xPixelCoord)
	{
		if (innerPlotArea != null)
		{
			return xPixelCoord - innerPlotArea.left;
		}
		return xPixelCoord;
	}

	
	
	public final int toPlotY(int yPixelCoord)
	{
		if (innerPlotArea != null)
		{
			return yPixelCoord - innerPlotArea.top;
		}
		return yPixelCoord;
	}

	/**
	 * Must run before drawing or converting; returns false, with scales untouched, when the model
	 * lacks an X or a Y axis.
	 */
	public boolean layoutAxes(ChartSettings settings)
	{
		int count;
		int seriesCount = model.getSeriesCount();
		for (int i = 0; i < seriesCount; i++ )
		{
			ChartType chartType = model.getSeries(i, false).getChartType();
			if (!renderers.containsKey(chartType))
			{
				ChartSeriesRenderer renderer;
				switch (chartType)
				{
					// Unsupported types log an error and fall through into the LINE case, so they
					// still get a line renderer.
					default:
						Logger.error("Type de graphe non supporté ou le type n'est pas un graphe avec axes.");
					case LINE:
						renderer = new LineSeriesRenderer(this, false);
						break;
					case AREA:
						renderer = new AreaRenderer(this, false);
						break;
					case BAR:
						renderer = new BarRenderer(this);
						break;
					case STACKED_BAR:
						renderer = new StackedBarRenderer(this, 0);
						break;
					case SCATTER:
						renderer = new LineSeriesRenderer(this, true);
						break;
				}
				this.renderers.put(chartType, renderer);
			}
		}

		//	permet de récuperer la taille dispo 
		this.innerPlotArea = plotArea.clone();
		// Axis titles take their space first, so computeLayout sees the reduced area.
		layoutLabels(settings, this.paint);

		count = model.getAxisCount();
		// Items are rebuilt only when the axis count changes; otherwise the existing ones are laid
		// out again.
		if (this.items == null || this.items.length != count)
		{
			this.items = new AxisRenderer[count];
			for (int i = 0; i < count; i++)
			{
				this.items[i] = this.createItem();
			}
		}

		// Mesurer taille des axes
		double newLeft = 0.0;
		double newRight = 0.0;
		double newTop = 0.0;
		double newBottom = 0.0;

		Iterator<ChartAxis> it = this.model.axisIterator();
		if (it != null)
		{
			// Each side's margin is the largest any axis asks for: startOffset feeds the left,
			// endOffset the right, axisOffset the top and labelSpace the bottom.
			for (int i = 0; it != null && it.hasNext(); i++)
			{
				ChartAxis axis = it.next();
				AxisRenderer item = this.items[i];
				item.computeLayout(axis, settings, this.innerPlotArea, this.paint, this.scale);
				if (item.startOffset > newLeft)
				{
					newLeft = item.startOffset;
				}
				if (item.endOffset > newRight)
				{
					newRight = item.endOffset;
				}
				if (item.axisOffset > newTop)
				{
					newTop = item.axisOffset;
				}
				if (item.labelSpace > newBottom)
				{
					newBottom = item.labelSpace;
				}
			}

			// Rounded up so the integer edges set below cover every fractional margin.
			newLeft = Math.ceil(newLeft);
			newRight = Math.ceil(newRight);
			newTop = Math.ceil(newTop);
			newBottom = Math.ceil(newBottom);
		}

		// Places each axis origin. With no ticks below zero the origin sits just inside the
		// margin; otherwise the negative part of the axis, tick span times negativeTicks, is
		// measured from the start offset.
		for (int i = 0; i < count; i++ )
		{
			AxisRenderer item = this.items[i];
			ChartAxis axisModel = item.axisModel;
			int length = item.negativeTicks;
			if (axisModel.direction == AxisDirection.HORIZONTAL)
			{
				double horizontalOrigin = this.innerPlotArea.left;
				if (length == 0)
				{
					horizontalOrigin += newLeft;
				}
				else
				{
					double axisLength = item.pixelToTickSpan(this.innerPlotArea.width() - item.startOffset - item.endOffset) * item.negativeTicks;
					double axisEnd = axisLength + item.startOffset;
					// If the negative part fits in the left margin, the origin stays at the margin
					// and the margin shrinks by that part; otherwise the origin moves to the end
					// of the negative part and only startOffset stays as margin. E.g. startOffset
					// 30, margin 30, span 40 and 2 negative ticks put the end at 110, so originX
					// is left plus 110.
					if (axisEnd <= newLeft)
					{
						horizontalOrigin += newLeft;
						newLeft -= axisEnd - item.startOffset;
					}
					else
					{
						horizontalOrigin += axisEnd;
						newLeft = item.startOffset;
					}
				}
				originX = (int)Math.ceil(horizontalOrigin);
			}
			else
			{
				double verticalOrigin = this.innerPlotArea.bottom;
				if (length == 0)
				{
					verticalOrigin -= newBottom;
				}
				else
				{
					double axisLength = item.pixelToTickSpan(this.innerPlotArea.height() - item.axisOffset - item.labelSpace) * item.negativeTicks;
					// Vertical mirror of the horizontal case, measured up from the bottom with
					// labelSpace as the start margin.
					if (item.labelSpace + axisLength <= newBottom)
					{
						verticalOrigin -= newBottom;
						newBottom -= item.computeTickSpan(this.innerPlotArea.height() - item.axisOffset - newBottom, item.positiveTicks) * item.negativeTicks;
					}
					else
					{
						verticalOrigin -= item.labelSpace + axisLength;
						newBottom = item.labelSpace;
					}
				}
				// A reversed vertical axis sets the secondary origin used for Y2 values.
				if (axisModel.isReversed())
				{
					secondaryOriginY = (int)Math.ceil(verticalOrigin);
				}
				else
				{
					originY = (int)Math.ceil(verticalOrigin);
				}
			}
		}
		// The origins above were measured from the area before these margins are applied.
		this.innerPlotArea.setEdges(this.innerPlotArea.left + (int)newLeft, this.innerPlotArea.top + (int)newTop, this.innerPlotArea.right - (int)newRight, this.innerPlotArea.bottom - (int)newBottom);

		// Tick remainders are trimmed after the margins, and the scales below are taken from the
		// final area.
		this.shrinkPlotArea();

		AxisRenderer xAxis = getItemByAxisKind(AxisKind.X);
		AxisRenderer yAxis = getItemByAxisKind(AxisKind.Y);
		AxisRenderer y2Axis = getItemByAxisKind(AxisKind.Y2);
		if (xAxis != null && yAxis != null)
		{
			scaleX = xAxis.getPixelsPerUnit(this.innerPlotArea);
			scaleY = yAxis.getPixelsPerUnit(this.innerPlotArea);
			scaleY2 = y2Axis != null ? y2Axis.getPixelsPerUnit(this.innerPlotArea) : 0.0;

			for (ChartSeriesRenderer renderer : this.renderers.values())
			{
				renderer.updateLayout(settings);
			}
			return true;
		}
		return false;
	}


	/**
	 * For each axis with a non-empty title, removes the text height of the X label font, used for
	 * every axis, plus AXIS_TITLE_SPACING from innerPlotArea. Horizontal axes take it from the
	 * height or the top, vertical ones from the left or the width, depending on isReversed. The
	 * given paint keeps that font afterwards.
	 */
	public final void layoutLabels(ChartSettings settings, Paint paint)
	{
		StaticFont modernFont;
		int labelHeight;
		Iterator<ChartAxis> it = this.model.axisIterator();
		if (it == null)
		{
			return;
		}
		ChartAxis axis = null;
		while (it.hasNext())
		{
			axis = it.next();
			if (!StringUtils.isEmpty(settings.getAxisTitle(axis)))
			{
				modernFont = (StaticFont)settings.getXLabelFont();
				modernFont.applyTo(paint);
				labelHeight = ChartUtils.textHeight(paint);
				if (axis.direction == AxisDirection.HORIZONTAL)
				{
					if (!axis.isReversed())
					{
						innerPlotArea.setSize(innerPlotArea.width(), innerPlotArea.height() - (labelHeight + ChartConstants.AXIS_TITLE_SPACING));
					}
					else
					{
						innerPlotArea.moveTo(innerPlotArea.left, innerPlotArea.top + labelHeight + ChartConstants.AXIS_TITLE_SPACING, false);
					}
				}
				else if (!axis.isReversed())
				{
					innerPlotArea.moveTo(innerPlotArea.left + ChartConstants.AXIS_TITLE_SPACING + labelHeight, innerPlotArea.top, false);
				}
				else
				{
					innerPlotArea.setSize(innerPlotArea.width() - (labelHeight + ChartConstants.AXIS_TITLE_SPACING), innerPlotArea.height());
				}
			}
		}
	}


	/**
	 * Resets each item and drops the array, so the next layout builds new ones.
	 */
	@Override
	public void release()
	{
		super.release();
		if (this.items != null)
		{
			for (AxisRenderer item : this.items)
			{
				item.reset();
			}
			this.items = null;
		}
	}
	
	@Override
	public void drawSeries(Canvas canvas, ChartSettings settings)
	{
		// Layout runs on every draw; without X and Y axes nothing at all, not even grid lines or
		// axes, is drawn.
		if (!layoutAxes(settings))
		{
			return;
		}
		this.drawGridLines(canvas, settings, this.innerPlotArea);
		int numSeries = this.model.getSeriesCount();
		if (numSeries > 0)
		{
			boolean shouldClip = needsClipping();
			if (shouldClip)
			{
				canvas.save();
				canvas.clipRect(this.innerPlotArea.left, this.innerPlotArea.top, this.innerPlotArea.right, this.innerPlotArea.bottom);
			}
			Iterator<ChartType> it = this.renderers.keySet().iterator();
			while (it.hasNext())
			{
				ChartType chartType = it.next();
				ChartSeriesRenderer renderer = this.getRenderer(chartType);
				int index = this.model.countOfType(chartType);
				if (chartType != ChartType.LINE && chartType != ChartType.AREA)
				{
					if (chartType == ChartType.SCATTER)
					{
						// scatter series come in pairs: one draw call per pair
						if (index % 2 > 0)
						{
							index--;
						}
						index--;
						while (index >= 0)
						{
							int pairIndex = this.model.getSeriesIndexOfType(index - 1, chartType);
							renderer.drawSeries(canvas, pairIndex, settings);
							index -= 2;
						}
					}
					else
					{
						// Bars draw in series order.
						for (int i = 0; i < index; i++ )
						{
							int rendererIndex = this.model.getSeriesIndexOfType(i, chartType);
							renderer.drawSeries(canvas, rendererIndex, settings);
						}
					}
				}
				else
				{
					// Lines and areas draw from the last series to the first, so earlier series
					// are painted over later ones.
					index--;
					while (index >= 0)
					{
						int rendererIndex = this.model.getSeriesIndexOfType(index, chartType);
						renderer.drawSeries(canvas, rendererIndex, settings);
						index--;
					}
				}
			}
			if (shouldClip)
			{
				canvas.restore();
			}
		}
		// Axes are drawn after the clip is restored, on top of the series.
		this.drawItems(canvas, settings);
	}


	/**
	 * False only when a bar or stacked bar renderer exists and model.config.isBit27 is set.
	 */
	private boolean needsClipping()
	{
		if (renderers.containsKey(ChartType.BAR) || renderers.containsKey(ChartType.STACKED_BAR))
		{
			if (model.config.isBit27())
			{
				return false;
			}
		}
		return true;
	}


	/**
	 * Null when no series of that type was seen by layoutAxes.
	 */
	public final ChartSeriesRenderer getRenderer(ChartType chartType)
	{
		return this.renderers.get(chartType);
	}


	@Override
	public boolean highlight(fr.pcsoft.wdjava.ui.utils.geometry.Rect bounds, int binIndex, int seriesIndex, ChartSettings settings)
	{
		WDChartSeries series = this.model.getSeries(seriesIndex, false);
		ChartType currentChartType = series.getChartType();
		return this.getRenderer(currentChartType).highlight(bounds, binIndex, seriesIndex, settings);
	}


	/**
	 * Draws vertical lines at every X tick when isBit16 is set and horizontal lines at every Y
	 * tick when isBit17 is set; a line lying on the origin is skipped when getDecimals returns 1.
	 * The stroke width is restored at the end, but the color stays as set here.
	 */
	public final void drawGridLines(Canvas canvas, ChartSettings settings, fr.pcsoft.wdjava.ui.utils.geometry.Rect drawRect)
	{
		float origWidth = paint.getStrokeWidth();
		paint.setStrokeWidth(ChartConstants.STROKE_WIDTH);
		int tickPixelStep;
		int y;
		if (settings.isBit16())
		{
			ChartAxis.AxisKind kindX = ChartAxis.AxisKind.X;
			AxisRenderer xAxis = this.getItemByAxisKind(kindX);
			if (xAxis != null)
			{
				int count = xAxis.getTickCount();
				tickPixelStep = xAxis.pixelToTickSpan(xAxis.getAxisLength(drawRect));
				y = drawRect.left;
				paint.setColor(settings.getAxisColor().getArgb());
				applyLineStyle(settings.xScaleMode, true);
				int yt= drawRect.top;
				int x = drawRect.bottom;
				TimeAxisScale labelLayout = xAxis.labelLayout;
				for (int i = 0; i < count; i++)
				{
					if (y != this.originX || settings.getDecimals(xAxis.axisModel) != 1)
					{
						canvas.drawLine(y, yt, y, x, paint);
					}
					// The step from tick 0 to tick 1 comes from labelLayout.spanPixels when it is
					// not in compat mode; later steps are uniform.
					if (i == 0 && labelLayout != null && !labelLayout.compatMode)
					{
						y += labelLayout.spanPixels(tickPixelStep, xAxis.step);
					}
					else
					{
						y += tickPixelStep;
					}
				}
				if (paint.getPathEffect() != null)
				{
					paint.setPathEffect(null);
				}

				// Without horizontal grid lines, top and bottom borders close the frame.
				if (!settings.isBit17())
				{
					canvas.drawLine(drawRect.left, drawRect.top, drawRect.right, drawRect.top, this.paint);
					canvas.drawLine(drawRect.left, drawRect.bottom, drawRect.right, drawRect.bottom, this.paint);
				}
			}
		}

		if (settings.isBit17())
		{
			ChartAxis.AxisKind yAxisKind = ChartAxis.AxisKind.Y;
			AxisRenderer yAxis = this.getItemByAxisKind(yAxisKind);
			if (yAxis != null)
			{
				int tickCount = yAxis.getTickCount();
				tickPixelStep = yAxis.pixelToTickSpan(yAxis.getAxisLength(drawRect));
				y = drawRect.bottom;
				int aX = drawRect.left;
				int bX = drawRect.right;
				paint.setColor(settings.getAxisColor().getArgb());
				applyLineStyle(settings.yScaleMode, true);
				int ny = -1;
				for (int i = 0; i < tickCount; i++ )
				{
					if (y != this.originY || settings.getDecimals(yAxis.axisModel) != 1)
					{
						ny = y;
						canvas.drawLine(aX, ny, bX, ny, paint);
					}
					y -= tickPixelStep;
				}
				if (paint.getPathEffect() != null)
				{
					paint.setPathEffect(null);
				}
				// Left and right borders only when no vertical grid was drawn and decimals is 1.
				if (!settings.isBit16() && settings.getDecimals(yAxis.axisModel) == 1)
				{
					canvas.drawLine(drawRect.left, drawRect.top, drawRect.left, drawRect.bottom, this.paint);
					canvas.drawLine(drawRect.right, drawRect.top, drawRect.right, drawRect.bottom, this.paint);
				}
			}
		}
		if (paint.getStrokeWidth() != origWidth)
		{
			paint.setStrokeWidth(origWidth);
		}
	}


	/**
	 * First renderer in map order with a hit wins; -1 when none.
	 */
	@Override
	public int getPointIndex(int x, int y)
	{
		for (ChartSeriesRenderer renderer : this.renderers.values())
		{
			int index = renderer.getPointIndex(x, y);
			if (index >= 0)
			{
				return index;
			}
		}
		return - 1;
	}


	@Override
	public int getSeriesIndex(int x, int y)
	{
		for (ChartSeriesRenderer renderer : this.renderers.values())
		{
			int index = renderer.getSeriesIndex(x, y);
			if (index >= 0)
			{
				return index;
			}
		}
		return - 1;
	}


	@Override
	public String getSeriesName(int seriesIndex)
	{
		return model.getSeries(seriesIndex, false).getLabel();
	}
	
	/**
	 * Each result packs the series in the high 32 bits and the point index in the low 32, e.g.
	 * series 2 and index 7 give (2 << 32) | 7. The first result with both parts non-negative is
	 * returned; otherwise the last one is repacked, or -1 for both with no renderers.
	 */
	@Override
	public long findPoint(int x, int y, boolean dispatchEvents)
	{
		int index = -1;
		int series = -1;
		for (ChartSeriesRenderer renderer : this.renderers.values())
		{
			long result = renderer.findPoint(x, y, dispatchEvents);
			index = (int)result;
			series = (int)(result >> 32);
			if (index >= 0 && series >= 0)
			{
				return result;
			}
		}
		return ((long)series << 32 | index & 0xFFFFFFFFL);
	}
	
	/**
	 * Draws a marker at the hovered point for every series in MULTIPLE_CROSSHAIRS mode, or only
	 * for seriesIndex otherwise, plus crosshair lines once at the first marked point.
	 */
	@Override
	public void onDrawTooltip(Canvas canvas, int seriesIndex, int hoveredPointIndex,
	 ChartSettings settings)
	{
		boolean multiple = getCrosshairMode(settings) == app.scheduling.ChartConstants.CrosshairMode.MULTIPLE_CROSSHAIRS;
		int firstSeriesIndex = 0;
		if (multiple)
		{
			seriesIndex = model.getSeriesCount() - 1;
		}
		else
		{
			firstSeriesIndex = seriesIndex;
		}
		boolean hasDrawn = false;
		for (int i = firstSeriesIndex; i <= seriesIndex; i++)
		{
			WDChartSeries series = model.getSeries(i, false);
			if (hoveredPointIndex < series.getNbValues())
			{
				PointStyle style = series.getPointStyle(hoveredPointIndex);
				if (style == PointStyle.NONE)
				{
					style = PointStyle.CIRCLE;
				}
				ChartType chartType = series.getChartType();
				// A chart holding only bar types gets no markers.
				if ((chartType == ChartType.BAR || chartType == ChartType.STACKED_BAR) && renderers.size() == 1)
				{
					continue;
				}
				ChartSeriesRenderer renderer = getRenderer(chartType);
				double value = series.getValueAt(hoveredPointIndex);
				double minimum = getYAxisMinimum(series.isOnSecondaryAxis());
				// layoutPoint packs x in the high 32 bits and y in the low 32.
				long xy = renderer.layoutPoint(value, minimum, i, hoveredPointIndex, series.isOnSecondaryAxis());
				int y = (int)xy;
				int x = (int)(xy >> 32);
				app.scheduling.ChartConstants.CrosshairMode crosshair = getCrosshairMode(settings);
				if (!hasDrawn && (crosshair == app.scheduling.ChartConstants.CrosshairMode.MULTIPLE_CROSSHAIRS || crosshair == app.scheduling.ChartConstants.CrosshairMode.CROSSHAIRS))
				{
					ColorValue xAxisColor = settings.getAxisColor();
					int borderColor = ColorUtils.darker(xAxisColor.getArgb()).getArgb();
					paint.setColor(borderColor);
					paint.setStrokeWidth(ChartConstants.STROKE_WIDTH);
					paint.setStyle(Paint.Style.STROKE);

					// Vertical Line 
					canvas.drawLine(x, innerPlotArea.top, x, innerPlotArea.bottom, paint);
					// In multiple mode only the vertical line is drawn.
					if (!multiple)
					{
						// Horizontal Line
						canvas.drawLine(innerPlotArea.left, y, innerPlotArea.right, y, paint);
					}
					hasDrawn = true;
				}
				// With a point fill, the border is the point border color or a darker fill;
				// without one, the series color is the border and a lighter version the fill.
				ColorValue fillColor = series.getPointFillColor(hoveredPointIndex);
				int borderColor = 0;
				if (fillColor != null)
				{
					borderColor = fillColor.getArgb();
					ColorValue borderIOSColor = series.getPointBorderColor(hoveredPointIndex);
					if (borderIOSColor == null)
					{
						borderColor = ColorUtils.darker(borderColor).getArgb();
					}
					else
					{
						borderColor = borderIOSColor.getArgb();
					}
				}
				else
				{
					ColorValue color = series.getColor();
					borderColor = color.getArgb();
					fillColor = ColorUtils.lighter(borderColor);
				}
				int size = series.getPointSize(hoveredPointIndex, settings.getLabelSkip());
				Path path = new Path();
				addPointShape(path, style, size * 2, x, y);
				strokeAndFillPath(canvas, path, borderColor, fillColor.getArgb(), series.getLineThickness(), 255);
				// Skips the second series of a scatter pair, as getSeriesCount does.
				if (chartType == ChartType.SCATTER)
				{
					i++;
				}
			}
		}


	}

}
