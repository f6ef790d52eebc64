package fr.pcsoft.wdjava.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Image helpers of the controls and the capture.
 */
public final class DrawableUtils
{
	/**
	 * The image turned by angle degrees around (pivotX, pivotY); Integer.MIN_VALUE stands for the
	 * image's centre. filtre other than 0 smooths the result.
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int angle, int pivotX, int pivotY, int filtre)
	{
		Matrix matrice = new Matrix();
		matrice.setRotate(angle, pivotX == Integer.MIN_VALUE ? bitmap.getWidth() / 2f : pivotX,
				pivotY == Integer.MIN_VALUE ? bitmap.getHeight() / 2f : pivotY);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrice, filtre != 0);
	}
}
