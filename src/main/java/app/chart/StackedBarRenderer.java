/*
 * Bar renderer that reports STACKED_BAR as its chart type; the second constructor ignores its int
 * argument.
 */
package app.chart;

import chart.ChartType;

public class StackedBarRenderer extends BarRenderer {
   public StackedBarRenderer(AxisChartRenderer ar) {
      super(ar);
   }

   public StackedBarRenderer(AxisChartRenderer ar, int i) {
      super(ar);
   }

   @Override
   public ChartType getChartType() {
      return ChartType.STACKED_BAR;
   }
}
