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

	/** rotateBitmap with the angle in degrees as a real number (the EXIF orientation's turns). */
	public static Bitmap rotate(Bitmap bitmap, double angle, int pivotX, int pivotY, int filtre)
	{
		return rotateBitmap(bitmap, (int) angle, pivotX, pivotY, filtre);
	}

	/** The image mirrored left to right. */
	public static Bitmap flipHorizontal(Bitmap bitmap)
	{
		return flipAndRotate(bitmap, 1, 0);
	}

	/** The image mirrored top to bottom. */
	public static Bitmap flipVertical(Bitmap bitmap)
	{
		return flipAndRotate(bitmap, 2, 0);
	}

	/** The image mirrored (sens 1: left to right, 2: top to bottom), then turned by angle degrees. */
	public static Bitmap flipAndRotate(Bitmap bitmap, int sens, double angle)
	{
		Matrix matrice = new Matrix();
		matrice.setScale(sens == 1 ? -1 : 1, sens == 2 ? -1 : 1);
		matrice.postRotate((float) angle);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrice, true);
	}

	/** A copy of the drawable, changed without changing the original (itself when it shares no state). */
	public static Drawable cloneDrawable(Drawable drawable)
	{
		Drawable.ConstantState etat = drawable.getConstantState();
		return etat != null ? etat.newDrawable().mutate() : drawable;
	}

	/** The extension of a file's name, with its dot unless sansPoint is 1. */
	public static String getExtension(String chemin, int sansPoint)
	{
		String extension = filecopy.FileUtils.extractPart(chemin, 8);
		return sansPoint == 1 && extension.startsWith(".") ? extension.substring(1) : extension;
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

	/** Tints the drawable with the colour; a missing drawable is left. */
	public static void setTint(Drawable drawable, int couleur)
	{
		if (drawable != null)
			drawable.setTint(couleur);
	}

	/**
	 * Draws the text on one line in the bounds less the padding, aligned horizontally and vertically
	 * by 0 (start), 1 (centre) or 2 (end); clipped to the bounds when asked.
	 */
	public static void drawText(Canvas canvas, String texte, android.graphics.Rect bounds, int padding, int alignH, int alignV,
			android.text.TextPaint paint, boolean clip)
	{
		float largeur = paint.measureText(texte);
		Paint.FontMetrics metrics = paint.getFontMetrics();
		float hauteur = metrics.descent - metrics.ascent;
		float x = bounds.left + padding + alignH * (bounds.width() - 2 * padding - largeur) / 2f;
		float y = bounds.top + padding + alignV * (bounds.height() - 2 * padding - hauteur) / 2f - metrics.ascent;
		canvas.save();
		if (clip)
			canvas.clipRect(bounds);
		canvas.drawText(texte, x, y, paint);
		canvas.restore();
	}
}
