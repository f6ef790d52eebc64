package geometry;

/**
 * Positions along an axis divided into equal cells.
 */
public final class Geometry
{
	private Geometry()
	{
	}

	/** The end of the cells first..count, each size long, starting at start. */
	public static int rangeEnd(int count, int first, int size, int start)
	{
		return start + (count - first + 1) * size;
	}
}
