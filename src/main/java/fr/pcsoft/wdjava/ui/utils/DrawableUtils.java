package fr.pcsoft.wdjava.ui.utils;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;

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

	/**
	 * The blurred shadow of a drawable of width x height, in that colour, on a bitmap padded by
	 * 2 * size on every side.
	 */
	public static Bitmap createShadowBitmap(Drawable drawable, int largeur, int hauteur, int taille, int couleur)
	{
		Bitmap forme = Bitmap.createBitmap(largeur + 4 * taille, hauteur + 4 * taille, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(forme);
		canvas.translate(2 * taille, 2 * taille);
		drawable.draw(canvas);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		if (taille > 0)
		{
			paint.setMaskFilter(new BlurMaskFilter(taille, BlurMaskFilter.Blur.NORMAL));
		}
		Bitmap alpha = forme.extractAlpha();
		Bitmap ombre = Bitmap.createBitmap(forme.getWidth(), forme.getHeight(), Bitmap.Config.ARGB_8888);
		paint.setColor(couleur);
		new Canvas(ombre).drawBitmap(alpha, 0, 0, paint);
		forme.recycle();
		alpha.recycle();
		return ombre;
	}

	/**
	 * One drawable a state, the frames given in the order of an image's states: normal, pressed,
	 * greyed, focused, hovered.
	 */
	public static Drawable parEtat(Drawable[] etats)
	{
		StateListDrawable d = new StateListDrawable();
		int[][] states = {{android.R.attr.state_pressed}, {-android.R.attr.state_enabled}, {android.R.attr.state_focused}, {android.R.attr.state_hovered}};
		for (int i = 1; i < etats.length && i <= states.length; i++)
		{
			d.addState(states[i - 1], etats[i]);
		}
		d.addState(StateSet.WILD_CARD, etats[0]);
		return d;
	}
}
