package fr.pcsoft.wdjava.ui.image.svg;

import android.graphics.drawable.Drawable;

/**
 * The drawable of a vector image. The image loader here decodes bitmaps only, so no image comes as
 * one; charts scale the ones they meet to their markers.
 */
public abstract class SvgDrawable extends Drawable
{
	public SvgImage image;
}
