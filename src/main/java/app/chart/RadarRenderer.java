/*
 * Draws a radar chart, with each series as a filled and stroked polygon whose vertices sit on
 * evenly spaced spokes, and maps screen touches back to a point and a series. drawSeries(Canvas,
 * ChartSettings) first calls layout, which fills the shared geometry fields: center, radius, angle
 * step, value range, tick range, label boxes and scale2. It then draws every series, the grid
 * rings and the spokes with their labels on top. packPoint, xof and yof turn a value and point
 * index into screen coordinates through that state, so layout must run before any of them.
 * findPoint, getSeriesIndex and highlight reuse the same mapping for hit testing.
 */
package app.chart;

import fr.pcsoft.wdjava.ui.utils.DrawableUtils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;


import chart.ChartUtils;
import app.color.ColorValue;
import app.color.ColorUtils;
import app.config.ValueConverter;
import font.StaticFont;
import app.scheduling.ChartConstants;
import app.util.ArrayUtils;
import app.util.Deques;
import app.util.StringUtils;

import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;

public class RadarRenderer extends AbstractChartRenderer {
   public static final double START_ANGLE = -90.0;
   /**
    * Pixels per value unit, radius / (maxValue - minValue), set at the end of layout.
    */
   public double scale2 = 0.0;
   /**
    * Degrees between spokes, 360 / pointCount; 5 points give 72.
    */
   public double angleStep = 0.0;
   public double minValue = 0.0;
   public double maxValue = 0.0;
   public double tickStep = 0.0;
   /**
    * Value range expressed as multiples of tickStep, so minValue == tickStart * tickStep after
    * layout.
    */
   public int tickStart = 0;
   public int tickEnd = 0;
   public int radius = 0;
   public int centerX = 0;
   public int centerY = 0;
   public int pointCount = 0;
   public int firstIndex = 0;
   /**
    * Per-point label sizes measured in layout, then moved into place in drawAxes.
    */
   public Rect[] labelRects = null;

   public RadarRenderer(ChartModel chartModel) {
      super(chartModel);
   }

   /**
    * Point 0 sits at -90 degrees, so its x is centerX and the spokes follow in index order,
    * angleStep apart.
    */
   private final double anglefor(int i) {
      return Math.toRadians((double)i * this.angleStep + -90.0);
   }

   /**
    * x = centerX + cos(angle) * (value - minValue) * scale2, so a value equal to minValue lands on
    * the center.
    */
   public final int xof(double angleStep, double x2) {
      int result = (int)Math.round(Math.cos(x2) * ((angleStep - this.minValue) * this.scale2) + (double)this.centerX);
      if (x2 == 90.0 || x2 == 270.0 || x2 == -90.0) {
         result = this.centerX;
      }

      return result;
   }

   public final int yof(double n, double n2) {
      int result = (int)Math.round(ChartUtils.polar(n2, (n - this.minValue) * this.scale2, this.centerY));
      if (n2 == 0.0 || n2 == 180.0) {
         result = this.centerY;
      }

      return result;
   }

   // Packs the screen x into the high and the screen y into the low 32 bits.
   public long packPoint(double value, int i) {
      double x2 = this.anglefor(i);
      int ix = this.xof(value, x2);
      int y = this.yof(value, x2);
      // Masking keeps a negative x from filling the high bits with ones; callers unpack with
      // (int)(coord >> 32) and (int)coord, which restores negative coordinates.
      long high = (long)ix & 4294967295L;
      return high << 32 | (long)y & 4294967295L;
   }

   @Override
   public ColorValue getSeriesColor(int seriesIndex) {
      return this.model.getSeries(seriesIndex, false).getColor();
   }

   @Override
   public app.scheduling.ChartConstants.CrosshairMode getCrosshairMode(ChartSettings chartSettings) {
      return app.scheduling.ChartConstants.CrosshairMode.SIMPLE;
   }

