/*
 * Stand-in for androidx.core's colour helper (ColorUtils, not served by Maven Central), as the runtime
 * calls it: D gives the colour with the alpha component given (0 to 255). Only the calls the project makes.
 */
package y0;

import app.color.ColorUtils;

public final class b0_2
{
	private b0_2()
	{
	}

	public static int D(int color, int alpha)
	{
		return ColorUtils.withAlpha(color, alpha);
	}
}
