package frame;

import app.style.CompositeStyle;
import app.style.Frame;

/**
 * A frame per state of a view (normal, pressed, disabled, selected, hovered): the composite
 * style that holds one frame per state, with the edges (the space around the content) set on
 * every state's frame.
 */
public class StateFrame extends CompositeStyle
{
	public StateFrame(Frame[] frames, boolean tiled)
	{
		super(frames, tiled);
	}

	public void setEdges(int left, int top, int right, int bottom)
	{
		setMargins(left, top, right, bottom);
	}
}