   @Override
   public void drawSeries(Canvas canvas, ChartSettings chartSettings) {
      // A false layout means no points, more than 360 points or an empty value range; nothing is
      // drawn then.
      if (!this.layout(chartSettings)) {
         return;
      }

      int seriesCount = this.model.getSeriesCount();

      for(int i = 0; i < seriesCount; ++i) {
         this.drawSeries(canvas, i, chartSettings);
      }

      // Grid and axes are drawn after the series so they stay visible over the filled polygons.
      this.drawGrid(canvas, chartSettings);
      this.drawAxes(canvas, chartSettings);
   }

   public void drawSeries(Canvas canvas, int seriesIndex, ChartSettings settings) {
      WDChartSeries series = this.model.getSeries(seriesIndex, false);
      int nbValues = series.getNbValues();
      if (nbValues != 0) {
         ColorValue baseColor = series.getColor();
         int ca = baseColor.getArgb();
         int ca2 = ColorUtils.lighter(ca).getArgb();
         RadialGradient rg = null;
         int specialDisplayMode = settings.getFlagsMask20();
         // For the two display modes tested here, the fill shades from the lighter color at the
         // center to the base color at the radius.
         if (specialDisplayMode == 1048576 || specialDisplayMode == 2097152) {
            rg = new RadialGradient((float)this.centerX, (float)this.centerY, (float)this.radius, new int[]{ca2, ca}, null, Shader.TileMode.CLAMP);
            this.paint.setShader(rg);
         }

         // deque holds x,y pairs in drawing order and ptIndex the matching point indices, for
         // drawPoints.
         Deques.IntDeque deque = new Deques.IntDeque(nbValues * 2, 0);
         Deques.IntDeque ptIndex = new Deques.IntDeque(nbValues, 0);

         // Starts at firstIndex, skips negative indices and stops at the end of this series, so a
         // short series yields fewer vertices.
         for(int i = this.firstIndex; i < this.pointCount; ++i) {
            if (i >= 0) {
               if (i >= nbValues) {
                  break;
               }

               double value = series.getValueAtWithNull(i);
               // A null value is drawn at minValue, which is the center.
               if (value == Double.NEGATIVE_INFINITY) {
                  value = this.minValue;
               } else if (this.scale < (double)1.0F) {
                  value = ChartUtils.interpolate(series.getPreviousValueAt(i), value, this.scale);
               }

               long coord = this.packPoint(value, i);
               deque.addLast((int)(coord >> 32));
               deque.addLast((int)coord);
               ptIndex.addLast(i);
            }
         }

         int sz = deque.size();
         // At least one x,y pair is needed to start a path.
         if (sz >= 2) {
            Path path = new Path();
            path.moveTo((float)deque.get(0), (float)deque.get(1));

            for(int i = 2; i < sz; i += 2) {
               path.lineTo((float)((double)deque.get(i)), (float)((double)deque.get(i + 1)));
            }

            path.close();
            this.paint.setColor(ca2);
            this.paint.setStyle(Paint.Style.FILL);
            int alpha = series.getAlpha();
            int cvAlpha = this.paint.getAlpha();
            int alphaLine = 0;
            // A fully transparent base color leaves alphaLine at 0, which hides both fill and
            // outline; otherwise the series alpha is used.
            if (ColorUtils.alpha(ca) != 0) {
               alphaLine = alpha;
            }

            if (alphaLine != cvAlpha) {
               this.paint.setAlpha(alphaLine);
            }

            canvas.drawPath(path, this.paint);
            // The shader is cleared after the fill so the outline uses the plain base color.
            if (rg != null) {
               this.paint.setShader(null);
            }

            this.applyLineStyle(series.getLineStyle(), false);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setColor(ca);
            if (alphaLine != cvAlpha) {
               this.paint.setAlpha(alphaLine);
            }

            this.paint.setStrokeWidth((float)series.getLineThickness());
            canvas.drawPath(path, this.paint);
            // Restores the paint's original alpha so later drawing is unaffected.
            if (cvAlpha != alphaLine) {
               this.paint.setAlpha(cvAlpha);
            }

            // Clears any dash effect that applyLineStyle set, before points and grid reuse the
            // paint.
            if (this.paint.getPathEffect() != null) {
               this.paint.setPathEffect(null);
            }

            // The emptied path is handed to drawPoints for reuse.
            path.reset();
            this.drawPoints(canvas, series, ptIndex, deque, settings, path);
         } else if (rg != null) {
            this.paint.setShader(null);
         }
      }
   }

