/*
 * Callback receiving an offset pair, and a position with a moving flag.
 */
package ui.scroll;

public interface ScrollCallback
{
	void onScroll(int offsetX, int offsetY);

	void onPositionChanged(int position, boolean isMoving);
}
