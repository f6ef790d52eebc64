package fr.pcsoft.wdjava.ui.image.svg;

import android.graphics.Bitmap;

/**
 * Stand-in for the runtime's SVG renderer (a renderer is not rebuilt): it draws no SVG, so a caller
 * shows no image, as it does when the resource is missing.
 */
public final class SvgRenderer
{
	/** The raw SVG resource drawn at width x height: none here. */
	public static Bitmap render(int resId, int largeur, int hauteur)
	{
		return null;
	}
}
