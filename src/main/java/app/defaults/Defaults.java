package app.defaults;

/**
 * Default values of the chart control's series.
 */
public final class Defaults
{
	/** Line thickness of a new series, in pixels. */
	public static final int LINE_THICKNESS = 2;

	private Defaults()
	{
	}
}
