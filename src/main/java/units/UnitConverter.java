package units;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Font sizes between units: 2 the device's pixel, 3 the scaled (text) pixel, 4 the point; any
 * other unit counts as a device pixel.
 */
public final class UnitConverter
{
	private static float pixelsPer(int unit)
	{
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		switch (unit)
		{
			case 3:
				return metrics.scaledDensity;
			case 4:
				return metrics.densityDpi / 72f;
			default:
				return 1f;
		}
	}

	public static float convert(float value, int fromUnit, int toUnit)
	{
		return value * pixelsPer(fromUnit) / pixelsPer(toUnit);
	}

	/** value in that unit, in device pixels. */
	public static float convertToDeviceUnit(float value, int unit)
	{
		return value * pixelsPer(unit);
	}
}
