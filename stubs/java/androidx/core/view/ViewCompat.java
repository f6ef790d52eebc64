/*
 * Stand-in for androidx.core's view helper (ViewCompat, not served by Maven Central), as the runtime calls
 * it: isLaidOut tells whether the view has been laid out. Only the calls the project makes.
 */
package androidx.core.view;

import android.view.View;

public final class ViewCompat
{
	private ViewCompat()
	{
	}

	public static boolean isLaidOut(View view)
	{
		return view.isLaidOut();
	}
}
