/*
 * Fills the area under a line series by walking flat x,y coordinate pairs, where an
 * Integer.MIN_VALUE x splits the series into separate polygons closed down to originY. It borrows
 * the chart's shared paint, switching it to a lighter fill with the series alpha and an optional
 * gradient, then restores alpha and clears the shader.
 */
package app.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.color.ColorValue;
import app.color.ColorUtils;
import app.util.Deques;
import chart.ChartType;
import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;
import fr.pcsoft.wdjava.ui.style.degrade.WDDegradeFactory;

public class AreaRenderer extends LineSeriesRenderer {

	public AreaRenderer(AxisChartRenderer chart) {
		super(chart, false);
	}

	@Override
	public ChartType getChartType() {
		return ChartType.AREA;
	}

	@Override
	public final boolean drawExtras(Canvas canvas, WDChartSeries series, Deques.IntDeque coords, ChartSettings settings, Path path) {
		Paint paint = chart.paint;
		int originY = chart.originY;
		ColorValue c = series.getColor();
		boolean smooth = series.isLineSmoothingEnabled();
		ColorValue lighter = ColorUtils.lighter(c.getArgb());
		paint.setColor(lighter.getArgb());
		paint.setStyle(Paint.Style.FILL);
		int alpha = series.getAlpha();
		// A transparent series colour forces alpha 0, so the fill is invisible.
		if (c.isTransparent()) alpha = 0;
		int currentAlpha = paint.getAlpha();
		if (alpha != currentAlpha) {
			paint.setAlpha(alpha);
		}
		if (smooth) {
			// Clears the parent's previous control point so the first smoothed segment starts
			// fresh.
			lastControlX = Integer.MIN_VALUE;
			lastControlY = Integer.MIN_VALUE;
		}
		int style = settings.getFlagsMask20();
		IWDDegrade shader = null;
		/* Dégradé vertical (1048576) ou horizontal (2097152). */
		switch (style) {
		case 1048576:
		case 2097152:
			ColorValue[] colours = new ColorValue[] { c, lighter };
			// The gradient runs from the series colour to its lighter tint across the plot area.
			int orientation = style == 1048576 ? 90 : 0;
			shader = WDDegradeFactory.creerDegrade_GEN(orientation, null, colours);
			Shader ls = shader.createShader(chart.plotArea.left, chart.plotArea.top, chart.plotArea.width(), chart.plotArea.height());
			paint.setShader(ls);
			break;
		}
		int prevX;
		int prevY;
		int x;
		int y;
		int nextX;
		int nextY;
		x = coords.get(0);
		// The path starts on the baseline below the first x, or at originX if the first entry is a
		// break.
		float fromX = x != Integer.MIN_VALUE ? x : chart.originX;
		float fromY = originY;
		path.moveTo(fromX, fromY);
		int n = coords.size();
		for (int k = 0; k < n; k++) {
			x = coords.get(k);
			if (x == Integer.MIN_VALUE) {
				// k-2 is the x of the last pair before the marker; the polygon drops from there to
				// the baseline before being drawn and rewound.
				if (k >= 2) { // fermer le chemin en cours
					prevX = coords.get(k - 2); 
					path.lineTo(prevX, fromY);
					path.close();
				}
				canvas.drawPath(path, paint);
				path.rewind();
				if (k + 1 < n) {
					path.moveTo(coords.get(k + 1), fromY);
				}
			} else {
				y = coords.get(k + 1);
				// For coords [10,50, 20,40, 30,60] at k=2, the curve goes from (10,50) to (20,40),
				// aiming at (30,60); the last pair uses itself as next.
				if (smooth && k > 0 && coords.get(k - 1) != Integer.MIN_VALUE) {
					if (k + 3 < coords.size() && coords.get(k + 2) != Integer.MIN_VALUE) {
						nextX = coords.get(k + 2);
						nextY = coords.get(k + 3);
					} else {
						nextX = x; 
						nextY = y;
					}
					prevX = coords.get(k - 2);
					prevY = coords.get(k - 1);
					k++;
					addSmoothSegment(path, prevX, prevY, x, y, nextX, nextY);
				} else {
					k++;
					path.lineTo(x, y);
				}
			}
		}
		// Closes the final polygon from the last x down to the baseline.
		path.lineTo(x, originY);
		path.close();
		canvas.drawPath(path, paint);
		if (alpha != currentAlpha) {
			paint.setAlpha(currentAlpha);
		}
		if (shader != null) {
			paint.setShader(null);
		}
		return true;
	}

	public AreaRenderer(AxisChartRenderer chart, boolean variant) {
		super(chart, variant);
	}
	
}
