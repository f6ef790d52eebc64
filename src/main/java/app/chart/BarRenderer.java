/*
 * Lays out, draws, hit-tests and highlights bar series of an axis chart, side by side or stacked.
 * updateLayout sets the shared bar offset and width from the X axis slot span. computeBarRect
 * turns one value into a bar rectangle from those, the chart origin and the Y scale. In stacked
 * mode it reads and writes a per-point running total, so the stacked series of a point must pass
 * through it in typed order from the first; drawSeries, layoutPoint, findPoint and highlight keep
 * that order. All callers share barBounds, which holds only the latest computeBarRect result.
 */
package app.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import app.color.ColorValue;
import app.color.ColorUtils;
import app.datefield.NumericMask;
import app.util.Deques;
import chart.ChartType;
import chart.ChartUtils;
import font.StaticFont;
import app.scheduling.ChartConstants;
import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;
import fr.pcsoft.wdjava.ui.utils.DrawableUtils;
import fr.pcsoft.wdjava.ui.utils.geometry.Rect;
import fr.pcsoft.wdjava.ui.style.degrade.WDDegradeFactory;

/**
 * Stacked mode follows the runtime class, not a flag. barWidth and barOffset keep the values of
 * the last updateLayout call, and computeBarRect reads them.
 */
public class BarRenderer extends ChartSeriesRenderer {
	/* 
	 * Tampon utilisé pour cumuler les valeurs des stacked bars.
	 */
	public Deques.DoubleDeque barBuffer = null;
	/* Largeur des barres */
	public int barWidth = 0;
	/* Décalage avant la barre */
	public int barOffset = 0;
	/* Rectangle utilisé pour stocker le rectangle des barres */
	public Rect barBounds = new Rect();
	
	public BarRenderer(AxisChartRenderer chart) {
		super(chart);
	}

	@Override
	public long layoutPoint(final double value, double base, final int seriesIndex, final int pointIndex, boolean y2) {
		// Replays each stacked series from the first up to the requested one, because a segment's
		// place depends on the totals written before it; the value and base arguments are unused
		// in this branch.
		if(isSpecialMode()) {
			final ChartModel model = this.chart.model;
			final ChartType type = this.getChartType();
			final int rectIdx = model.getTypedIndexOfSeries(seriesIndex, type);
			final int numberOfStacks = model.countOfType(type);
			for(int st = 0; st < numberOfStacks; st++) {
				final WDChartSeries stackedSeries = model.getSeriesOfType(st, this.getChartType(), false);
				this.computeBarRect(barBounds, stackedSeries.getValueAt(pointIndex), model.getSeriesIndexOfType(st, type), pointIndex, this.chart.getYAxisMinimum(stackedSeries.isOnSecondaryAxis()), stackedSeries.isOnSecondaryAxis());
				if(st == rectIdx) {
					break;
				}
			}
		} else {
			this.computeBarRect(barBounds, value, seriesIndex, pointIndex, base, y2);
		}
		int x = barBounds.getAnchorX();
		int y = barBounds.getAnchorY();
		long v = y;
		// Packs x in the high 32 bits and y in the low 32 bits; the mask stops a negative y from
		// filling the high half with ones.
		return ((long) x << 32) | (v & 0xFFFFFFFFL);
	}

	@Override
	public ChartType getChartType() {
		return ChartType.BAR;
	}