   public boolean layout(ChartSettings settings) {
      ChartAxis axis = this.model.getAxis(ChartAxis.AxisKind.RADAR);
      this.centerX = this.plotArea.centerX();
      this.centerY = this.plotArea.centerY();
      this.radius = Math.min(this.plotArea.width() / 2, this.plotArea.height() / 2);
      this.pointCount = this.model.getMaxNbValues();
      // Zero points or more than 360 points make layout fail.
      if (this.pointCount > 0 && this.pointCount <= 360) {
         this.angleStep = (double)360.0F / (double)this.pointCount;
         // The range always includes 0, so a zero value sits on the center or outward from it.
         this.minValue = Math.min((double)0.0F, axis.min);
         this.maxValue = axis.max;
         if (this.maxValue - this.minValue == (double)0.0F) {
            return false;
         } else {
            // The settings bounds widen the range only when they differ from -2.0E9.
            if (settings.xStep != -2.0E9F) {
               this.minValue = Math.min(this.minValue, settings.xStep);
            }

            if (settings.xMax != -2.0E9F) {
               this.maxValue = Math.max(this.maxValue, settings.xMax);
            }

            this.tickStep = AxisRenderer.computeNiceStep((double)this.radius / (this.maxValue - this.minValue), ChartConstants.MIN_TICK_SPAN, !axis.isIntegral(settings));
            // The range is snapped outward to whole ticks; with tickStep 20 and values from 0 to
            // 95, tickStart is 0, tickEnd is ceil(4.75) = 5 and maxValue becomes 100.
            this.tickStart = (int)Math.floor(this.minValue / this.tickStep);
            this.tickEnd = (int)Math.ceil(this.maxValue / this.tickStep);
            this.minValue = (double)this.tickStart * this.tickStep;
            this.maxValue = (double)this.tickEnd * this.tickStep;
            this.firstIndex = (int)Math.floor(axis.start);
            if (settings.isBit29()) {
               int ptCount = this.model.getPointCount();
               this.labelRects = this.labelRects == null ? new Rect[ptCount] : ArrayUtils.resize(this.labelRects, ptCount, false);
               ((StaticFont)settings.getYLabelFont()).applyTo(this.paint);
               int h = (int)Math.ceil((double)ChartUtils.textHeight(this.paint));

               // Shrink the radius so that every point label still fits in the plot area.
               for(int i = 0; i < ptCount; ++i) {
                  double angle = this.anglefor(i);
                  String s = this.model.getLabel(i);
                  if (!StringUtils.isBlank(s)) {
                     int w = (int)Math.ceil((double)this.paint.measureText(s));
                     int rt = this.radius;
                     // The checks against 0.01 skip an axis whose share is near zero, which avoids
                     // dividing by almost nothing; point 0 at -90 degrees is limited by height
                     // only.
                     if (Math.abs(Math.cos(angle)) > 0.01) {
                        // The label's horizontal reach must fit in half the plot width minus its
                        // width and the label offset, so the radius is capped at that space
                        // divided by |cos|.
                        rt = (int)Math.ceil(((double)(this.plotArea.width() / 2 - w) - ChartConstants.PIE_LABEL_OFFSET) / Math.abs(Math.cos(angle)));
                     }

                     if (Math.abs(Math.sin(angle)) > 0.01) {
                        rt = Math.min(rt, (int)Math.ceil(((double)(this.plotArea.height() / 2 - h) - ChartConstants.PIE_LABEL_OFFSET) / Math.abs(Math.sin(angle))));
                     }

                     if (rt < this.radius) {
                        this.radius = rt;
                     }

                     Rect r = this.labelRects[i];
                     if (r == null) {
                        this.labelRects[i] = r = new Rect();
                     }

                     // Only the size is stored here; drawAxes offsets the rect to its screen
                     // position.
                     r.set(0, 0, w, h);
                  }
               }
            }

            // Computed after any radius shrink; a radius of 150 over a range of 100 gives 1.5 px
            // per unit.
            this.scale2 = (double)this.radius / (this.maxValue - this.minValue);
            return true;
         }
      } else {
         return false;
      }
   }

