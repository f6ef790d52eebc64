package app.binding2;

/**
 * Told of a control's changes (BorderedView.addChampListener): its value, preferred size, position,
 * size and visibility; the error icon and the validation label follow the control with it.
 */
public interface ChampContainer
{
	void onModification(Control source);

	boolean onPreferredSizeChanged(Control source, int deltaWidth, int deltaHeight);

	void onPositionChanged(Control source, int left, int top, int priority);

	void onSizeChanged(Control source, int width, int height, int priority);

	void onVisibilityChanged(Control source, boolean visible);
}