	@Override
	public void drawSeries(Canvas canvas, int seriesIndex, final ChartSettings settings) {
		final ChartModel model = this.chart.model;
		final ChartAxis axis = model.getAxis(ChartAxis.AxisKind.X);
		final Paint paint = this.chart.paint;
		final Rect rect = this.chart.innerPlotArea;
		final WDChartSeries series = model.getSeries(seriesIndex, false);
		final int nbValues = series.getNbValues();
		final int count = this.chart.visibleCount(series.getNbValues(), axis);
		/* Pour les stacked bars, on se sert d'un tampon pour cumuler les valeurs. */
		if(this.isSpecialMode() && (this.barBuffer == null || seriesIndex == model.getSeriesIndexOfType(0, this.getChartType()))) {
			// Made again for the first stacked series of each drawing, even an empty one, so that no
			// total of an earlier drawing is stacked on; it grows with the data indexes written.
			this.barBuffer = new Deques.DoubleDeque(count);
		}
		if(count == 0) {
			return;
		}
		int alpha = paint.getAlpha();
		/* Nombre de séries à dessiner */
		final int seriesCount = model.getSeriesCount();
		final ColorValue color = series.getColor();
		final ColorValue shadowColor = this.pickFillColor(color, settings);
		final IWDDegrade degrade = this.createDegrade(color, settings.getFlagsMask20());
		final Drawable img = series.getImageBars();
		/* Formatage des étiquettes hors barres */
		NumericMask formatter = null;
		int textHeight = 0;
		final boolean showLabels = settings.isBit27();
		if(showLabels) {
			formatter = settings.xFormatter;
			StaticFont font = (StaticFont) settings.getY2LabelFont();
			StaticFont.applyToPaint(paint, font.typeface, font);
			textHeight = (int) Math.ceil(ChartUtils.textHeight(paint));
		}
		// Rounded ends, with radius half the bar width, apply only to a single series that is not
		// stacked.
		final boolean round = settings.seriesCount == 1 && !this.isSpecialMode();
		final boolean showZeroValues = settings.showZeroValues();
		final boolean y2 = series.isOnSecondaryAxis();
		final double base = this.chart.getYAxisMinimum(y2);
		int currentAlpha = alpha;
		// i counts visited slots while index is the data point in each slot, starting at the axis
		// floor minimum; indexes below 0 or past the data are skipped.
		for(int i = 0, index = this.chart.getAxisFloorMinimum(axis); i < count; i++, index++) {
			if(index >= 0 && index < nbValues) {
				double value = series.getValueAt(index);
				// During an animation (scale below 1) the value is blended with the previous one:
				// value 10, previous 4 and scale 0.25 give 2.5 + 3 = 5.5.
				if(this.chart.scale < 1) {
					final double p = this.chart.scale;
					final double out = series.getPreviousValueAt(index);
					value = value * p + out * (1 - this.chart.scale);
				}
				// In stacked mode this also writes the point's new running total, which the total
				// labels below read back.
				this.computeBarRect(barBounds, value, seriesIndex, index, base, y2);
				final int x = barBounds.left;
				final int y = barBounds.top;
				final int width = barBounds.width();
				final int height = barBounds.height();
				// Bars of zero width or height, such as zero values, are neither drawn nor
				// labelled.
				if(width <= 0 || height <= 0) {
					continue;
				}
				if(showLabels) {
					// While labels are on, the bar is clipped to the inner plot area; the clip is
					// lifted before the labels so they may sit outside it.
					canvas.save();
					canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom);
				}
				if(img != null) {
					img.setBounds(x, y, x + width, y + height);
					img.draw(canvas);
				} else {
					ColorValue shadow = shadowColor;
					ColorValue fillColor = color;
					IWDDegrade fillDegrade = degrade;
					// Color precedence: series color, then the point's fill color (its border
					// color or a darker shade becomes the outline), then the model's color for
					// that point index, which overrides both.
					final ColorValue pointShadowColor = series.getPointFillColor(index);
					if(pointShadowColor != null) {
						fillColor = pointShadowColor;
						fillDegrade = this.createDegrade(pointShadowColor, settings.getFlagsMask20());
						final ColorValue pointFillColor = series.getPointBorderColor(index);
						if(pointFillColor != null) {
							shadow = pointFillColor;
						} else {
							shadow = ColorUtils.darker(pointShadowColor.getArgb());
						}
					}
					/* Couleur spécifique de point en priorité. */
					final ColorValue specificColor = model.points.getObjectAt(index);
					if(specificColor != null) {
						shadow = this.pickFillColor(specificColor, settings);
						fillDegrade = this.createDegrade(specificColor, settings.getFlagsMask20());
						fillColor = specificColor;
					}
					// A transparent fill hides the bar with alpha 0; otherwise the series alpha is
					// used.
					if(fillColor.isTransparent()) {
						currentAlpha = 0;
					} else {
						currentAlpha = series.getAlpha(); 
					}
					final int radius = width / 2;
					paint.setStyle(Paint.Style.FILL);
					// The shader spans the bar's own rectangle and is cleared after use so later
					// drawing with the shared paint is not tinted.
					if(fillDegrade != null) {
						/* Le dégradé couvre le rectangle de la barre. */
						paint.setShader(fillDegrade.createShader(x, y, width, height));
						if(round) {
							canvas.drawRoundRect(x, y, x + width, y + height, radius, radius, paint);
						} else {
							canvas.drawRect(x, y, x + width, y + height, paint);
						}
						paint.setShader(null);
					} else {
						paint.setColor(fillColor.getArgb());
						if(paint.getAlpha() != currentAlpha) {
							paint.setAlpha(currentAlpha);
						}
						if(round) {
							canvas.drawRoundRect(x, y, x + width, y + height, radius, radius, paint);
						} else {
							canvas.drawRect(x, y, x + width, y + height, paint);
						}

					}
					paint.setStyle(Paint.Style.STROKE);
					paint.setColor(shadow.getArgb());
					if(alpha != currentAlpha) {
						paint.setAlpha(currentAlpha);
					}
					if(round) {
						canvas.drawRoundRect(x, y, x + width, y + height, radius, radius, paint);
					} else {
						canvas.drawRect(x, y, x + width, y + height, paint);
					}
				}
				if(showLabels) {
					canvas.restore(); // fin du clipping
					paint.setColor(settings.getY2LabelColor().getArgb());
					paint.setStyle(Paint.Style.FILL);
					if(this.isSpecialMode()) {
						final double curTotal = this.barBuffer.get(index);
						/* Nombre à afficher. */
						String out;
						if(value != 0 || showZeroValues) {
							// A segment label takes the sign of the running total, not of its own
							// value: with a total of -8, a value of 3 is shown as -3.
							out = ChartUtils.formatValue(curTotal > 0 ? Math.abs(value)  : Math.abs(value) * -1, formatter, true);
							/* Dans quel sens : 1 étiquette par segment. */
							if(settings.isBit39()) {
								DrawableUtils.drawRotatedText(canvas, out, ChartUtils.offset(width, textHeight, 2, x), y + height / 2, Paint.Align.CENTER, paint);								
							} else {
								int dy = ChartUtils.offset(height, textHeight, 2, y);
								DrawableUtils.drawText(canvas, out, x +width / 2, dy, Paint.Align.CENTER, paint);
							}
						}
						// Only the model's last series writes the stack total, above a positive
						// total and below a negative one.
						if(seriesIndex == seriesCount - 1) {
							/* Nombre à afficher. */
							out = ChartUtils.formatValue(curTotal, formatter, true);
							/* Dans quel sens : 1 étiquette par segment. */
							if(settings.isBit39()) {
								/* Si le total est négatif, l'étiquette est placée sous le segment. */
								final int dx = ChartUtils.offset(width, textHeight, 2, x);
								if(curTotal < 0) {
									// For a label under the bar, the anchor moves down by the
									// measured text width plus the spacing so the rotated text
									// stays below the bar.
									int dy = y + height + (int) Math.ceil(paint.measureText(out)) + ChartConstants.LABEL_SPACING;
									DrawableUtils.drawRotatedText(canvas, out, dx, dy, Paint.Align.LEFT, paint);
								} else {
									final int dy = y - ChartConstants.LABEL_SPACING;
									DrawableUtils.drawRotatedText(canvas, out, dx, dy, Paint.Align.LEFT, paint);							
								}								
							} else {
								int dy;
								if(curTotal < 0) {
									dy = y + height;
								} else {
									dy = y - textHeight;
								}
								DrawableUtils.drawText(canvas, out, x +width / 2, dy, Paint.Align.CENTER, paint);
							}
						}
					} else {
						/* Si la colonne ne dépasse pas vers le haut. */
						boolean draw = !(value >= 0) || barBounds.top >= this.chart.innerPlotArea.top;
						/* Si la colonne ne dépasse pas vers le bas. */
						draw = draw && (!(value < 0) || barBounds.bottom <= this.chart.innerPlotArea.bottom);
						if(draw) {
							/* Nombre à afficher. */
							String out = ChartUtils.formatValue(value, formatter, true);
							/* Dans quel sens : 1 étiquette par segment. */
							if(settings.isBit39()) {
								final int dx = ChartUtils.offset(width, textHeight, 2, x);
								if(value < 0) {
									int dy = y + height + (int) Math.ceil(paint.measureText(out)) + ChartConstants.LABEL_SPACING;
									DrawableUtils.drawRotatedText(canvas, out, dx, dy, Paint.Align.LEFT, paint);
								} else {
									final int dy = y - ChartConstants.LABEL_SPACING;
									DrawableUtils.drawRotatedText(canvas, out, dx, dy, Paint.Align.LEFT, paint);							
								}								
							} else {
								int dy;
								if(value < 0) {
									dy = y + height;
								} else {
									dy = y - textHeight;
								}
								DrawableUtils.drawText(canvas, out, x +width / 2, dy, Paint.Align.CENTER, paint);								
							}
						}		
					}
				}
			}
		}
		if(alpha != currentAlpha) {
			paint.setAlpha(alpha);
		}
	}

	@Override
	public boolean updateLayout(final ChartSettings settings) {
		final ChartModel model = this.chart.model;
		this.barOffset = settings.seriesStyle;
		/* Largeur d'une colonne. */
		final AxisRenderer x = this.chart.getItemByAxisKind(ChartAxis.AxisKind.X);
		final int columnWidth = x.pixelToTickSpan(x.getAxisLength(this.chart.innerPlotArea));
		/* -1 : décalage automatique. */
		if(this.barOffset == -1) {
			// Automatic offset leaves about width/3.22 for bars: a 100 px slot gives round(31.05)
			// = 31 and an offset of (100 - 31) / 2 = 34 per side, leaving 32 px.
			this.barOffset = (columnWidth - Math.round(columnWidth / 3.22f)) / 2;			
		}
		// The offset shrinks when bars would fall under the minimum width, but never below the
		// minimum offset, so narrow slots may still get thinner bars.
		if(columnWidth - this.barOffset * 2 < ChartConstants.MIN_BAR_WIDTH) {
			/* Le décalage est réduit en cas de manque de place. */
			this.barOffset = Math.max(ChartConstants.MIN_BAR_OFFSET, (columnWidth - ChartConstants.MIN_BAR_WIDTH) / 2);
		}
		/* Correction de la largeur et position de départ si plusieurs séries de types Bar. */
		int seriesCount = model.countOfType(ChartType.BAR);
		int usableWidth = columnWidth - this.barOffset * 2;
		if(model.countOfType(ChartType.STACKED_BAR) > 0) {
			seriesCount += 1;
		}
		if(seriesCount > 1) {
			// All stacked series share one extra slot; 32 px shared by two bar series and a stack
			// give floor(32 / 3) = 10 px each, never under 1.
			usableWidth = Math.max(1, (int) Math.floor((double) usableWidth / seriesCount));
		}
		this.barWidth = usableWidth;
		/* La largeur ne doit pas dépasser la largeur dédiée à une série. */
		if(x.step != 1) {
			final AxisValueType type = x.axisModel.valueType;
			if(type != null) {
				switch(type) {
				case DATE :
				case DATETIME :
					int days = (int) Math.round(x.step / TimeInterval.DAY_OF_MONTH.getMillis());
					if(days < 1) {
						days = 1;
					}
					this.barWidth = Math.round(this.barWidth / days);
					break;
				case TIME :
				case DURATION :						
					int hours = (int) Math.round(x.step / TimeInterval.HOUR.getMillis());
					if(hours < 1) {
						hours = 1;
					}
					this.barWidth = Math.round(this.barWidth / hours);
					break;
				}
			} else {
				this.barWidth = usableWidth / (int) Math.round(x.step);
			}
			this.barWidth = Math.max(1, this.barWidth);
		}
		return true;
	}
	
	/**
	 * Outline color for bars: a lighter tone of the base color when settings bit 19 is set, else
	 * the grid color.
	 */
	public final ColorValue pickFillColor(ColorValue base, final ChartSettings settings) {
		if(settings.isBit19()) {
			return ColorUtils.lighter(base.getArgb());
		} 
		return settings.getGridColor();
	}
	
	/**
	 * Builds a two-color gradient from color to a lighter tone, at angle 90 or 0 for the two mask
	 * values handled; any other mask, including 0, gives null and a plain fill.
	 */
	public final IWDDegrade createDegrade(ColorValue color, int style) {
		/* Mise au point d'un dégradé ? */
		switch(style) {
		case 1048576:
			return WDDegradeFactory.creerDegrade_GEN(90, null, new ColorValue[] { color, ColorUtils.lighter(color.getArgb()) });				
		case 2097152:
			return WDDegradeFactory.creerDegrade_GEN(0, null, new ColorValue[] { color, ColorUtils.lighter(color.getArgb()) });				
		} 
		return null;
	}
	
	/**
	 * Positive values take their height above base, clamped at 0, and others from zero, scaled by
	 * the Y or Y2 scale and rounded up; the bar starts at the slot pixel plus barOffset and at
	 * originY.
	 */
	public final void computeBarRect(Rect rect, double value, int seriesIndex, int pointIndex, double base, boolean y2) {
		/* Point décalé par rapport à l'origine. */
		double _valueForHeight = value > 0 ? Math.max(0, value - base) : Math.abs(value);
		int h = (int) Math.ceil(_valueForHeight * (y2 ? this.chart.scaleY2 : this.chart.scaleY));
		int x = this.chart.indexToXPixel(pointIndex) + this.barOffset;
		int y = this.chart.originY;
		if(this.isSpecialMode()) {
			if(seriesIndex > this.chart.model.getSeriesIndexOfType(0, this.getChartType()) && pointIndex < this.barBuffer.size()) {
				double out = this.barBuffer.get(pointIndex);
				// Example with base 0, scale 2 and originY 300: a prior total of 10 and a value of
				// 5 give h = 10, y = 300 - 20 - 10 = 270 and a stored total of 15. Segments grow
				// the way the total points, whatever the value's sign.
				if(out > 0) {
					double outHeight = Math.max(0, out - base);
					y -= (int) Math.ceil(outHeight * (y2 ? this.chart.scaleY2 : this.chart.scaleY));
					y -= h;
					value = Math.abs(value) + out;
				} else if(out < 0) {
					y += (int) Math.ceil(Math.abs(out) * (y2 ? this.chart.scaleY2 : this.chart.scaleY));
					value = out - Math.abs(value);
				} else if(value > 0) {
					y -= h;
				}
			} else {
				if(value > 0) {
					y -= h;		
				}								
			}
			this.barBuffer.setAt(value, pointIndex);
		} else {
			// Side-by-side bars shift one bar width per earlier bar series; stacked segments share
			// one x.
			x += 
					/* Decalage selon numéro de la barre */
					this.barWidth * this.chart.model.getTypedIndexOfSeries(seriesIndex, this.getChartType());
			if(value > 0) {
				y -= h;
			}
		}
		rect.set(x, y, this.barWidth, h);
	}
	
	public boolean isSpecialMode() {
		return this instanceof StackedBarRenderer;
	}

	@Override
	public int getPointIndex(int x, int y) {
		return (int) this.findPoint(x, y, true);
	}

	@Override
	public int getSeriesIndex(int x, int y) {
		return (int) (this.findPoint(x, y, true) >> 32);
	}
	
	@Override
	public final long findPoint(int x, int y, boolean exact) {
		final ChartModel model = this.chart.model;
		int pointIndex = (int) Math.floor(this.chart.toPlotX(x) / this.chart.scaleX);
		int foundSeries = -1;
		/* Recherche de la colonne correspondante. */
		if(pointIndex >= 0) {
			final ChartType type = this.getChartType();
			final int typeCount = model.countOfType(type);
			// Series of this type are tested in typed order, and the first rectangle holding the
			// point wins; starting from the first series also rebuilds stacked totals. The exact
			// flag is unused.
			for(int series = 0; series < typeCount; series++) {
				final WDChartSeries serie = model.getSeriesOfType(series, type, false);
				if(pointIndex < serie.getNbValues()) {
					final double value = serie.getValueAt(pointIndex);
					final double base = this.chart.getYAxisMinimum(serie.isOnSecondaryAxis());
					this.computeBarRect(barBounds, value, model.getSeriesIndexOfType(series, type), pointIndex, base, serie.isOnSecondaryAxis()); 
					if(barBounds.contains(x, y)) {
						foundSeries = series;
						break;
					}
				}
			}
		}
		// No hit leaves both halves -1, so the result is -1L; a hit at point 3 in series 2 gives
		// (3L << 32) | 2.
		if(foundSeries < 0) {
			pointIndex = -1;
		} else {
			/* Conversion de l'index dans le type en index de série. */
			foundSeries = model.getSeriesIndexOfType(foundSeries, this.getChartType());
		}
		long p = pointIndex;
		long v = foundSeries;
		return (p << 32) | (v & 0xFFFFFFFFL);
	}
	
	@Override
	public boolean highlight(Rect result, final int pointIndex, final int seriesIndex, final ChartSettings settings) {
		final WDChartSeries series;
		final ChartModel model = this.chart.model;
		double value;
		// As in layoutPoint, stacked segments are replayed from the first series so the requested
		// one sits on the right total.
		if(this.isSpecialMode()) {
			final ChartType type = this.getChartType();
			final int rectIdx = model.getTypedIndexOfSeries(seriesIndex, type);
			final int numberOfStacks = model.countOfType(type);
			for(int st = 0; st < numberOfStacks; st++) {
				final WDChartSeries stackedSeries = model.getSeriesOfType(st, this.getChartType(), false);
				this.computeBarRect(barBounds, stackedSeries.getValueAt(pointIndex), model.getSeriesIndexOfType(st, type), pointIndex, this.chart.getYAxisMinimum(stackedSeries.isOnSecondaryAxis()), stackedSeries.isOnSecondaryAxis());
				if(st == rectIdx) {
					break;
				}
			}
		} else {
			series = model.getSeries(seriesIndex, false);
			value = series.getValueAtWithNull(pointIndex);
			this.computeBarRect(barBounds, value, seriesIndex, pointIndex, this.chart.getYAxisMinimum(series.isOnSecondaryAxis()), series.isOnSecondaryAxis());
		}
		if(this.barBounds.width() == 0 || this.barBounds.height() == 0) {
			return false;
		}
		int x = this.barBounds.left - ChartConstants.HIGHLIGHT_SPACING - result.width();
		if(x < this.chart.innerPlotArea.left) {
			x = this.barBounds.right + ChartConstants.HIGHLIGHT_SPACING;
		}
		int y;
		// y is first the line the box's bottom rests on, less the spacing: its current top with
		// multiple crosshairs, else the bar's middle; subtracting its height then makes it the
		// top.
		if(this.chart.getCrosshairMode(settings) == ChartConstants.CrosshairMode.MULTIPLE_CROSSHAIRS) {
			y = result.top - ChartConstants.HIGHLIGHT_SPACING;
		} else {
			y = this.barBounds.top + this.barBounds.height() / 2 - ChartConstants.HIGHLIGHT_SPACING;
		}
		y -= result.height();
		result.moveTo(x, y, true);
		return true;
	}
}
