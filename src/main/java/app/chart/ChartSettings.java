/*
 * Holds the display settings of one chart as public fields with accessors: axis ranges, steps,
 * origins and decimals, label and title fonts and colors, a date format per time unit, numeric
 * masks, per-point colors, a symbol drawable and a 64-bit flags word. Many getters substitute a
 * default (black, transparent, dim gray or StaticFont.getDefault()) when the field is null, so
 * null stands for the default. Axis-dependent getters switch on ChartAxis.kind, sharing one value
 * between X and X2 and one between Y and Y2. On/off options and small multi-bit options live in
 * flags, read by isBitN and the mask getters and written by setFlags, addFlags and updateFlags.
 * copy() clones the object and gives the clone the result of pointData.copy().
 */
package app.chart;

import android.graphics.drawable.Drawable;

import app.color.ColorValue;
import app.color.StandardColor;
import app.datefield.NumericMask;
import app.ui.UiConstants;
import app.util.Deques;
import app.util.StringUtils;
import cache.ImageLoader;
import chart.ChartType;
import font.FontSpec;
import font.StaticFont;
import fr.pcsoft.wdjava.core.WDObjet;
import app.scheduling.ChartConstants;
import fr.pcsoft.wdjava.ui.image.svg.SvgDrawable;
import fr.pcsoft.wdjava.ui.image.svg.SvgImage;
import logging.Logger;

/**
 * Implements Cloneable so that copy() can call Object.clone; the DisplayMode and CrosshairMode
 * types used by the fields come from ChartConstants.
 */
