/*
 * Lays out and draws one chart axis on an Android canvas. computeLayout must run first: it stores
 * the axis model, picks the value range (from point times on a time axis), derives a step and the
 * positive and negative tick counts, builds one label per tick, and measures the labels to set the
 * rotation flag and the start, end, axis and label margins. drawAxis then reads those fields to
 * draw the title, axis line, ticks and labels, and alignToTicks trims a rect so the ticks fall on
 * whole pixels. The time-scale helper in labelLayout is kept only for time axes and is released on
 * other axes and by reset.
 */
package app.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import app.chart.ChartAxis.AxisDirection;
import app.chart.ChartAxis.AxisKind;
import app.datefield.NumericMask;
import app.util.StringUtils;
import chart.ChartUtils;
import font.StaticFont;
import app.scheduling.ChartConstants;
import fr.pcsoft.wdjava.ui.utils.DrawableUtils;
import fr.pcsoft.wdjava.ui.utils.geometry.Rect;
import logging.Logger;

public abstract class AxisRenderer
	implements ChartConstants
{
	/**
	 * One entry per tick, filled by computeLayout; drawAxis asserts that its length equals
	 * getTickCount().
	 */
	public String[]				labels					= null;
	public ChartAxis 			axisModel;
	/**
	 * Value distance between two ticks; 0 means no fixed step, which leaves zero ticks.
	 */
	public double				step					= 0;
	public double				startOffset				= 0;
	public double				endOffset				= 0;
	public double				axisOffset				= 0;
	public double				labelSpace				= 0;
	public int					positiveTicks			= 0;
	public int					negativeTicks			= 0;
	public TimeAxisScale		labelLayout;
	public boolean				labelsRotated			= false;

	/**
	 * Picks the smallest 1, 2, 5 or 10 times a power of ten whose pixel length exceeds
	 * p_minPxSpan. For example, at 2 px per unit with a 50 px minimum, 50/(2*5) = 5 gives s = 10;
	 * 20 px is too short and 40 px is too, so s becomes 50 (100 px). With no pixel density it
	 * returns 1.
	 */
	public static final double computeNiceStep(double p_maxUnityPxValue, double p_minPxSpan, boolean p_isInteger)
	{
		if(p_maxUnityPxValue == 0)
			return 1;
		double s = Math.pow(10, Math.ceil(Math.log10(p_minPxSpan / (p_maxUnityPxValue * 5))));
		if(s * p_maxUnityPxValue <= p_minPxSpan)
		{
			if(2 * s * p_maxUnityPxValue > p_minPxSpan)
				s = 2 * s;
			else if(5 * s * p_maxUnityPxValue > p_minPxSpan)
				s = 5 * s;
			else
				s = 10 * s;
		}
		if(p_isInteger)
			s = Math.ceil(s);
		return s;
	}

	/**
	 * Pixel distance between two ticks for the current tick count.
	 */
	public final int pixelToTickSpan(double p_pixelSize)
	{
		return computeTickSpan(p_pixelSize, getTickCount());
	}

	/**
	 * Divides by the number of intervals, not ticks: 300 px over 4 ticks gives floor(300/3) = 100.
	 * With 0 or 1 tick the whole length is returned.
	 */
	public final int computeTickSpan(double p_pixelSize, int p_tickCount)
	{
		return (int) (p_tickCount <= 1
						? Math.floor(p_pixelSize)
						: Math.floor(p_pixelSize / (p_tickCount-1)));
	}

	public final ChartAxis getAxisModel()
	{
		return axisModel;
	}

	/**
	 * Fills every layout field from the axis model and settings; the label font is applied to
	 * p_paint first so the measured widths match the drawn text.
	 */
	public void computeLayout(ChartAxis p_axis, ChartSettings p_settings, Rect p_size, TextPaint p_paint, float p_scale)
	{
		axisModel = p_axis;

		// on applique la police pour calculer la largeur du texte.
		((StaticFont) p_settings.getYLabelFont()).applyTo(p_paint);

		// Only an X axis with this settings bit is treated as a time axis and gets a
		// TimeAxisScale.
		boolean isTimeAxis = axisModel.kind ==  AxisKind.X && p_settings.isBit32();
		long xStart = 0;

		if(isTimeAxis)
		{
			if(labelLayout == null)
				labelLayout = new TimeAxisScale();
			xStart = p_settings.timestamp;
		}
		else if(labelLayout != null)
		{
			// le calcul de l'échelle est dynamique, on a pas besoin de casher le layout entre
			// deux appels.
			labelLayout.release();
			labelLayout = null;
		}

		int span = getAxisLength(p_size);
		double minValue, maxValue;

		if(isTimeAxis)
		{
			ChartValueList l = p_axis.model.points;
			if(l.getNbValues() > 0)
			{
				if (xStart > 0)
				{
					// With a timestamp window, the end time is taken between the last two point
					// times by p_scale, and the range is that window's width ending there.
					maxValue = ChartUtils.interpolate(l.getTimeAt((int) axisModel.max - 1), l.getTimeAt((int) axisModel.max), p_scale);
					minValue = maxValue - xStart;
				}
				else
				{
					minValue = l.getTimeAt((int) axisModel.min);
					maxValue = l.getTimeAt((int) axisModel.max);
				}
			}
			else
				minValue = maxValue = 0;
		}
		else
		{
			minValue = axisModel.min;
			maxValue = axisModel.max;
		}

		double range = maxValue - minValue;

		Logger.checkRange((long) range, 0, "Valeurs de l'axe invalide.");

		// Pixels per value unit; an empty range gives 0, which makes computeNiceStep return a step
		// of 1.
		double maxUnityPixelValue = range > 0 ? span / range : 0;
		double minPxSpan;
		if(axisModel.hasDateValues())
			minPxSpan = p_settings.getAxisFlags(axisModel) == 4096
							? MIN_DATE_TICK_SPAN_ROTATED
							: MIN_DATE_TICK_SPAN;
		else
			minPxSpan = MIN_TICK_SPAN;

		boolean isInteger = axisModel.isInteger(p_settings);
		// -2E09 marks an automatic step. A time axis always computes its step. Otherwise the value
		// from getAxisMin is used as the step. ChartAxis.isInteger tells that the values have
		// decimals, so only an axis of whole values gets its step rounded up.
		if((step = p_settings.getAxisMin(axisModel)) == -2E09 || labelLayout != null)
			step = computeNiceStep(maxUnityPixelValue, minPxSpan, !isInteger);

		// The time scale may choose its own unit, so its step replaces the one just computed.
		if(labelLayout != null)
		{
			labelLayout.compute(p_axis, minValue, maxValue, maxUnityPixelValue, step, p_paint, p_settings);
			// l'unité de l'axe changera peut-être
			step = labelLayout.step;
			// il s'agit de jour/heures
			isInteger = false;
		}

		boolean betweenTicks = isBetweenTicks();

		// Category axes keep the raw min and max; other axes are widened outward to whole
		// multiples of the step.
		boolean isInverted = axisModel.isCategoryAxis();
		double start = minValue;
		double p_end = maxValue;
		// l'axe est à un pas fixe, pour l'échelle dynamique les valeurs seront
		// renseignés dans le formatage des valeurs.
		if(step != 0)
		{
			if(!isInverted)
			{
				start = Math.floor(minValue / step) * step;
				p_end = Math.ceil(maxValue / step) * step;
			}
			// y a des valeurs négatives?
			if(start < 0)
			{
				double min = Math.abs(start);
				negativeTicks = (int) (min / step);
				positiveTicks = p_end >= 0
								? ((int) Math.ceil(p_end / step)) + 1
								: 1;

				// l'offset de la première graduation.
				axisModel.origin = 0;
			}
			else
			{
				negativeTicks = 0;
				// For min 3, max 47 and step 10: start 0 and end 50 give ceil(50/10)+1 = 6 ticks,
				// and the origin becomes 0.
				positiveTicks = (int) Math.ceil((p_end - start) / step) + 1;
				axisModel.origin = start;
			}
			// Labels set between ticks need one more tick so the last interval has a closing tick.
			if(betweenTicks)
				positiveTicks++;
		}
		else
		{
			positiveTicks = 0;
			negativeTicks = 0;
			start = axisModel.origin = 0;
		}

		int tickCount = getTickCount();
		this.labels = new String[tickCount];

		if(isInverted)
		{
			ChartModel labelModel = axisModel.model;
			if(labelLayout != null)
			{
				long time;
				if(isTimeAxis && xStart > 0)
					time = (long) (p_end - xStart);
				else
					time = (long) minValue;

				boolean isVisible = p_settings.visible;
				for (int i = 0; i < tickCount; i++)
				{
					if(isVisible)
						labels[i] = labelLayout.getTickLabel(i, time, p_settings);
					else
						// on utilise l'échelle calculé sur la base du timestamp
						labels[i] = labelLayout.getTickLabel(i, time, p_settings);
				}
			}
			else
			{
				// Category labels are looked up by index, from the whole part of the origin, one
				// step apart.
				int offset = (int) Math.floor(axisModel.origin);
				for (int i = 0; i < tickCount; i++)
					labels[i] = labelModel.getLabel((int) ((i * step) + offset));
			}
		}
		else
		{
			// Only a secondary axis uses the y2 formatter; a primary axis formats with a null
			// mask.
			NumericMask m = axisModel.isSecondary()
									? p_settings.y2Formatter
									: null;
			for (int i = 0; i < tickCount; i++)
			{
				labels[i] = ChartUtils.formatValue(start, m, isInteger);
				start += step;
			}
		}

		double labelMaxWidth = 0;
		if(tickCount>0)
		{
			double[] widths = new double[tickCount];
			double textHeight = ChartUtils.textHeight(p_paint);
			double nbPxRange = 0;
			// Records each label width and the widest one, and sums all widths plus a gap between
			// neighbours to judge whether the labels fit side by side.
			for (int i = 0; i < tickCount; i++)
			{
				String str = labels[i];
				double labelMeasure = StringUtils.isEmpty(str)
										? 0
						                : p_paint.measureText(str);
				if(labelMeasure > labelMaxWidth)
					labelMaxWidth = labelMeasure;
				widths[i] = labelMeasure;
				if(i > 0)
					nbPxRange += SPACE_BETWEEN_TICK;
				nbPxRange += labelMeasure;
			}

			int flags = p_settings.getAxisFlags(axisModel);

			// l'échelle est dynamique, forcer l'affichage horizontal.
			if(labelLayout != null && !labelLayout.compatMode)
				flags = 8192;

			if(flags == 0)
			{
				if(axisModel.direction == AxisDirection.HORIZONTAL)
				{
					double maxRange = span;
					// Labels are rotated when the widest one plus 10% exceeds the tick spacing, or
					// when all labels with their gaps exceed the axis length: a 60 px label needs
					// 66 px, so 60 px spacing rotates.
					labelsRotated = labelMaxWidth * 10 / 100 + labelMaxWidth > pixelToTickSpan(maxRange) || nbPxRange > maxRange;
				}
				else
					labelsRotated = false;
			}
			else
				labelsRotated = flags == 4096 || flags == 16384;

			int decimals = p_settings.getDecimals(axisModel);
			// Only the values 1 and 2 reserve space for labels; any other value zeroes every
			// margin.
			if(decimals == 1 || decimals == 2)
			{
				if(axisModel.direction == AxisDirection.HORIZONTAL)
				{
					// Centred end labels overhang the axis by half their width, or by half the
					// text height once rotated. The last label taken is the one before the extra
					// between-ticks tick.
					this.startOffset = labelsRotated ? textHeight / 2 : widths[0] / 2;
					this.endOffset = labelsRotated ? textHeight / 2 : widths[Math.max(0, tickCount - (betweenTicks ? 2 : 1))] / 2;
					this.labelSpace = labelsRotated ? labelMaxWidth : textHeight;
					this.labelSpace += LABEL_MARGIN;
					this.axisOffset = 0;
					// On the opposite side the label depth moves from labelSpace into axisOffset.
					if(axisModel.isOpposite())
					{
						double d = labelSpace;
						labelSpace = axisOffset;
						axisOffset = d;
					}
				}
				else if(axisModel.direction == AxisDirection.VERTICAL)
				{
					this.axisOffset = labelsRotated ? widths[Math.max(0, tickCount - (betweenTicks ? 2 : 1))] / 2 : textHeight / 2;
					this.labelSpace = labelsRotated ? widths[0] / 2 : textHeight / 2;

					// On a vertical axis the label depth across the axis goes into startOffset and
					// is swapped to endOffset on the opposite side.
					this.startOffset = labelsRotated ? textHeight : labelMaxWidth;
					this.labelSpace += LABEL_MARGIN;
					this.endOffset = 0;
					if(axisModel.isOpposite())
					{
						double d = startOffset;
						startOffset = endOffset;
						endOffset = d;
					}
				}
			}
			else
				this.labelSpace = this.startOffset = this.endOffset = this.axisOffset = 0;
		}
		else
		{
			// With no ticks every margin is zero and the multi-row adjustment below is skipped.
			this.labelSpace = this.endOffset = this.startOffset = this.axisOffset = 0;
			return;
		}

		// Time labels on several rows need one more line height per extra row: 3 rows with a 20 px
		// label space give 60 px. The line height is kept as rowHeight for drawTimeGrid.
		if(labelLayout != null)
		{
			// les labels sont répartie sur x lignes (au lieu d'une seule). ajuster
			// l'espace réservée à l'axe afin de conserver les marges.

			int l = labelLayout.levelCount-1;
			int linesize;
			if(axisModel.direction == AxisDirection.HORIZONTAL)
			{
				linesize = (int) labelSpace;
				labelSpace += l * linesize;
			}
			else
			{
				linesize = (int) startOffset;
				startOffset += l * linesize;
			}

			labelLayout.rowHeight = linesize;
		}
	}

	/**
	 * Does nothing until computeLayout has set axisModel. The title is drawn in the X label style,
	 * and the ticks and labels in the Y label style.
	 */
	public void drawAxis(Canvas p_canvas, ChartSettings p_settings, Rect p_fullsize,
					   Rect p_plotArea, int p_x, int p_y, TextPaint p_paint,
					   float p_scale)
	{
		if(axisModel == null)
			return;

		int decimals;

		// titre de l'axe instancié?
		Paint.Align drawFlag = Paint.Align.LEFT;
		p_paint.setStyle(Paint.Style.FILL);
		p_paint.setStrokeWidth(1);

		String axisTitle =  p_settings.getAxisTitle(axisModel);
		if(!StringUtils.isEmpty(axisTitle))
		{
			p_paint.setColor(p_settings.getXLabelColor().getArgb());

			StaticFont font = (StaticFont) p_settings.getXLabelFont();
			StaticFont.applyToPaint(p_paint, font.typeface, font);
			int h = ChartUtils.textHeight(p_paint);

			if(axisModel.direction == AxisDirection.HORIZONTAL)
			{
				// A horizontal title is centred on the plot and sits one text height above the
				// bottom of the full rect, or at its top on the opposite side.
				int x = p_plotArea.left + (p_plotArea.width() / 2);
				drawFlag = Paint.Align.CENTER;
				int y = !axisModel.isOpposite()
								? p_fullsize.bottom - h
								: p_fullsize.top;

				DrawableUtils.drawText(p_canvas, axisTitle, x, y, drawFlag, p_paint);
			}
			else
			{
				int y = p_plotArea.top + (p_plotArea.height() / 2);
				drawFlag = Paint.Align.CENTER;
				int x = !axisModel.isOpposite()
								? p_fullsize.left
								: p_fullsize.right - h;

				// texte dessiné verticalement
				DrawableUtils.drawRotatedText(p_canvas, axisTitle, x, y, drawFlag, p_paint);
			}
		}

		// affiche les grilles.
		if((decimals = p_settings.getDecimals(axisModel)) != 0)
		{
			p_paint.setColor(p_settings.getGridColor().getArgb());

			int tickCount = getTickCount();
			int length = getAxisLength(p_plotArea);
			// les libellés sont-ils placés entre les graduations?
			boolean betweenTicks = isBetweenTicks();

			int posInPixels, labelLength, tickLabelLeftValue;
			labelLength = labels.length;
			Logger.assertEquals(tickCount, labelLength, "Le nombre de libellé ne correspond pas au nombre de graduations.");

			if(axisModel.direction == AxisDirection.HORIZONTAL)
			{
				posInPixels = p_plotArea.left;
				// The spacing is taken from the plot area, which can differ from the rect given to
				// computeLayout.
				int shiftOffset = pixelToTickSpan(length);
				int topBottom = axisModel.isOpposite() ? p_plotArea.top : p_y;

				if(decimals == 1)
				{
					p_canvas.drawLine(posInPixels, topBottom, posInPixels + length, topBottom, p_paint);

					for (int i = 0; i < tickCount; i++)
					{
						p_canvas.drawLine(posInPixels, topBottom, posInPixels, topBottom - TICK_LENGTH, p_paint);
						// On a dynamic time scale the first interval gets its own pixel width from
						// spanPixels; all later ones use the regular spacing.
						if(labelLayout != null && i == 0 && !labelLayout.compatMode)
							posInPixels += labelLayout.spanPixels(shiftOffset, step);
						else
							posInPixels += shiftOffset;
					}
				}
				posInPixels = p_plotArea.left;

				p_paint.setColor(p_settings.getYLabelColor().getArgb());
				StaticFont font = (StaticFont) p_settings.getYLabelFont();
				StaticFont.applyToPaint(p_paint, font.typeface, font);
				int h = ChartUtils.textHeight(p_paint);
				for (int i = 0; i < labelLength; i++)
				{
					String label = labels[i];
					// An empty label still advances the position so the following labels stay on
					// their ticks.
					if(StringUtils.isEmpty(label))
					{
						if(i == 0 && labelLayout != null && !labelLayout.compatMode)
							posInPixels += labelLayout.spanPixels(shiftOffset, step);
						else
							posInPixels += shiftOffset;
						continue;
					}

					if(betweenTicks)
						tickLabelLeftValue = posInPixels + (shiftOffset / 2);
					else
						tickLabelLeftValue = posInPixels;

					// Labels are no longer drawn once their anchor passes the plot's right edge.
					if(tickLabelLeftValue > p_plotArea.right)
						break;

					if(i == 0 && labelLayout != null && !labelLayout.compatMode)
					{
						int shift = labelLayout.spanPixels(shiftOffset, step);
						posInPixels += shift;

						// The first label is skipped when half widths (full widths between ticks)
						// of the first two labels do not fit in its shortened interval. The
						// position has already advanced, so the next label stays aligned.
						if(i < labelLength - 1)
						{
							// si y a pas assez de place pour placer deux libellés sur deux lignes,
							// il faut éviter les chevauchement, on n'empêchera pas ceux sur une
							// seule ligne diagonales.
							float w1 = p_paint.measureText(labels[0]);
							float w2 = p_paint.measureText(labels[1]);
							if(!betweenTicks)
							{
								w1 /= 2;
								w2 /= 2;
							}
							if((w1 + w2) >= shift)
								continue;
						}

					}
					else
						posInPixels += shiftOffset;

					if(labelsRotated)
						DrawableUtils.drawRotatedText(p_canvas, label, tickLabelLeftValue - (h / 2), topBottom + LABEL_MARGIN, Paint.Align.RIGHT, p_paint);
					else
						DrawableUtils.drawText(p_canvas, label, tickLabelLeftValue, topBottom + LABEL_MARGIN, Paint.Align.CENTER, p_paint);
				}

				// With more than one row of time labels, the time scale draws its own grid below
				// the ticks.
				if(labelLayout != null && labelLayout.levelCount > 1)
					labelLayout.drawTimeGrid(p_canvas, p_plotArea.left, topBottom, getTickCount(), shiftOffset, p_paint, p_settings, p_scale);
			}
			else
			{
				// A vertical axis runs from the plot bottom upward, so positions decrease by the
				// spacing.
				posInPixels = p_plotArea.bottom;
				int shiftOffset = pixelToTickSpan(length);
				int leftRight = axisModel.isOpposite() ? p_plotArea.right : p_x;

				if(decimals == 1)
				{
					p_canvas.drawLine(leftRight, posInPixels, leftRight, posInPixels - length, p_paint);
					for (int i = 0; i < tickCount; i++)
					{
						p_canvas.drawLine(leftRight, posInPixels, leftRight + TICK_LENGTH, posInPixels, p_paint);
						posInPixels -= shiftOffset;
					}
				}
				posInPixels = p_plotArea.bottom;
				p_paint.setColor(p_settings.getYLabelColor().getArgb());
				StaticFont font = (StaticFont) p_settings.getYLabelFont();
				StaticFont.applyToPaint(p_paint, font.typeface, font);
				int h = ChartUtils.textHeight(p_paint);
				for (int i = 0; i < labelLength; i++)
				{
					String label = labels[i];
					if(StringUtils.isEmpty(label))
					{
						posInPixels -= shiftOffset;
						continue;
					}

					if(betweenTicks)
						tickLabelLeftValue = posInPixels - (shiftOffset / 2);
					else
						tickLabelLeftValue = posInPixels;

					if(labelsRotated)
						DrawableUtils.drawRotatedText(p_canvas, label, axisModel.isOpposite() ? leftRight + LABEL_MARGIN : leftRight - h - LABEL_MARGIN, tickLabelLeftValue, Paint.Align.CENTER, p_paint);
					else
						DrawableUtils.drawText(p_canvas, label, axisModel.isOpposite() ? leftRight + LABEL_MARGIN : leftRight - LABEL_MARGIN, tickLabelLeftValue - (h / 2), axisModel.isOpposite() ? Paint.Align.LEFT : Paint.Align.RIGHT, p_paint);

					posInPixels -= shiftOffset;
				}
			}
		}
	}

	/**
	 * Changes p_size in place. For 301 px and 4 ticks the spacing is floor(301/3) = 100, so 1 px
	 * is cut from the right edge (horizontal) or the top (vertical), leaving 3 × 100 px.
	 */
	public final void alignToTicks(Rect p_size)
	{
		// NOTE: s'il y a un décallage du nombre de pixel à placer entre chaque graduation
		//	(le nombre de pixel n'est pas un multiple du nombre de graduation), le surplus
		//	est retiré de l'axe.

		int tickCount = getTickCount();
		int axisLength = getAxisLength(p_size);

		if(tickCount>1)
		{
			int nbTicks = tickCount-1;
			int span = (int) Math.floor((axisLength / (double) nbTicks));
			int diff = axisLength - (span * nbTicks);
			if(diff != 0)
			{
				if(axisModel.direction == AxisDirection.HORIZONTAL)
					p_size.right -= diff;
				else
					p_size.top += diff;
			}
		}
	}

	public final double getLabelSpace()
	{
		return labelSpace;
	}

	public final int getAxisLength(Rect p_size)
	{
		return axisModel.direction == AxisDirection.HORIZONTAL
							? p_size.width()
							: p_size.height();
	}

	public final double getStartOffset()
	{
		return startOffset;
	}

	/**
	 * Tick spacing divided by step: 100 px per tick at a step of 50 gives 2 px per unit; 0 when
	 * there is no step.
	 */
	public final double getPixelsPerUnit(Rect p_size)
	{
		// avec les valeurs à points centrées, l'implémentation de l'axe compte
		// une graduation en plus, celle de fin, qui sera masquée par un point
		// centré.
		return step == 0
				? 0
				: pixelToTickSpan(getAxisLength(p_size)) / step;
	}

	public final int getTickCount()
	{
		// The sum is clamped so a negative count never reaches array sizes or loops.
		int count = positiveTicks + negativeTicks;
		if(count < 0)
			count = 0;
		return count;
	}

	public final int getNegativeTicks()
	{
		return negativeTicks;
	}

	public final int getPositiveTicks()
	{
		return positiveTicks;
	}

	public final double getEndOffset()
	{
		return endOffset;
	}

	public final double getStep()
	{
		return step;
	}

	public final TimeAxisScale getLabelLayout()
	{
		return labelLayout;
	}

	public final double getAxisOffset()
	{
		return axisOffset;
	}

	public abstract boolean isBetweenTicks();

	/**
	 * Clears the model and labels, so drawAxis draws nothing until computeLayout runs again.
	 */
	public void reset()
	{
		axisModel = null;
		labels = null;
		if(labelLayout != null)
		{
			labelLayout.release();
			labelLayout = null;
		}
	}
}
