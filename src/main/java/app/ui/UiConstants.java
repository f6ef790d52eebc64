package app.ui;

/**
 * Default settings of the chart control.
 */
public final class UiConstants
{
	/** Bar offset: -1 for the automatic offset. */
	public static final int DEFAULT_SERIES_STYLE = -1;
	/** Default point size of line charts, in pixels. */
	public static final int DEFAULT_LINE_LABEL_SKIP = 6;
	/** Default point size of scatter charts (setScatterLabelSkip(5)). */
	public static final int DEFAULT_SCATTER_LABEL_SKIP = 9;

	private UiConstants()
	{
	}
}
