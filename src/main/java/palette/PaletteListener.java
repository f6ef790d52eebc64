package palette;

import app.color.ColorCache;

/**
 * What follows the colours of the palette in use (a style, a frame): it resolves its colours
 * against the palette given.
 */
public interface PaletteListener
{
	void visit(ColorCache cache);
}
