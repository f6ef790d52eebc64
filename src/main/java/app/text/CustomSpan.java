package app.text;

/** A span of the runtime's own that a copy of a styled text (MarqueeText) copies by itself. */
public interface CustomSpan
{
	Object copy();
}
