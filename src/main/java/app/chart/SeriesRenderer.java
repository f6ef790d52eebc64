/*
 * Base for renderers that hit-test one shape and report the values of series 0 as their items. A
 * subclass supplies isHit and getDefaultText; getPointIndex, tooltip text and getSeriesCount build
 * on them and on the model. highlight keeps the last tooltip position in three fields, so a point
 * that stays highlighted keeps its box in place.
 */
package app.chart;

import app.scheduling.ChartConstants;

import app.color.ColorValue;
import app.util.StringUtils;

import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;

public abstract class SeriesRenderer extends AbstractChartRenderer {
   /**
    * -1 means no position is remembered yet; point indices start at 0.
    */
   public int lastIndex = -1;
   public int tooltipX = 0;
   public int tooltipY = 0;

   public SeriesRenderer(ChartModel model) {
      super(model);
   }

   public abstract boolean isHit(int px, int py);

   public abstract String getDefaultText();

   @Override
   public ColorValue getSeriesColor(int index) {
      return this.model.getColorAt(index);
   }

   @Override
   public String buildTooltipText(int i, int i1, ChartSettings settings) {
      String text = settings.secondaryTitle;
      // A blank secondary title falls back to the subclass default text.
      if (StringUtils.isBlank(text)) {
         text = this.getDefaultText();
      }

      return this.formatTooltipLine(text, i, i1);
   }

   @Override
   public int getPointIndex(int px, int py) {
      int index = -1;
      // Any hit on a model with at least one series reports index 0; otherwise -1.
      if (this.isHit(px, py) && this.model.getSeriesCount() > 0) {
         index = 0;
      }

      return index;
   }

   @Override
   public int getSeriesIndex(int px, int py) {
      return (int)(this.findPoint(px, py, true) >> 32);
   }

   @Override
   public String getSeriesName(int index) {
      return this.model.getLabel(index);
   }

   // Keeps the last tooltip position while the same point stays highlighted.
   @Override
   public boolean highlight(fr.pcsoft.wdjava.ui.utils.geometry.Rect r, int ptIndex, int serieIndex, ChartSettings settings) {
      if (ptIndex == this.lastIndex) {
         r.moveTo(this.tooltipX, this.tooltipY, true);
         return true;
      } else {
         // The box goes to the left of and above r, and flips right or down when it would reach
         // the plot area's left or top edge. For example, r.left 50, width 40 and spacing 5 give x
         // = 5; with a left edge of 10 it becomes 55.
         int x = r.left - ChartConstants.HIGHLIGHT_SPACING - r.width();
         if (x <= this.plotArea.left) {
            x = r.left + ChartConstants.HIGHLIGHT_SPACING;
         }

         int y = r.top - ChartConstants.HIGHLIGHT_SPACING - r.height();
         if (y <= this.plotArea.top) {
            y = r.top + ChartConstants.HIGHLIGHT_SPACING;
         }

         r.moveTo(x, y, true);
         this.tooltipY = y;
         this.tooltipX = x;
         this.lastIndex = ptIndex;
         return true;
      }
   }

   @Override
   public int getSeriesCount() {
      WDChartSeries s = this.model.getSeries(0, false);
      // Counts the values of series 0, or 0 when there is none.
      return s != null ? s.getNbValues() : 0;
   }
}
