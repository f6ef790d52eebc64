package ui.swipe;

import android.view.View;

/**
 * Handles the touches on a list's rows, released with the list.
 */
public interface ListTouchHandler extends View.OnTouchListener
{
	void release();
}
