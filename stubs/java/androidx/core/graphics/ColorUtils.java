/*
 * Stand-in for androidx.core's colour helper (ColorUtils, not served by Maven Central), as the runtime
 * calls it: setAlphaComponent gives the colour with the alpha component given (0 to 255). Only the calls the project makes.
 */
package androidx.core.graphics;

public final class ColorUtils
{
	private ColorUtils()
	{
	}

	public static int setAlphaComponent(int color, int alpha)
	{
		return app.color.ColorUtils.withAlpha(color, alpha);
	}
}
