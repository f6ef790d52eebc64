package app.binding2;

/**
 * What follows the changes of a control (its container, its error icon): its value, its preferred
 * size, its place, its size and its visibility.
 */
public interface ChampContainer
{
	void onModification(Control control);

	/** The control's preferred size changed by those deltas: true when the listener took it. */
	boolean onPreferredSizeChanged(Control control, int deltaWidth, int deltaHeight);

	void onPositionChanged(Control control, int left, int top, int priority);

	void onSizeChanged(Control control, int width, int height, int priority);

	void onVisibilityChanged(Control control, boolean visible);
}
