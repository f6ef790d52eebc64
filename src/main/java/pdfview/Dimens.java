package pdfview;

import app.scheduling.ChartConstants;

/**
 * The sizes of the PDF viewer, in pixels of this screen.
 */
public final class Dimens
{
	public static final int SPACING = ChartConstants.DEFAULT_SPACING;
	public static final int SPACING_SMALL = ChartConstants.toPixels(4, ChartConstants.DP);
	public static final int MARGIN = ChartConstants.MARGIN;
	public static final int CORNER_RADIUS = ChartConstants.CORNER_RADIUS;
	public static final int TOUCH_TOLERANCE = ChartConstants.touchTolerance;

	private Dimens()
	{
	}
}
