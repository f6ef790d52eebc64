/*
 * Draws the first series of a chart model as a pie or donut, and maps touch points back to slices.
 * drawSeries sums the absolute values, turns each into a sweep angle that starts from the start
 * angle, and builds a SliceLabel and a SliceIcon per slice. It then derives the center and radius
 * from plotArea, shrinks the radius until every label box fits, and paints each slice, its label
 * and finally the icons. The public centerX, centerY, radius and total fields are written by
 * drawSeries and read by isHit, findPoint, formatTooltipLine and both inner classes, so these give
 * meaningful results only after a draw.
 */
package app.chart;

import fr.pcsoft.wdjava.ui.utils.DrawableUtils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;


import app.color.ColorValue;
import app.color.ColorUtils;
import app.scheduling.ChartConstants;
import app.util.StringUtils;
import chart.ChartType;
import chart.ChartUtils;
import font.StaticFont;
import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;

public class PieChart
  extends SeriesRenderer
{
  /**
   * Pie center in canvas pixels, recomputed from plotArea on each drawSeries call and used by the
   * inner label and icon classes.
   */
  public int centerX = 0;

  public int centerY = 0;

  /**
   * Final pie radius in pixels after label fitting and PIE_MARGIN are subtracted; it is also the
   * hit-test limit in isHit.
   */
  public int radius = 0;

  /**
   * Sum of the absolute values of the first series, set by drawSeries; it stays 0 until a draw
   * sees a non-empty series, and findPoint and formatTooltipLine divide by it.
   */
  public double total = 0;

  public PieChart(ChartModel chartmodel)
  {
    super(chartmodel);
  }

  /**
   * Compares the Euclidean distance from the pie center with the radius; with center (100,100) and
   * radius 50, the point (130,140) is exactly 50 away and counts as inside.
   */
  @Override
  public final boolean isHit(int hitType, int j)
  {
    // returns true if point is inside chart
    return Math.sqrt(Math.pow(this.centerX - hitType, 2.0d) + Math.pow(this.centerY - j,
        2.0d)) <= this.radius;
  }

  /**
   * Three lines of tooltip placeholders; the percentage token is the one this class substitutes in
   * formatTooltipLine.
   */
  @Override
  public String getDefaultText()
  {
    return "[%CATEGORIE%]\r\n[%VALEUR%]\r\n[%%%]";
  }

  /**
   * Converts a data value to its rotation angle in degrees (0-360)
   * 
   * @param val
   *            The value to convert.
   * @param totalCount
   *            The total of the series values.
   * @return The rotation angle in degrees.
   */
  public final double valueToAngle(double val, double totalCount)
  {
    // A value of 25 out of a total of 100 gives 90 degrees; totalCount must be non-zero, which
    // drawSeries ensures before calling.
    return (val / totalCount) * 360;
  }

  /**
   * Returning null means no clipping; drawSeries calls this once per slice, so an override can
   * return a path that is then intersected with the canvas using getClipOp.
   */
  public Path getClipPath(ChartSettings settings)
  {
    return null;
  }

  /**
   * Returns the starting rotation angle of the chart.
   * 
   * @param settings
   *            The chart settings.
   * @return the starting rotation angle in degrees.
   */
  public final double getStartAngle(ChartSettings settings)
  {
    // tickCount is used as a rotation offset in degrees, and negative values are brought into
    // 0..360 first.
    double rotIndex = settings.tickCount;
    if (rotIndex < 0)
    {
      // Normalize
      rotIndex = (rotIndex % 360) + 360;
    }

    // Canvas arcs measure 0 degrees at three o'clock and run clockwise, so the 270 base puts an
    // unrotated pie's first slice at twelve o'clock; a rotation of -90 becomes 270 and then
    // (270+270)%360 = 180.
    return (270 + rotIndex) % 360;
  }

  /**
   * Returns the clockwise canvas angle from three o'clock to the touched point, in the same frame
   * as getStartAngle and drawArc.
   */
  public final double getTouchAngle(int x, int y)
  {
    // The y difference is negated because canvas y grows downwards, so atan2 works in the usual
    // upward-y frame.
    double angle = Math.atan2(-(y - this.centerY), (x - this.centerX));
    // A negative angle (below the center) becomes its absolute value, and others become 2π minus
    // themselves; a point straight below gives 90 degrees, straight above gives 270, and straight
    // right gives 360 rather than 0.
    angle = (angle < 0) ? Math.abs(angle) : 2 * Math.PI - angle;
    return Math.toDegrees(angle);
  }

  public Region.Op getClipOp()
  {
    // With INTERSECT, a path from getClipPath restricts each slice's drawing to the inside of that
    // path.
    return Region.Op.INTERSECT;
  }

  @Override
  public String formatTooltipLine(String element, int pointIndex, int sarIndex)
  {
    StringBuilder elementBuffer = new StringBuilder(super.formatTooltipLine(element, pointIndex,
        sarIndex));
    // Only the first percentage token is replaced; the 5 in the replace call below is the length
    // of that token.
    int perc = elementBuffer.indexOf("[%%%]");
    if (perc >= 0)
    {
      // Percentage is the point's value over total times 100, formatted with the model's y
      // formatter; with total 0, before any draw or for an all-zero series, the token becomes an
      // empty string.
      elementBuffer.replace(perc, perc + 5, ((this.total != 0)
          ? ChartUtils.formatValue(
              model.getSeries(sarIndex, false).getValueAt(pointIndex) / this.total * 100, model
                  .config.yFormatter, true) : ""));
    }
    return elementBuffer.toString();
  }

  /**
   * Only the first series is drawn. Control passes through label and icon creation, then geometry
   * and label fitting, then one paint loop per slice, and the icons come last; any early return
   * leaves the pie undrawn but keeps the reset tooltip state.
   */
  @Override
  public void drawSeries(Canvas canvas, ChartSettings settings)
  {
    // Reset the tooltip values
    this.lastIndex = -1;
    this.tooltipY = 0;
    this.tooltipX = 0;

    if (this.model.getSeriesCount() != 0)
    {
      WDChartSeries series = this.model.getSeries(0, false);
      int nbData = series.getNbValues();
      if (nbData != 0)
      {
        // Absolute values are summed, so negative entries are drawn as slices of their magnitude;
        // a total of 0 skips all drawing.
        this.total = 0;
        int i;
        for (i = 0; i < nbData; i++)
        {
          this.total += Math.abs(series.getValueAt(i));
        }

        if (this.total != 0)
        {
          double dataValue;
          int j;
          // Kept so the per-slice alpha change can be undone after each slice and does not carry
          // into later drawing with this paint.
          int previousAlpha = this.paint.getAlpha();
          double startAngle;
          double sweepAngle;
          boolean flagBit27;
          boolean flagBit29;
          boolean flagBit30;
          boolean flagLabelText;
          boolean displayIcons;
          ColorValue color;
          ColorValue strokeColor;
          // data value labels
          ColorValue valuesColor = null;
          int labelHeightPx = 0;
          fr.pcsoft.wdjava.ui.utils.geometry.Rect rect = null;
          fr.pcsoft.wdjava.ui.utils.geometry.Rect rect2 = null;
          // The first pass computes each slice's angles only to build labels and icons; the
          // geometry is not known yet.
          startAngle = getStartAngle(settings);
          Drawable pointImage;

          // Detect allowed slice text fields
          flagLabelText = false;
          flagBit27 = settings.isBit27();
          flagBit30 = settings.isBit30();
          flagBit29 = settings.isBit29();
          // The font is applied before any label text is set, because SliceLabel.updateTextWidth
          // measures with this paint.
          if (flagBit27 || flagBit29 || flagBit30)
          {
            flagLabelText = true;
            ((StaticFont) settings.getYLabelFont()).applyTo(this.paint);
          }
          // Icons are only drawn at full scale
          displayIcons = model
              .points.isDataChanged()
              && this.scale == 1;

          // Arrays are indexed by point index, so zero-valued points leave null entries that later
          // loops must skip.
          final SliceLabel[] sliceLabels = (flagLabelText) ? new SliceLabel[nbData] : null;
          final SliceIcon[] sliceIcons = (displayIcons) ? new SliceIcon[nbData] : null;

          for (i = 0; i < nbData; i++)
          {
            dataValue = Math.abs(series.getValueAt(i));
            // Zero values get no slice, no label and no icon and do not advance the start angle.
            if (dataValue == 0)
            {
              continue;
            }
            sweepAngle = valueToAngle(dataValue, this.total);

            if (flagLabelText)
            {
              final SliceLabel lbl = new SliceLabel(startAngle, sweepAngle);
              if (flagBit29)
              { // CATEGORY
                lbl.setCategoryText(this.model.getLabel(i));
              }
              if (flagBit27)
              { // VALUE
                lbl.setValueText(ChartUtils.formatValue(dataValue, settings.xFormatter, true));
              }
              if (flagBit30)
              { // PERCENT
                lbl.setPercentText(ChartUtils.formatValue(dataValue / this.total * 100f,
                    settings.yFormatter, true));
              }
              sliceLabels[i] = lbl;
            }
            // An icon is kept only when the model returns a drawable for that point.
            if (displayIcons && (pointImage = this.model.getPointIcon(i)) != null)
            {
              sliceIcons[i] = new SliceIcon(pointImage, startAngle, sweepAngle);
            }
            startAngle += sweepAngle;
          }

          // Reset because the first pass advanced startAngle through every slice.
          startAngle = getStartAngle(settings);
          centerX = plotArea.left + (plotArea.width() / 2);
          centerY = plotArea.top + (plotArea.height() / 2);
          // The pie fits the shorter side of plotArea; a 300 x 200 area gives radius 100.
          radius = Math.min(plotArea.width(), plotArea.height()) / 2;
          // Nothing is drawn when the radius cannot hold both margins, PIE_MARGIN and PIE_LABEL_OFFSET.
          if (radius <= ChartConstants.PIE_MARGIN
              + ChartConstants.PIE_LABEL_OFFSET)
          {
            return;
          }

          if (flagLabelText)
          {
            // Configure the paint
            StaticFont font = (StaticFont) settings.getYLabelFont();
            font.applyTo(this.paint);
            valuesColor = settings.getYLabelColor();
            // One line's height; label boxes are this times the number of non-empty text lines.
            labelHeightPx = ChartUtils.textHeight(this.paint);

            // Measurements referential
            rect = new fr.pcsoft.wdjava.ui.utils.geometry.Rect();
            rect2 = new fr.pcsoft.wdjava.ui.utils.geometry.Rect();
            final int sliceCount = nbData;
            int graphLeft = plotArea.left;
            int graphTop = plotArea.top;
            int graphRight = plotArea.right;
            int graphBottom = plotArea.bottom;
            // Largest overflow, in pixels, of any label box beyond any edge of plotArea; it is
            // never below 0, so fitting never grows the pie.
            int shiftMax = 0;
            for (j = 0; j < sliceCount; j++)
            {
              // getPointColor is used here as the outward offset in pixels of slice j, which moves
              // its label out with it.
              final int pointShiftSlice = settings.getPointColor(j);
              final SliceLabel lbl = sliceLabels[j];
              if (lbl == null)
              {
                continue;
              }
              // Need to measure text
              lbl.measureBounds(labelHeightPx, pointShiftSlice, rect);
              // Each of the four overflows is positive only when the box passes that edge of
              // plotArea.
              int shift = graphLeft - rect.left;
              if (shift > shiftMax)
              {
                shiftMax = shift;
              }
              shift = graphTop - rect.top;
              if (shift > shiftMax)
              {
                shiftMax = shift;
              }
              shift = rect.right - graphRight;
              if (shift > shiftMax)
              {
                shiftMax = shift;
              }
              shift = rect.bottom - graphBottom;
              if (shift > shiftMax)
              {
                shiftMax = shift;
              }
            }
            // Shrinks the pie by that largest overflow so every label fits. A box starting 12 px
            // left of plotArea.left alone reduces the radius by 12.
            radius -= shiftMax;
          }
          // The margin applies whether or not labels exist; if this leaves no positive radius
          // nothing is painted.
          radius -= ChartConstants.PIE_MARGIN;

          if (radius > 0)
          {
            RectF arcRect = new RectF(this.centerX - this.radius, this.centerY - this.radius,
                this.centerX + this.radius, this.centerY + this.radius);
            RectF innerArcRect = null;
            // Inner circle of the donut
            if (settings.chartType == ChartType.DONUT)
            {
              // dataCount is taken as a percentage of the outer radius; a radius of 100 and a
              // dataCount of 40 give an inner radius of 40.
              final int inRadius = (int) (Math.ceil((double) this.radius * settings.dataCount
                  / 100.0));
              innerArcRect = new RectF(this.centerX - inRadius, this.centerY - inRadius,
                  centerX + inRadius, centerY + inRadius);
            }

            for (i = 0; i < nbData; i++)
            {
              // When scale is below 1 every slice sweeps proportionally less; at scale 0.5 a value
              // of 25 out of 100 sweeps 45 degrees instead of 90, so the pie covers half the
              // circle.
              double value = Math.abs(series.getValueAt(i));
              // Scaling
              if (this.scale < 1)
              {
                value = value * this.scale;
              }
              if (value == 0)
              {
                continue;
              }
              double angle = valueToAngle(value, this.total);

              double shiftX;
              double shiftY;
              int alpha;

              final int pointShiftSlice = settings.getPointColor(i);
              color = this.model.getColorAt(i);
              // A transparent color forces alpha 0; otherwise the series alpha is used for both
              // fill and stroke.
              alpha = (color.isTransparent()) ? 0 : series.getAlpha();
              // The stroke is either a lighter shade of the slice color or the grid color.
              if (settings.isBit19())
              {
                // Lighter color
                strokeColor = ColorUtils.lighter(color.getArgb());
              }
              else
              {
                strokeColor = settings.getGridColor();
              }

              final int maskOfFlag20 = settings.getFlagsMask20();

              // For either of these two mask values the fill uses a radial gradient from a lighter
              // shade at the center to the slice color at the rim; otherwise it uses a flat color
              // with the computed alpha.
              if (maskOfFlag20 == 1048576 || maskOfFlag20 == 2097152)
              {
                // RADIAL GRADIENT
                Shader rg = new RadialGradient(this.centerX, this.centerY, this.radius, ColorUtils
                    .lighter(color.getArgb()).getArgb(), color.getArgb(), Shader.TileMode.CLAMP);
                this.paint.setShader(rg);
              }
              else
              {
                this.paint.setColor(color.getArgb());
                if (this.paint.getAlpha() != alpha)
                {
                  this.paint.setAlpha(alpha);
                }
              }

              if (pointShiftSlice > 0)
              {
                // Offset direction is the slice's middle angle in the 90-minus form, so sin gives
                // the x share and cos gives the y share; a slice centered on 90 degrees (six
                // o'clock) with offset 10 moves 10 px straight down.
                double angleToRad = Math.toRadians(90 - (angle / 2.0d + startAngle));
                shiftX = (float) (Math.sin(angleToRad) * pointShiftSlice);
                shiftY = (float) (Math.cos(angleToRad) * pointShiftSlice);
                // The shared rectangles are moved in place and must be moved back after this
                // slice, which is done further down.
                arcRect.offset((float) shiftX, (float) shiftY);
                if (innerArcRect != null)
                {
                  innerArcRect.offset((float) shiftX, (float) shiftY);
                }

              }
              else
              {
                shiftX = shiftY = 0.0d;
              }

              // Draw the slice
              boolean clipped = false;
              final Path arcClipPath;
              // Saving the canvas before clipping lets the restore at the end of the slice remove
              // the clip before the next slice.
              if ((arcClipPath = getClipPath(settings)) != null)
              {
                canvas.save();
                clipped = true;
                if (shiftX != 0 || shiftY != 0)
                {
                  arcClipPath.offset((float) shiftX, (float) shiftY);
                }
                canvas.clipPath(arcClipPath, getClipOp());
              }
              // Fill
              this.paint.setStyle(Paint.Style.FILL);
              // useCenter true draws a closed wedge back to the center, for the fill and again for
              // the outline.
              canvas.drawArc(arcRect, (float) startAngle, (float) angle, true, this.paint);
              // Stroke
              this.paint.setShader(null);
              // The shader is cleared first because the stroke must use the flat stroke color and
              // not the fill gradient; setColor also replaces the paint's alpha, which is then set
              // again from the slice alpha.
              this.paint.setColor(strokeColor.getArgb());
              if (previousAlpha != alpha)
              {
                this.paint.setAlpha(alpha);
              }
              this.paint.setStyle(Paint.Style.STROKE);
              canvas.drawArc(arcRect, (float) startAngle, (float) angle, true, this.paint);
              // Draw inner donut arc
              if (innerArcRect != null)
              {
                // Only the outline of the inner circle segment is drawn; the donut hole is not
                // filled here.
                canvas.drawArc(innerArcRect, (float) startAngle, (float) angle, true, this.paint);
              }
              // Reset shift transformation to avoid misalignment with the next
              // slices
              if (shiftX != 0 || shiftY != 0)
              {
                // Undoes the offset so the next slice starts from the unshifted rectangles.
                arcRect.offset(-(float) shiftX, -(float) shiftY);
                if (innerArcRect != null)
                {
                  innerArcRect.offset(-(float) shiftX, -(float) shiftY);
                }
              }
              // Reset alpha
              if (previousAlpha != alpha)
              {
                // Restores the alpha saved before the loop, so the next slice compares against the
                // same starting value.
                this.paint.setAlpha(previousAlpha);
              }
              if (flagLabelText)
              {
                final SliceLabel sliceLabel = sliceLabels[i];
                // Label boxes are measured again because the radius has shrunk since the fitting
                // pass.
                sliceLabel.measureBounds(labelHeightPx, pointShiftSlice, rect);
                // Overlap is checked only against the last label that was drawn, held in rect2,
                // and the first slice's label is always drawn.
                if (i != 0 && fr.pcsoft.wdjava.ui.utils.geometry.Rect.intersects(rect, rect2))
                {
                  // Don't draw when the text intersects the last label
                }
                else
                {
                  this.paint.setStyle(Paint.Style.FILL);
                  this.paint.setColor(valuesColor.getArgb());
                  sliceLabel.drawText(canvas, rect.left, rect.top, labelHeightPx);
                  // Records this box as the last drawn label for the next slice's overlap check.
                  rect2.set(rect);
                }
              }
              if (clipped)
              {
                // Clear the canvas clip
                canvas.restore();
              }
              // Next slice starts where this one ends
              startAngle += angle;
            }
            // Icons are drawn last, over the slices and their labels
            if (displayIcons)
            {
              // Radius of the donut hole
              int holeRadius = (innerArcRect != null)
                  ?
                  (int) (innerArcRect.width() / 2) : 0;
              SliceIcon ico;
              // Icons are drawn after all slices and labels, so they sit on top; null entries are
              // zero-valued points or points without an icon.
              for (j = 0; j < sliceIcons.length; j++)
              {
                if ((ico = sliceIcons[j]) != null)
                {
                  // holeRadius is 0 for a plain pie, so the icon placement uses the full radius.
                  ico.drawIcon(canvas, holeRadius, settings.id);
                }
              }
            }
          }
        }
      }
    }
  }

  @Override
  public long findPoint(int i, int j, boolean flag)
  {
    // getPointIndex supplies the series index, and -1 or below means no point index is searched.
    int seriesIndex = this.getPointIndex(i, j);
    int pointIndex = -1;
    if (seriesIndex >= 0)
    {
      WDChartSeries wdchartseries = model.getSeries(seriesIndex, false);
      double rotAngle = getTouchAngle(i, j);
      // Walks the slices in the same order and from the same start angle as drawSeries, using
      // total from the last draw.
      double startAngle = getStartAngle(this.model.config);
      int valuesLen = wdchartseries.getNbValues();
      for (int k = 0; k < valuesLen; k++)
      {
        double angle = valueToAngle(Math.abs(wdchartseries.getValueAt(k)), this.total);
        double endAngle = startAngle + angle;
        if (rotAngle >= startAngle && rotAngle <= endAngle)
        {
          pointIndex = k;
          break;
        }
        else
        {
          // A slice that crosses 360 degrees is tested again after moving its range down by whole
          // turns; start 270 with sweep 120 becomes -90..30, so a touch at 10 degrees still hits
          // it.
          if (endAngle > 360)
          {
            while (endAngle > 360)
            {
              startAngle -= 360;
              endAngle -= 360;
            }
            if (rotAngle >= startAngle && rotAngle <= endAngle)
            {
              pointIndex = k;
              break;
            }
          }
        }
        // Continues from the possibly shifted start, so later slices stay in the same shifted
        // frame.
        startAngle += angle;
      }
    }
    // Packs the point index into the high 32 bits and the series index into the low 32; point 3 of
    // series 0 gives 3 << 32, and a point index of -1 sets all of the high bits.
    return (long) pointIndex << 32 | (long) seriesIndex & 4294967295L;
  }

  /**
   * Chart slice icon.
   */
  public final class SliceIcon
  {

    /** Sweep angle in degrees. */
    public double sweepAngle;

    /** Start angle in degrees. */
    public double startAngle;

    /**
     * Image drawn inside the slice; drawSeries only creates an icon when this is non-null.
     */
    public Drawable icon = null;

    /**
     * The sweep is capped at 180 degrees, so the chord that bounds the icon's width never spans
     * more than a half circle.
     */
    public SliceIcon(Drawable d, double startAngle, double sweepAngle)
    {
      this.startAngle = startAngle;
      // Limit the slice angle to 180 degrees
      this.sweepAngle = Math.min(sweepAngle, 180);
      icon = d;
    }

    /**
     * Centers the icon on the middle of the slice and scales it to fit the chord between the
     * slice's start and end rays at the same distance, and the ring depth from holeRadius to
     * radius; it reads the outer class's current center and radius.
     */
    public void drawIcon(Canvas canvas, int holeRadius, boolean allowUpscale)
    {
      // The start, end and middle angles below use the same 90-minus form as SliceLabel, with cos
      // giving the y offset from centerY.
      final int _radius = radius;
      double rad = Math.toRadians(90 - startAngle);

      // End and middle angles
      final double endAngle = Math.toRadians(90 - (startAngle + sweepAngle));
      final double inBetweenAngle = Math.toRadians(90 - (sweepAngle / 2 + startAngle));

      // Distance from the center at which the middle, start and end points are placed, derived
      // from the outer radius and the hole radius.
      final int _middleAngleToPoint = ChartUtils.offset(_radius, holeRadius, 2,
          holeRadius);

      // Middle point of the slice
      final int innerPointX = (int) Math.round(ChartUtils.polar(inBetweenAngle,
          _middleAngleToPoint, centerX));
      // Middle point of the slice, where the icon's center is placed.
      final int innerPointY = (int) Math.round(Math.cos(inBetweenAngle) * _middleAngleToPoint
          + centerY);

      // Start angle point
      final int startPoint1X = (int) Math.round(ChartUtils.polar(rad, _middleAngleToPoint,
          centerX));
      final int startPoint1Y = (int) Math.round(Math.cos(rad) * _middleAngleToPoint + centerY);

      // Final angle point
      final int startPoint2X = (int) Math
          .round(ChartUtils.polar(endAngle, _middleAngleToPoint, centerX));
      final int startPoint2Y = (int) Math.round(Math.cos(endAngle) * _middleAngleToPoint
          + centerY);

      // Icon rectangle height
      int rectSizeY = radius - holeRadius;

      // Slice chord calculation
      final int chord = (int) Math.sqrt(Math.pow(startPoint2X - startPoint1X, 2)
          + Math.pow(startPoint2Y - startPoint1Y, 2));

      // Maximum usable width of the icon is the length of the chord with which
      // center lies on
      if (chord >= radius * 0.3)
      { // No less than 30%

        // Drawable size
        int initWidth = this.icon.getIntrinsicWidth();
        // The chord must be at least 30% of radius or no icon is drawn; with radius 100 the chord
        // needs at least 30 px.
        int initHeight = this.icon.getIntrinsicHeight();
        // Instances of SvgDrawable have their intrinsic size converted from dp through ChartConstants
        // before fitting.
        if (this.icon instanceof fr.pcsoft.wdjava.ui.image.svg.SvgDrawable)
        {
          // ChartConstants converts the SVG's intrinsic size before the scale factors are
          // computed, so the fit uses the converted size.
          initWidth = ChartConstants.convertWidth(initWidth, ChartConstants.DP);
          initHeight = ChartConstants.convertHeight(initHeight, ChartConstants.DP, ChartConstants.displayMetrics);
        }
        // how much the image is scaled to fit the rectangle
        final float imgScaleHorizontal = chord / (float) initWidth;
        // The vertical limit is the ring depth; for a plain pie it is the whole radius.
        final float imgScaleVertical = rectSizeY / (float) initHeight;

        // The smaller factor keeps the aspect ratio; with a chord of 60, a depth of 100 and a 40 x
        // 40 icon the factors are 1.5 and 2.5, so 1.5 is used.
        float imgScale = Math.min(imgScaleHorizontal, imgScaleVertical);
        // Without the flag the factor is capped at 1, so the 40 x 40 icon above stays 40 x 40.
        if (!allowUpscale)
        {
          imgScale = Math.min(imgScale, 1.0f);
        }

        // The image bounds
        int rectSizeX = (int) (initWidth * imgScale);
        rectSizeY = (int) (initHeight * imgScale);
        final Drawable ico = this.icon;
        // Halved so the bounds extend equally either side of the middle point.
        rectSizeX /= 2;
        rectSizeY /= 2;
        ico.setBounds(innerPointX - rectSizeX, innerPointY - rectSizeY, innerPointX + rectSizeX,
            innerPointY + rectSizeY);
        this.icon.draw(canvas);
      }
    }
  }

  /**
   * Represents a chart slice text label.
   */
  public final class SliceLabel
  {

    /**
     * Null until setValueText receives a non-empty string; each non-null text adds one line to
     * lineCount.
     */
    public String valueText = null;

    public String categoryText = null;

    public String percentText = null;

    // Paint.Align ordinal
    public int alignment = 0;

    // 0 = top, 1 = middle, 2 = bottom
    public int anchor = 0;

    /**
     * Middle angle of the slice in radians, stored as 90 minus the degrees so that sin gives x and
     * cos gives y.
     */
    public double angle = 0d;

    /**
     * Width in pixels of the widest text set so far, measured with the outer paint.
     */
    public double textWidth = 0d;

    /**
     * Chooses the box alignment and vertical anchor from the octant nearest the slice's middle
     * angle, so the label box extends away from the pie.
     */
    public SliceLabel(double startAngle, double sweepAngle)
    {
      final double middleAngleDeg = startAngle + (sweepAngle / 2d);
      // Rounds the middle angle to the nearest multiple of 45 degrees, giving 0 to 8; a middle
      // angle of 100 gives 2.22, so index 2, and 340 rounds to 8.
      final int caseIndex = (int) Math.round(Math.toRadians(middleAngleDeg % 360)
          / (Math.PI / 4d));
      // Anchor top means the box hangs below the anchor point and anchor bottom means it sits
      // above it, so labels near six o'clock (index 2) hang down and those near twelve o'clock
      // (index 6) rise up.
      switch (caseIndex)
      {
        // Index 8 falls through to index 0 because both are near three o'clock.
        case 0:
          // ANCHOR MIDDLE LEFT
        case 8:
          this.alignment = Paint.Align.LEFT.ordinal();
          this.anchor = 1;
          break;
        case 1:
          // ANCHOR TOP LEFT
          this.alignment = Paint.Align.LEFT.ordinal();
          this.anchor = 0;
          break;
        case 2:
          // ANCHOR TOP CENTER
          this.alignment = Paint.Align.CENTER.ordinal();
          this.anchor = 0;
          break;
        case 3:
          // ANCHOR TOP RIGHT
          this.alignment = Paint.Align.RIGHT.ordinal();
          this.anchor = 0;
          break;
        // The sector around 180 degrees mirrors sector 0, aligned right and centered vertically.
        case 4:
          // ANCHOR MIDDLE RIGHT
          this.alignment = Paint.Align.RIGHT.ordinal();
          this.anchor = 1;
          break;
        case 5:
          // ANCHOR BOTTOM RIGHT
          this.alignment = Paint.Align.RIGHT.ordinal();
          this.anchor = 2;
          break;
        case 6:
          // ANCHOR BOTTOM CENTER
          this.alignment = Paint.Align.CENTER.ordinal();
          this.anchor = 2;
          break;
        case 7:

          // ANCHOR BOTTOM LEFT
          this.alignment = Paint.Align.LEFT.ordinal();
          this.anchor = 2;
          break;
      }
      // Convert to radians
      this.angle = Math.toRadians(90 - middleAngleDeg);
    }

    /**
     * Counts only texts that were set, since the setters ignore empty strings; a label with just a
     * percentage has one line.
     */
    public final int lineCount()
    {
      int nbLines = 0;
      if (this.valueText != null)
      {
        nbLines++;
      }
      if (this.categoryText != null)
      {
        nbLines++;
      }
      if (this.percentText != null)
      {
        nbLines++;
      }
      return nbLines;
    }

    /**
     * Writes into out the label's box; the anchor sits PIE_LABEL_OFFSET plus angleShift beyond the
     * current radius along the label's angle, and alignment and anchor decide which side of that
     * point the box extends to.
     */
    public final void measureBounds(final int labelHeight, final int angleShift,
        final fr.pcsoft.wdjava.ui.utils.geometry.Rect out)
    {
      // Width of the widest line
      final int _width = (int) Math.ceil(this.textWidth);

      // this.angle is stored in the same 90-minus-angle form as the slice offset, so sin gives x
      // and cos gives y. The anchor sits radius + PIE_LABEL_OFFSET + the slice offset from the current
      // center, so the result changes whenever radius does.
      final int pointToX = (int) Math.round(ChartUtils.polar(this.angle,
          (radius + ChartConstants.PIE_LABEL_OFFSET + angleShift), centerX));
      // With an anchor x of 320 and a width of 50, CENTER gives 295..320 (the halves are rounded
      // down), RIGHT gives 270..320 and LEFT gives 320..370.
      if (this.alignment == Paint.Align.CENTER.ordinal())
      {
        final int widthHalf = _width / 2;
        out.left = pointToX - widthHalf;
        out.right = pointToX + widthHalf;
      }
      else if (this.alignment == Paint.Align.RIGHT.ordinal())
      {
        out.left = pointToX - _width;
        out.right = pointToX;
      }
      else
      {
        out.left = pointToX;
        out.right = pointToX + _width;
      }

      final int pointToY = (int) Math.round(Math.cos(this.angle)
          * (radius + ChartConstants.PIE_LABEL_OFFSET + angleShift) + centerY);
      // Height is one labelHeight per set line; three lines of 12 px give 36.
      final int measuredHeight = labelHeight * lineCount();
      // Anchor 1 centers the box vertically on the anchor point, 2 places it above and any other
      // value places it below.
      if (this.anchor == 1)
      {
        // CENTER BASE
        final int heightHalf = measuredHeight / 2;
        out.top = pointToY - heightHalf;
        out.bottom = pointToY + heightHalf;
      }
      else if (this.anchor == 2)
      {
        // BOTTOM LINE
        out.top = pointToY - measuredHeight;
        out.bottom = pointToY;
      }
      else
      {
        // TOP LINE
        out.top = pointToY;
        out.bottom = pointToY + measuredHeight;
      }
    }

    /**
     * Draws the set lines from the box's top-left corner in the order category, value, percent,
     * each one labelHeight below the previous one.
     */
    public final void drawText(final Canvas canvas, final int left, final int top,
        final int labelHeight)
    {
      Paint.Align align = Paint.Align.LEFT;
      int mVertOffset = 0;
      int leftMod = left;
      // Moves the x back from the box's left edge to the point the chosen alignment expects: the
      // middle for CENTER and the right edge for RIGHT.
      if (this.alignment == Paint.Align.CENTER.ordinal())
      {
        align = Paint.Align.CENTER;
        leftMod = (int) (this.textWidth / 2 + leftMod);
      }
      else if (this.alignment == Paint.Align.RIGHT.ordinal())
      {
        align = Paint.Align.RIGHT;
        leftMod = (int) (leftMod + this.textWidth);
      }
      if (categoryText != null)
      {
        DrawableUtils.drawText(canvas, categoryText, leftMod,
            top + mVertOffset, align, paint);
        mVertOffset += labelHeight;
      }
      if (valueText != null)
      {
        DrawableUtils.drawText(canvas, valueText, leftMod, top + mVertOffset, align,
            paint);
        mVertOffset += labelHeight;
      }
      if (percentText != null)
      {
        DrawableUtils.drawText(canvas, percentText, leftMod,
            top + mVertOffset, align, paint);
      }
    }

    public final void setCategoryText(String name)
    {
      // Empty names are skipped, so they neither add a line nor widen the box.
      if (StringUtils.isEmpty(name))
      {
        return;
      }
      this.categoryText = name;
      this.updateTextWidth(name);
    }

    public final void setPercentText(String percent)
    {
      if (StringUtils.isEmpty(percent))
      {
        return;
      }
      this.percentText = percent;
      this.updateTextWidth(percent);
    }

    public final void setValueText(String value)
    {
      if (StringUtils.isEmpty(value))
      {
        return;
      }
      this.valueText = value;
      this.updateTextWidth(value);
    }

    /**
     * Only grows the width, so textWidth ends up as the widest of the texts that were set.
     */
    public final void updateTextWidth(String text)
    {
      // Measures with the outer renderer's paint as currently configured, so the label font must
      // already be applied when the setters are called.
      final double _width = paint.measureText(text);
      if (_width > this.textWidth)
      {
        this.textWidth = _width;
      }
    }
  }

}
