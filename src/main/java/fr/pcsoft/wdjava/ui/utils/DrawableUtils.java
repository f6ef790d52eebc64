package fr.pcsoft.wdjava.ui.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Image helpers of the controls (only what the tree calls so far: rotateBitmap).
 */
public class DrawableUtils
{
	/**
	 * The image turned by the angle (degrees) around the point given (Integer.MIN_VALUE: its centre);
	 * filtre 1 smooths the result.
	 */
	public static Bitmap rotateBitmap(Bitmap image, int angle, int centreX, int centreY, int filtre)
	{
		Matrix rotation = new Matrix();
		rotation.postRotate(angle, centreX == Integer.MIN_VALUE ? image.getWidth() / 2f : centreX, centreY == Integer.MIN_VALUE ? image.getHeight() / 2f : centreY);
		return Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), rotation, filtre == 1);
	}
}
