/*
 * Palette listener that can also visit a ColorCache.
 */
package ui;

import app.color.ColorCache;

public interface Visitor extends palette.PaletteListener
{
	void visit(ColorCache cache);
}
