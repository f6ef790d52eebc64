/*
 * Contract shared by both scroll containers: position and maximum per axis, touching and scrolling
 * flags, wiring of listener and gesture handler, border, and release.
 */
package ui.scroll;

import app.style.Frame;
import ui.swipe.ListTouchHandler;

public interface Scrollable
{
	/**
	 * Directions are bit flags, so DIRECTION_BOTH is 0b11 and an axis is tested with a bitwise
	 * and.
	 */
	int DIRECTION_HORIZONTAL = 0b10;
	int DIRECTION_VERTICAL = 0b01;
	int DIRECTION_BOTH = DIRECTION_HORIZONTAL | DIRECTION_VERTICAL;

	boolean isScrolling();

	boolean isTouching();

	boolean canScrollHorizontally(int direction);

	boolean canScrollVertically(int direction);

	int getHorizontalScrollPosition();

	int getMaxHorizontalScrollDistance();

	int getMaxVerticalScrollDistance();

	int getScrollDirection();

	OnScrollListener getOnScrollListener();

	int getVerticalScrollPosition();

	void setFillViewport(boolean fillViewport);

	void release();
	
	void setGestureDetector(ListTouchHandler gestureDetector);

	void setHorizontalScrollPosition(int position);

	void setOnScrollListener(OnScrollListener listener);

	void setVerticalScrollPosition(int position);

	void setBorder(Frame frame);
}