   public final void drawAxes(Canvas canvas, ChartSettings settings) {
      // drawLabel relies on labelRects having been filled by layout with the same setting.
      boolean drawLabel = settings.isBit29();
      ((StaticFont)settings.getYLabelFont()).applyTo(this.paint);
      int th = ChartUtils.textHeight(this.paint);
      boolean horizontal = settings.isBit17();
      ColorValue gridColor = settings.getGridColor();
      this.paint.setColor(gridColor.getArgb());
      this.paint.setStyle(Paint.Style.FILL);
      this.paint.setStrokeWidth(ChartConstants.thinLineWidth);
      Rect previousRect = null;

      for(int i = 0; i < this.pointCount; ++i) {
         double angle = this.anglefor(i);
         // Each spoke runs from the center to the outermost tick value.
         int l1x = this.xof(this.tickEnd * this.tickStep, angle);
         int l1y = this.yof(this.tickEnd * this.tickStep, angle);
         canvas.drawLine(this.centerX, this.centerY, l1x, l1y, this.paint);

         for(int tick = this.tickStart + 1; tick <= this.tickEnd; ++tick) {
            int y = this.xof((double)tick * this.tickStep, angle);
            int x = this.yof((double)tick * this.tickStep, angle);
            double r = ChartConstants.RADAR_TICK_LENGTH;
            // Tick marks are drawn perpendicular to the spoke, with length RADAR_TICK_LENGTH.
            double angle2 = angle + Math.PI/2.0;
            int y2 = (int)((double)y + r * Math.cos(angle2));
            int x2 = (int)ChartUtils.polar(angle2, r, x);
            // Tick marks are skipped when the grid rings are drawn instead.
            if (!horizontal) {
               canvas.drawLine(y, x, y2, x2, this.paint);
            }

            // Tick values are written only along the first spoke.
            if (i == 0) {
               double tickValue = (double)tick * this.tickStep;
               int hh = th / 2;
               int x3 = x2 - hh;
               // The top value label moves down half a text height when the point label of spoke 0
               // sits at the same end.
               if (drawLabel && tick == this.tickEnd && !StringUtils.isBlank(this.model.getLabel(i))) {
                  x3 += hh;
               }

               String s = ValueConverter.formatNumber(tickValue, 15);
               DrawableUtils.drawText(canvas, s, y2, x3, Paint.Align.LEFT, this.paint);
            }
         }

         if (drawLabel) {
            String s = this.model.getLabel(i);
            if (!StringUtils.isBlank(s)) {
               Rect r = this.labelRects[i];
               int ixx = l1x;
               // Labels on the left of the center are shifted left by their width, and those above
               // it are shifted up by their height, so text grows away from the chart.
               if (l1x < this.centerX) {
                  ixx = l1x - r.width();
               }

               int iy = l1y;
               if (l1y < this.centerY) {
                  iy = l1y - r.height();
               }

               r.offset(ixx, iy);
               // Skip a label that would overlap the previous one.
               if (previousRect == null || !Rect.intersects(r, previousRect)) {
                  DrawableUtils.drawText(canvas, s, ixx, iy, Paint.Align.LEFT, this.paint);
               }

               previousRect = r;
            }
         }
      }

   }

   public final void drawGrid(Canvas canvas, ChartSettings settings) {
      // Draws one closed polygon per tick level above tickStart, connecting that level on every
      // spoke.
      if (settings.isBit17()) {
         this.paint.setColor(settings.getAxisColor().getArgb());
         this.paint.setStyle(Paint.Style.STROKE);
         this.paint.setStrokeWidth(ChartConstants.thinLineWidth);
         Path path = new Path();

         for(int tick = this.tickStart + 1; tick <= this.tickEnd; ++tick) {
            for(int i = 0; i < this.pointCount; ++i) {
               double angle = this.anglefor(i);
               int x = this.xof((double)tick * this.tickStep, angle);
               int y = this.yof((double)tick * this.tickStep, angle);
               if (i == 0) {
                  path.moveTo((float)x, (float)y);
               } else {
                  path.lineTo((float)x, (float)y);
               }
            }

            path.close();
            canvas.drawPath(path, this.paint);
            // The path is rewound between rings so each ring is drawn once; the last one is left
            // as it is.
            if (tick < this.tickEnd) {
               path.rewind();
            }
         }
      }

   }

