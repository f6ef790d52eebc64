/*
 * Callbacks a Scrollable sends: start and end of a tracked scroll, each position delta with
 * whether code caused it, and viewport size changes.
 */
package ui.scroll;

public interface OnScrollListener
{
	void onScrollStart(Scrollable vue);

	void onScrollEnd(Scrollable vue);

	void onScrollChanged(Scrollable vue, int dx, int dy, boolean modificationProgrammatique);

	void onScrollViewportSizeChanged(Scrollable vue, int viewportWidth, int viewportHeight);
}
