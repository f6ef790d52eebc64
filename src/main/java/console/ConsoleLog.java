package console;

import android.util.Log;

/**
 * The application's console: the device log (logcat).
 */
public final class ConsoleLog
{
	public static final String TAG = "WD";

	private ConsoleLog()
	{
	}

	/** Writes the text as information, or else as an error. */
	public static void write(String text, boolean information)
	{
		if (information)
			Log.i(TAG, text);
		else
			Log.e(TAG, text);
	}
}