   @Override
   public int getPointIndex(int i, int i1) {
      // Casting to int keeps the low half of findPoint, the nearest series index or -1.
      return (int)this.findPoint(i, i1, true);
   }

   @Override
   public int getSeriesIndex(int px, int py) {
      // Converts the touch direction to degrees measured clockwise from straight up, where point 0
      // sits. With a center of (100,100) and 4 points, a touch at (200,100) gives 0 + 90 = 90
      // degrees and index firstIndex + 1.
      double angle = Math.atan2((double)(py - this.centerY), (double)(px - this.centerX));
      angle = Math.toDegrees(angle) - -90.0;
      if (angle < (double)0.0F) {
         angle += (double)360.0F;
      }

      int index = this.firstIndex + (int)Math.round(angle / this.angleStep);
      // An angle that rounds past the last spoke, for example near 360 degrees, wraps to index 0.
      if (index >= this.model.getPointCount()) {
         index = 0;
      }

      return index;
   }

   @Override
   public String getSeriesName(int seriesIndex) {
      return this.model.getSeries(seriesIndex, false).getLabel();
   }

   // Returns the point index in the high and the nearest series index (or -1) in the low 32 bits.
   @Override
   public long findPoint(int px, int py, boolean exact) {
      int ptIndex = this.getSeriesIndex(px, py);
      int serieIndex = -1;
      if (ptIndex >= 0) {
         int numSeries = this.model.getSeriesCount();
         double minDist = Double.MAX_VALUE;

         // Chooses the series whose vertex at this point is closest to the touch; series too short
         // for the index are ignored.
         for(int i = 0; i < numSeries; ++i) {
            WDChartSeries series = this.model.getSeries(i, false);
            if (ptIndex < series.getNbValues()) {
               double v = series.getValueAt(ptIndex);
               long coord = this.packPoint(v, ptIndex);
               double dist = Math.pow((double)((int)(coord >> 32) - px), (double)2.0F) + Math.pow((double)((int)coord - py), (double)2.0F);
               dist = Math.sqrt(dist);
               if (dist < minDist) {
                  minDist = dist;
                  serieIndex = i;
               }
            }
         }

         // In exact mode the nearest vertex must lie within the touch tolerance or half the point
         // size, whichever is larger.
         if (exact && serieIndex >= 0 && minDist > Math.max(ChartConstants.touchTolerance, this.model.getSeries(serieIndex, false).getPointSize(ptIndex, 1) / 2)) {
            serieIndex = -1;
         }
      }

      return (long)ptIndex << 32 | (long)serieIndex & 4294967295L;
   }

   /**
    * Returns false for a null value; otherwise places the box centered above the point, with a gap
    * of HIGHLIGHT_SPACING.
    */
   @Override
   public boolean highlight(fr.pcsoft.wdjava.ui.utils.geometry.Rect box, int ptIndex, int serieIndex, ChartSettings settings) {
      WDChartSeries serie = this.model.getSeries(serieIndex, false);
      double v = serie.getValueAtWithNull(ptIndex);
      if (v == Double.NEGATIVE_INFINITY) {
         return false;
      } else {
         long coord = this.packPoint(v, ptIndex);
         int x = (int)(coord >> 32);
         int y = (int)coord;
         // The box is centered horizontally on the point, with its bottom HIGHLIGHT_SPACING above
         // it.
         box.moveTo(x - box.width() / 2, y - ChartConstants.HIGHLIGHT_SPACING - box.height(), true);
         return true;
      }
   }

   @Override
   public int getSeriesCount() {
      return this.model.getSeriesCount();
   }
}
