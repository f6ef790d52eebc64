/*
 * Stand-in for androidx.core's view helper (ViewCompat, not served by Maven Central), as the runtime calls
 * it: Y0 tells whether the view has been laid out. Only the calls the project makes.
 */
package s1;

import android.view.View;

public final class y1_2
{
	private y1_2()
	{
	}

	public static boolean Y0(View view)
	{
		return view.isLaidOut();
	}
}
