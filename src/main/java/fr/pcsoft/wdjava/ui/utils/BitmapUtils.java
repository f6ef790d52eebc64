package fr.pcsoft.wdjava.ui.utils;

import android.graphics.Bitmap;

/** Bitmap helpers of the drawing targets and images. */
public final class BitmapUtils
{
	/** The bitmap itself when it can be drawn on, else a copy that can. */
	public static Bitmap P(Bitmap bitmap)
	{
		return bitmap.isMutable() ? bitmap : f(bitmap, -1, -1);
	}

	/** A copy of the bitmap at width x height (-1: its own width or height). */
	public static Bitmap f(Bitmap bitmap, int largeur, int hauteur)
	{
		largeur = largeur < 0 ? bitmap.getWidth() : largeur;
		hauteur = hauteur < 0 ? bitmap.getHeight() : hauteur;
		if (largeur == bitmap.getWidth() && hauteur == bitmap.getHeight())
			return bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
		return Bitmap.createScaledBitmap(bitmap, largeur, hauteur, true);
	}

	/** The bitmap mirrored: orientation 1 left to right, 2 top to bottom, 3 both, 0 unchanged. */
	public static Bitmap d(Bitmap bitmap, int orientation)
	{
		return orientation == 0 ? bitmap : DrawableUtils.flipAndRotate(bitmap, orientation, 0);
	}
}
