package display;

import app.color.ColorValue;
import font.StaticFont;

/**
 * What a list shows of its elements.
 */
public interface DisplayItem
{
	/** An element as a list shows it: its text, and its own colour and font (null: the list's). */
	interface Entry
	{
		String getText(boolean brut);

		ColorValue getColor();

		StaticFont getFont();
	}
}