public final class ChartSettings
implements ChartConstants, Cloneable
{
   /**
    * Option bits: isBitN tests bit N (mask 1L << N), and the mask getters return groups of bits
    * without shifting them down. The constructor starts it at 0, and applyDefaults then ORs in its
    * bits.
    */
   public long flags;

   public ColorValue[] seriesColors = null;

   /**
    * applyDefaults sets this to false; within this class only isId and setId read or write it.
    */
   public boolean id;

   public ChartWindowHost dataSource = null;

   public int seriesCount;

   public boolean visible;

   public fr.pcsoft.wdjava.ui.utils.geometry.Rect markerStyle = null;

   /**
    * The constructor sets -1. setGridCount never stores less than 1, so -1 lasts only until the
    * first setGridCount call.
    */
   public int gridCount;

   public int dataCount;

   /**
    * Like the other range, step and origin doubles, this starts at -2.0E9; setYMinValue and
    * setYAxisMin also store -2.0E9 for any value that is not above zero.
    */
   public double yMin;

   public double yMax;

   public double yStep;

   public double xOrigin;

   public double yOrigin;

   public TimeInterval timeUnit;

   public AbstractChartRenderer.LineStyle xScaleMode;

   public AbstractChartRenderer.LineStyle yScaleMode;

   public String title = null;

   public String subtitle = null;

   public int seriesStyle;

   public ChartType chartType;

   public FontSpec xLabelFont;

   /**
    * getLabelSkip returns scatterLabelSkip for SCATTER charts and this field for every other chart
    * type.
    */
   public int lineLabelSkip;

   public int scatterLabelSkip;

   public FontSpec yLabelFont;

   public ColorValue xLabelColor;

   public ColorValue yLabelColor;

   public FontSpec y2LabelFont;

   public ColorValue y2LabelColor;

   public NumericMask yFormatter;

   public NumericMask xFormatter;

   public String xAxisTitle = null;

   public NumericMask y2Formatter;

   public int defaultColor;

   /**
    * Per-point colors indexed by point number. It is null until the first setPointColor call, and
    * getPointColor treats null as holding no point colors.
    */
   public Deques.IntDeque pointData;

   public String xPattern;

   public fr.pcsoft.wdjava.ui.utils.geometry.Rect lineStyle = null;

   /**
    * setSymbol sets this, and resolveIcon may replace it with a scaled SVG drawable.
    */
   public Drawable symbol;

   public double dataScale;

   public int alpha;

   public String secondaryTitle;

   public FontSpec titleFont = null;

   public ColorValue titleColor = null;

   public ColorValue legendColor = null;

   public FontSpec legendFont = null;

   public ColorValue legendBackgroundColor = null;

   public ColorValue legendBorderColor = null;

   public ChartConstants.DisplayMode chartStyle;

   public int sizePercent;

   public int tickCount;

   public long timestamp;

   /**
    * The per-unit date formats are read and written by TimeInterval through getDateFormat and
    * setDateFormat.
    */
   public String millisecondFormat;

   public String secondFormat;

   public String minuteFormat;

   public String hourFormat;

   public String dayFormat;

   public String monthFormat;

   public String yearFormat;

   public String y2AxisTitle;

   public String yAxisTitle;

   public ColorValue backgroundColor;

   public ColorValue axisColor;

   public ColorValue gridColor;

   public int xDecimals;

   public int yDecimals;

   public double xMin;

   public double xStep;

   public double xMax;

   /**
    * The order matters here: flags is zeroed before applyDefaults ORs in its bits, and zeroing it
    * after the call would erase them.
    */
   public ChartSettings()
   {
      chartType = ChartType.LINE;
      xMin = -2.0E9D;
      xMax = -2.0E9D;
      xStep = -2.0E9D;
      yDecimals = (xDecimals = 2);

      xScaleMode = (yScaleMode = AbstractChartRenderer.LineStyle.CONTINUOUS);
      yMin = -2.0E9D;
      yMax = -2.0E9D;
      yStep = -2.0E9D;
      xOrigin = -2.0E9D;
      yOrigin = -2.0E9D;
      seriesStyle = UiConstants.DEFAULT_SERIES_STYLE;
      seriesCount = 1;
      lineLabelSkip = UiConstants.DEFAULT_LINE_LABEL_SKIP;
      scatterLabelSkip = UiConstants.DEFAULT_SCATTER_LABEL_SKIP;
      tickCount = 0;
      defaultColor = 0;
      dataCount = 0;
      dataScale = 100.0D;
      alpha = 255;
      chartStyle = ChartConstants.DisplayMode.SIMPLE;
      xPattern = null;
      sizePercent = 100;
      millisecondFormat = "CCC";
      secondFormat = "SS";
      minuteFormat = "mm";
      hourFormat = "HHh";
      dayFormat = "JJ";
      monthFormat = "MMMM";
      yearFormat = "AAAA";
      timestamp = 0L;
      visible = false;
      gridCount = -1;

      timeUnit = TimeInterval.YEAR;

      flags = 0L;

      applyDefaults();
   }

   /**
    * Sets bit 18 (262144 = 0x40000, read by isBit18), bit 38 (274877906944 = 0x4000000000, read by
    * isBit38) and bit 36 (68719476736 = 0x1000000000, read by isBit36), and clears id. It only
    * adds bits, so calling it on a configured instance leaves the other flags set.
    */
   public final void applyDefaults()
   {
      addFlags(262144L);
      addFlags(274877906944L);
      id = false;
      addFlags(68719476736L);
   }

   /**
    * Each isBitN masks a single bit below bit 63, so the masked value is never negative and > 0
    * means the bit is set.
    */
   public final boolean isBit5()
   {
      return (flags & 0x20L) > 0L;
   }

   public final boolean isBit6()
   {
      return (flags & 0x40L) > 0L;
   }

   public final boolean isBit7()
   {
      return (flags & 0x80L) > 0L;
   }
   /**
    * Returns the low five bits, a value from 0 to 31.
    */
   public final int getFlagsMask5()
   {
      return (int) (flags & 0x1FL);
   }

   public final boolean isBit16()
   {
      return (flags & 0x10000L) > 0L;
   }

   public final boolean isBit17()
   {
      return (flags & 0x20000L) > 0L;
   }

   /**
    * Returns bits 20 and 21 in place, without shifting, so the result is 0, 0x100000, 0x200000 or
    * 0x300000; compare it with those masks rather than with 0 to 3.
    */
   public final int getFlagsMask20()
   {
      return (int) (flags & 0x300000L);
   }

   /**
    * Returns bits 22 and 23 in place: 0, 0x400000, 0x800000 or 0xC00000.
    */
   public final int getFlagsMask22()
   {
      return (int) (flags & 0xC00000L);
   }

   /**
    * Returns bits 8 to 10 in place, a multiple of 0x100 from 0 to 0x700.
    */
   public final int getLineFlags()
   {
      return (int) (flags & 0x700L);
   }

   /**
    * When pb is true every bit of f is set, otherwise every bit of f is cleared; bits outside f
    * are left alone.
    */
   public final void setFlags(long f, boolean pb)
   {
      if (pb) {
         flags |= f;
      } else {
         flags &= ~f;
      }
   }

   public final void addFlags(long f)
   {
      flags |= f;
   }

   // Clears the flags of removeF, then sets those of addF.
   public final void updateFlags(long addF, long removeF)
   {
      // Example: with flags 0b0110, removeF 0b0100 and addF 0b0001, the result is 0b0011. A bit
      // present in both arguments ends up set, because addF is applied after the clear.
      flags = addF | (~removeF & flags);
   }

   public final boolean isBit18()
   {
      return (flags & 0x40000L) > 0L;
   }

   public final ColorValue getBackgroundColor() {
      // A null field, including one left by setBackgroundColor(null), yields TRANSPARENT.
      return (backgroundColor !=null)?  backgroundColor: StandardColor.TRANSPARENT;
   }

   public final void setBackgroundColor(ColorValue color)
   {
      backgroundColor = color;
   }

   public final AbstractChartRenderer.LineStyle getYScaleMode()
   {
      return yScaleMode;
   }

   /**
    * Returns true whatever the settings are; no field affects it.
    */
   public final boolean isAlwaysEnabled()
   {
      return true;
   }

   public boolean isId() {
      return id;
   }
   public final boolean hasBit24Or25()
   {
      // True when bit 24 or bit 25 is set, which is isBit24 or isBit25.
      return ((flags & 0x2000000L) > 0L) || ((flags & 0x1000000L) > 0L);
   }

   public final boolean isBit24()
   {
      return (flags & 0x1000000L) > 0L;
   }

   public final boolean isBit25()
   {
      return (flags & 0x2000000L) > 0L;
   }

   public void setId(boolean pId) {
      this.id = pId;
   }

   public final ChartType getChartType()
   {
      return chartType;
   }

   public final void setChartType(ChartType type)
   {
      chartType = type;
   }

   public final fr.pcsoft.wdjava.ui.utils.geometry.Rect getMarkerStyle() {
      return this.markerStyle;
   }

   public final void setMarkerStyle(fr.pcsoft.wdjava.ui.utils.geometry.Rect style)
   {
      markerStyle = style;
   }
   public final int getSizePercent() {
      return sizePercent;
   }

   public final void setSizePercent(int seize)
   {
      sizePercent = seize;
   }

   public final fr.pcsoft.wdjava.ui.utils.geometry.Rect getLineStyle()
   {
      return lineStyle;
   }

   public final void setLineStyle(fr.pcsoft.wdjava.ui.utils.geometry.Rect style)
   {
      this.lineStyle = style;
   }

   public final ChartConstants.DisplayMode getChartStyle()
   {
      return chartStyle;
   }

   public final void setChartStyle(ChartConstants.DisplayMode style)
   {
      this.chartStyle = style;
   }

   public final void setXLabelColor(ColorValue color)
   {
      xLabelColor = color;
   }

   public final ColorValue getXLabelColor()
   {
      // Passing null to setXLabelColor restores the black default. The same null-means-default
      // rule holds for the Y, Y2, axis, grid, title and legend color getters.
      return (xLabelColor != null) ? xLabelColor : StandardColor.BLACK;
   }

   public final void setYLabelColor(ColorValue color)
   {
      this.yLabelColor = color;
   }

   public final ColorValue getYLabelColor()
   {
      return (yLabelColor !=null) ? yLabelColor : StandardColor.BLACK;
   }

   public final void setY2LabelColor(ColorValue color)
   {
      this.y2LabelColor = color;
   }

   public final ColorValue getY2LabelColor()
   {
      return (y2LabelColor !=null) ? y2LabelColor : StandardColor.BLACK;
   }

   public final void setXLabelFont(FontSpec font)
   {
      this.xLabelFont = font;
   }

   public final FontSpec getXLabelFont()
   {
      // A null font falls back to StaticFont.getDefault(), as the Y, Y2, title and legend font
      // getters do.
      return this.xLabelFont!=null? xLabelFont : StaticFont.getDefault();
   }

   public final void setYLabelFont(FontSpec font)
   {
      this.yLabelFont = font;
   }

   public final FontSpec getYLabelFont()
   {
      return this.yLabelFont!=null? yLabelFont : StaticFont.getDefault();
   }

   public final void setY2LabelFont(FontSpec font)
   {
      this.y2LabelFont = font;
   }

   public final FontSpec getY2LabelFont()
   {
      return this.y2LabelFont!=null? y2LabelFont : StaticFont.getDefault();
   }

   public void setSeriesCount(int count)
   {
      seriesCount = count;
   }

   public int getSeriesCount()
   {
      return seriesCount;
   }

   public final boolean isVisible() {
      return visible;
   }

   public final void setVisible(boolean pvisible)
   {
      visible = pvisible;
   }

   public final long getTimestamp()
   {
      return timestamp;
   }

   public final void setTimestamp(long value)
   {
      this.timestamp = value;
   }

   public final int getDataCount()
   {
      return dataCount;
   }

   public final void setDataCount(int count)
   {
      dataCount = count;
   }

   public final void setTitle(String pTitle)
   {
      this.title = pTitle;
   }

   public final String getTitle()
   {
      return this.title;
   }

   public final void setSubtitle(String string)
   {
      subtitle = string;
   }

   public final String getSubtitle() {
      return subtitle;
   }

   public final void setAxisColor(ColorValue color)
   {
      this.axisColor = color;
   }

   public final ColorValue getAxisColor()
   {
      return (axisColor !=null) ? axisColor : StandardColor.BLACK;
   }

   public final void setSecondaryTitle(String newTitle)
   {
      this.secondaryTitle = newTitle;
   }

   public final String getSecondaryTitle() {
      return secondaryTitle;
   }

   public final void setTitleFont(FontSpec font)
   {
      titleFont = font;
   }

   public final FontSpec getTitleFont() {
      return titleFont !=null ? titleFont : StaticFont.getDefault();
   }

   public final void setTitleColor(ColorValue color)
   {
      titleColor = color;
   }

   public final ColorValue getTitleColor() {
      return titleColor !=null ? titleColor : StandardColor.BLACK;
   }

   public final void setLegendColor(ColorValue color)
   {
      legendColor = color;
   }

   public final ColorValue getLegendColor() {
      // Unlike the other text colors, legend text defaults to DIM_GRAY rather than BLACK.
      return legendColor !=null ? legendColor : StandardColor.DIM_GRAY;
   }

   public final void setLegendFont(FontSpec font)
   {
      legendFont = font;
   }

   public final FontSpec getLegendFont() {
      return (legendFont !=null) ? legendFont : StaticFont.getDefault();
   }

   public final void setLegendBackgroundColor(ColorValue color)
   {
      legendBackgroundColor = color;
   }

   public final ColorValue getLegendBackgroundColor() {
      // The legend background defaults to TRANSPARENT, the legend border to BLACK.
      return legendBackgroundColor !=null ? legendBackgroundColor : StandardColor.TRANSPARENT;
   }

   public final void setLegendBorderColor(ColorValue color)
   {
      legendBorderColor = color;
   }

   public final ColorValue getLegendBorderColor() {
      return legendBorderColor !=null ? legendBorderColor : StandardColor.BLACK;
   }

   public void setSymbol(WDObjet dessin, int alpha)
   {
      // A null drawing clears symbol; otherwise ImageLoader builds the drawable. alpha is stored
      // in both cases.
      if (dessin != null)
         symbol = ImageLoader.loadDrawable(dessin, null);
      else {
         symbol = null;
      }
      this.alpha = alpha;
   }

   public int getAlpha() {
      return alpha;
   }

   public void setDataSource(ChartWindowHost newDataSource)
   {
      dataSource = newDataSource;
   }

   public ChartWindowHost getDataSourceValue() {
      return dataSource;
   }

   public final void setXStepValue(double pfXStep)
   {
      xStep = pfXStep;
   }

   public final double getXStep() {
      return xStep;
   }

   public final void setXMin(double pfXMin)
   {
      // Example: 5.0 is stored as 5.0, while 0.0 or -3.0 store -2.0E9, the constructor's starting
      // value, so a zero or negative minimum cannot be kept. setXMax applies no such mapping.
      xMin = (pfXMin > 0.0D ? pfXMin : -2.0E9D);
   }

   public final void setYMinValue(double pfYMin)
   {
      // Applies the same rule to yMin as setXMin applies to xMin; setYAxisMin below does the same.
      yMin = (pfYMin > 0.0D ? pfYMin : -2.0E9D);
   }

   public final void setYAxisMin(double pfYMin)
   {
      yMin = (pfYMin > 0.0D ? pfYMin : -2.0E9D);
   }

   public final void setXMax(double value)
   {
      xMax = value;
   }

   public final double getXMax() {
      return xMax;
   }

   public final void setYMax(double maxY)
   {
      yMax = maxY;
   }

   public final double getYMax() {
      return yMax;
   }

   public final void setYStep(double newYStep)
   {
      yStep = newYStep;
   }

   public final void setXPattern(String newpszPattern)
   {
      xPattern = newpszPattern;
   }
   public final String getXPattern() {
      return xPattern;
   }
   public final void setXOrigin(double pfXOrigin)
   {
      this.xOrigin = pfXOrigin;
   }

   public final void setYOrigin(double pfYOrigin)
   {
      this.yOrigin = pfYOrigin;
   }

   public final double getXOrigin() {
      return xOrigin;
   }

   public final double getYOrigin() {
      return yOrigin;
   }

   public final void setTimeUnit(TimeInterval newTimeUnit)
   {
      this.timeUnit = newTimeUnit;
   }

   public final TimeInterval getTimeUnit()
   {
      return timeUnit;
   }

   public final void setDateFormat(TimeInterval timeUnit, String newFormat)
   {
      // A TimeInterval without its own case leaves every format unchanged.
      switch (timeUnit) {
      case YEAR:
         yearFormat = newFormat;
         return;
      case MONTH:
         monthFormat = newFormat;
         return;
      case DAY_OF_MONTH:
         dayFormat = newFormat;
         return;
      case HOUR:
         hourFormat = newFormat;
         return;
      case MINUTE:
         minuteFormat = newFormat;
         return;
      case SECOND:
         this.secondFormat = newFormat;
         return;
      case MILLISECOND:
         millisecondFormat = newFormat;
         return;
      default:
         return;
      }
   }

   public final String getDateFormat(TimeInterval timeUnit)
   {
      // Units without a case return an empty string rather than null. timeUnit must not be null,
      // since a switch on a null enum throws NullPointerException.
      switch (timeUnit) {
      case YEAR:
         return yearFormat;
      case MONTH:
         return monthFormat;
      case DAY_OF_MONTH:
         return dayFormat;
      case HOUR:
         return hourFormat;
      case MINUTE:
         return minuteFormat;
      case SECOND:
         return secondFormat;
      case MILLISECOND:
         return millisecondFormat;
      default:
         return "";
      }
   }

   /**
    * Has the same effect as setFlags(0x1000000000L, enabled).
    */
   public void setBitFlag36(boolean enabled)
   {
      if (enabled) {
         flags |= 0x1000000000L;
         return;
      }
      flags &= ~0x1000000000L;
   }

   public boolean isBit36()
   {
      return (flags & 0x1000000000L) > 0L;
   }

   public final boolean isBit38()
   {
      return (flags & 0x4000000000L) > 0L;
   }

   public final boolean isBit39()
   {
      return (flags & 0x8000000000L) > 0L;
   }

   public final void setYAxisTitle(String newTitle)
   {
      yAxisTitle = newTitle;
   }

   public final void setY2AxisTitle(String newTitle)
   {
      y2AxisTitle = newTitle;
   }

   public final void setXAxisTitle(String newXAxisTitle)
   {
      xAxisTitle = newXAxisTitle;
   }
   
   public final String getAxisTitle(ChartAxis pzAxis)
   {
      // X breaks out to the final return of xAxisTitle, and X2 yields an empty string. An
      // unsupported kind logs an assertion failure and then also returns xAxisTitle.
      switch (pzAxis.kind) {
      case X:
         break;
      case X2:
         return "";
      case Y:
         return yAxisTitle;
      case Y2:
         return y2AxisTitle;
      default:
         Logger.assertFailed("Type d'axe non support\u00e9.");
         break;
      }

      return xAxisTitle;
   }

   public final ColorValue getGridColor() {
      return (gridColor !=null)? this.gridColor :StandardColor.BLACK;
   }

   public final void setGridColor(ColorValue color)
   {
      gridColor = color;
   }

   public final void setYFormat(String mask)
   {
      // A mask that StringUtils.isEmpty reports as empty keeps the previous formatter instead of
      // clearing it, so getYFormatter stays null until a non-empty mask is set; the X and Y2
      // setters behave the same.
      if (!StringUtils.isEmpty(mask))
         yFormatter = createFormatter(mask);
   }

   public final NumericMask getYFormatter() {
      return yFormatter;
   }

   public final void setY2Format(String mask)
   {
      if (!StringUtils.isEmpty(mask))
         y2Formatter = createFormatter(mask);
   }

   public final NumericMask getY2Formatter() {
      return y2Formatter;
   }

   public final void setXFormat(String mask)
   {
      if (!StringUtils.isEmpty(mask))
         xFormatter = createFormatter(mask);
   }

   public final NumericMask getXFormatter() {
      return xFormatter;
   }

   public final double getAxisMin(ChartAxis axis)
   {
      // X and X2 share xMin, and Y and Y2 share yMin; any other kind returns 0.0 without logging.
      switch (axis.kind) {
      case X:
      case X2:
         return xMin;
      case Y:
      case Y2:
         return yMin;
      default:
         return 0.0D;
      }
   }

   public final double getYStep() {
      return yStep;
   }

   public double getDataScale() {
      return dataScale;
   }

   public void setDataScale(double value)
   {
      dataScale = value;
   }

   public final void setPointColor(int pnPoint, int pnColor)
   {
      // Negative point numbers are folded to positive, so -3 writes point 3.
      pnPoint = Math.abs(pnPoint);

      if (pointData == null) {
         // The deque is created only on the first call, with room for pnPoint + 1 entries sized by
         // that call's index.
         pointData = new Deques.IntDeque(pnPoint + 1, 0);
      }

      pointData.setAt(pnColor, pnPoint);
   }

   public final int getPointColor(int pnPoint) {
      // A missing deque, an out-of-range index or a stored 0 all return defaultColor, so 0 cannot
      // act as an explicit point color. Example: with defaultColor 7, point 2 holding 0 reads as
      // 7. Unlike setPointColor, this does not fold negative indexes.
      int value = 0;
      if ((pointData != null) && (pnPoint >= 0) && (pnPoint < pointData.size()))
      {
         value = pointData.get(pnPoint);
      }

      return (value != 0) ? value : defaultColor;
   }

   public final int getDefaultColor() {
      return defaultColor;
   }

   public final void setDefaultColor(int pncolor) {
      defaultColor = pncolor;
   }

   public final boolean isDefaultEnabled() {
      return true;
   }

   public int getDecimals(ChartAxis axis)
   {
      // An unsupported axis kind logs an assertion failure and returns 1 decimal.
      switch (axis.kind) {
      case X:
      case X2:
         return xDecimals;
      case Y:
      case Y2:
         return yDecimals;
      default:
         Logger.assertFailed("Type d'axe non support\u00e9.");
         return 1;
      }
   }

   public final void setXDecimals(int value)
   {
      this.xDecimals = value;
   }

   public final void setYDecimals(int value) {
      this.yDecimals = value;
   }

   public final void setXScaleMode(AbstractChartRenderer.LineStyle scale) {
      this.xScaleMode = scale;
   }

   public final AbstractChartRenderer.LineStyle getXScaleMode() {
      return xScaleMode;
   }

   public final void setYScaleMode(AbstractChartRenderer.LineStyle scale) {
      this.yScaleMode = scale;
   }

   public final int getSeriesStyle()
   {
      return seriesStyle;
   }

   public final void setSeriesStyle(int newStyle)
   {
      seriesStyle = newStyle;
   }

   public void setSeriesColors(ColorValue[] pColors)
   {
      seriesColors = pColors;
   }

   public ColorValue[] getSeriesColors()
   {
      return seriesColors;
   }

   // An SVG symbol is replaced by a version scaled to the marker's size.
   public Drawable resolveIcon(fr.pcsoft.wdjava.ui.utils.geometry.Rect marker)
   {
      // The scaled drawable is stored back into symbol, so later calls return it. marker must be
      // non-null on this path, because its width and height are read.
      if ((symbol instanceof SvgDrawable))
      {
         SvgImage svgimage = ((SvgDrawable) symbol).image;
         int width = marker.width();
         int height = marker.height();
         symbol = svgimage.new ScaledDrawable(width, height);
      }
      return symbol;
   }

   public final boolean isBit26()
   {
      return (flags & 0x4000000L) > 0L;
   }

   public final boolean isBit27()
   {
      return (flags & 0x8000000L) > 0L;
   }

   public final boolean isBit28() {
      return (flags & 0x10000000L) > 0L;
   }

   public final boolean isBit29() {
      return (flags & 0x20000000L) > 0L;
   }

   public final boolean isBit30() {
      return (flags & 0x40000000L) > 0L;
   }

   // True when no flag at bit 31 or above is set.
   public final boolean hasNoHighFlags() {
      return (flags & ~0x7FFFFFFFL) == 0L;
   }

   public final boolean isBit32() {
      return (flags & 0x100000000L) > 0L;
   }

   public final boolean isBit33() {
      return (flags & 0x200000000L) > 0L;
   }

   public final int getLabelSkip()
   {
      if (chartType == ChartType.SCATTER) {
         return scatterLabelSkip;
      }
      return lineLabelSkip;
   }

   public final void setLineLabelSkip(int value) {
      lineLabelSkip = value;
   }

   public void setScatterLabelSkip(int value) {
      // Stores twice the value minus one, floored at 0: 3 becomes 5, 1 stays 1, and 0 or any
      // negative value becomes 0. setLineLabelSkip stores its value unchanged.
      scatterLabelSkip = Math.max(0, value * 2 - 1);
   }

   public final void setTickCount(int count)
   {
      tickCount = count;
   }

   public final int getTickCount() {
      return tickCount;
   }

   public final int getGridCountValue() {
      return gridCount;
   }

   public final void setGridCount(int count)
   {
      // Counts below 1 are raised to 1; for example, 0 or -5 store 1.
      gridCount = Math.max(1, count);
   }

   public final boolean isBit19() {
      return (flags & 0x80000L) > 0L;
   }

   /**
    * format must be non-null, because indexOf on null throws NullPointerException. Example:
    * "999.99" becomes "+999.99", and "$ 9 999" becomes "$ +9 999" with the currency display on;
    * "+999" or a mask without '9' is kept as written.
    */
   public final NumericMask createFormatter(String format)
   {
      // A '$' or '€' anywhere in the mask counts, including as the first character.
      boolean displaydollar = (format.indexOf('$') >= 0) || (format.indexOf('€') >= 0);

      NumericMask formatter = new NumericMask(null, displaydollar);
      // Inserts a '+' before the first '9' unless a '+' comes first.
      int i = 0;
      for (int l = format.length(); i < l; i++) {
         char ch = format.charAt(i);
         if (ch == '+')
         {
            break;
         }
         if (ch == '9')
         {
            format = format.substring(0, i) + "+" + format.substring(i);
            break;
         }
      }
      formatter.setText(format);
      return formatter;
   }

   public final int getAxisFlags(ChartAxis axis)
   {
      switch (axis.kind) {
      default:
         Logger.assertFailed("Type d'axe non support\u00e9.");
         // an unsupported axis uses the X axis mask
      case X:
      case X2:
         // Returns bits 12 and 13 in place: 0, 0x1000, 0x2000 or 0x3000.
         return (int) (flags & 0x3000L);
      case Y:
      case Y2:
         // Returns bits 14 and 15 in place: 0, 0x4000, 0x8000 or 0xC000.
         return (int) (flags & 0xC000L);
      }
   }

   /**
    * Drops only the references listed. Afterwards the getters with fallbacks return their
    * defaults, so getTitleColor gives BLACK while getTitle gives null; symbol, pointData and
    * seriesColors keep their values.
    */
   public void release()
   {
      title = null;
      markerStyle = null;
      titleFont = null;
      titleColor = null;
      lineStyle = null;
      legendFont = null;
      legendBackgroundColor = null;
      legendColor = null;
      legendBorderColor = null;
      dataSource = null;
   }

   public final ChartSettings copy()
   {
      try
      {
         // Object.clone copies fields shallowly, so the clone shares seriesColors, the fonts,
         // colors, symbol and dataSource with this instance; only pointData is replaced, with
         // pointData.copy().
         ChartSettings params = (ChartSettings) clone();

         if (pointData != null) {
            params.pointData = pointData.copy();
         }
         return params;
      } catch (CloneNotSupportedException e) {
         Logger.error("Impossible de cloner les paramètres du graphe.", e);
      }
      // If cloning throws, the error is logged and this instance itself is returned, not a
      // separate object.
      return this;
   }

   /** The crosshair shown over the chart: one for all series by default. */
   public ChartConstants.CrosshairMode crosshairMode = ChartConstants.CrosshairMode.SIMPLE;

   /** The tooltip's text uses the default font. */
   public final FontSpec getTooltipFont()
   {
      return StaticFont.getDefault();
   }

   /** No setting asks for the value labels of zero values: they are left out. */
   public final boolean showZeroValues()
   {
      return false;
   }
}
