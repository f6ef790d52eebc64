/*
 * Contract for hit testing a chart by screen coordinates and placing a highlight box for a point.
 */
package app.chart;

import fr.pcsoft.wdjava.ui.utils.geometry.Rect;

public interface ChartRenderer {
	int getPointIndex(int screenX, int screenY);

	int getSeriesIndex(int screenX, int screenY);

	long findPoint(int screenX, int screenY, boolean nearest);

	boolean highlight(Rect out, int pointIndex, int seriesIndex, ChartSettings settings);
}
