package app.platform;

import android.os.Build;

/**
 * Describes the device's system, e.g. "Android 15; API 35".
 */
public final class PlatformInfo
{
	public static String getDescription()
	{
		return "Android " + Build.VERSION.RELEASE + "; API " + Build.VERSION.SDK_INT;
	}

	private PlatformInfo()
	{
	}
}
