package fr.pcsoft.wdjava.print;

/**
 * Print units: lengths in centimetres converted to PDF points (1/72 inch), and the paper formats.
 */
public final class PrintUnits
{
	public static final double POINTS_PER_CM = 72 / 2.54;

	/**
	 * Paper size in centimetres.
	 */
	public enum PaperFormat
	{
		A4(21.0, 29.7);

		public final double width;
		public final double height;

		PaperFormat(double width, double height)
		{
			this.width = width;
			this.height = height;
		}
	}

	/**
	 * 21 cm gives 595.28 points.
	 */
	public static double toPoints(double cm)
	{
		return cm * POINTS_PER_CM;
	}

	private PrintUnits()
	{
	}
}
