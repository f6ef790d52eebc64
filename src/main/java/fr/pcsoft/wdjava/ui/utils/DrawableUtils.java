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

	/** The image mirrored (sens 1: left to right, 2: top to bottom, 3: both), then turned by angle degrees. */
	public static Bitmap flipAndRotate(Bitmap bitmap, int sens, double angle)
	{
		Matrix matrice = new Matrix();
		matrice.setScale((sens & 1) != 0 ? -1 : 1, (sens & 2) != 0 ? -1 : 1);
		matrice.postRotate((float) angle);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrice, true);
	}

	/**
	 * The part (x, y, width, height) of the bitmap, kept inside it; an empty part throws
	 * IllegalArgumentException.
	 */
	public static Bitmap crop(Bitmap bitmap, int x, int y, int largeur, int hauteur)
	{
		int x0 = Math.max(0, x), y0 = Math.max(0, y);
		return Bitmap.createBitmap(bitmap, x0, y0, Math.min(x + largeur, bitmap.getWidth()) - x0,
				Math.min(y + hauteur, bitmap.getHeight()) - y0);
	}

	/** Blurs the bitmap in place: each pixel the mean of the square of the given radius around it. */
	public static void blur(Bitmap bitmap, int rayon)
	{
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		int[] flou = new int[w * h];
		for (int y = 0; y < h; y++)
		{
			for (int x = 0; x < w; x++)
			{
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				for (int j = Math.max(0, y - rayon); j <= Math.min(h - 1, y + rayon); j++)
				{
					for (int i = Math.max(0, x - rayon); i <= Math.min(w - 1, x + rayon); i++, n++)
					{
						int c = pixels[j * w + i];
						a += c >>> 24;
						r += (c >> 16) & 0xFF;
						g += (c >> 8) & 0xFF;
						b += c & 0xFF;
					}
				}
				flou[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
			}
		}
		bitmap.setPixels(flou, 0, w, 0, 0, w, h);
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

	/** Draws a line of text whose top is at y, aligned on x. */
	public static void drawText(Canvas canvas, String text, int x, int y, Paint.Align align, Paint paint)
	{
		Paint.Align old = paint.getTextAlign();
		paint.setTextAlign(align);
		canvas.drawText(text, x, y - paint.ascent(), paint);
		paint.setTextAlign(old);
	}

	/** Draws a line of text turned a quarter left, read upwards: its top on x, aligned on y. */
	public static void drawRotatedText(Canvas canvas, String text, int x, int y, Paint.Align align, Paint paint)
	{
		canvas.save();
		canvas.rotate(-90, x, y);
		drawText(canvas, text, x, y, align, paint);
		canvas.restore();
	}

	/**
	 * Draws a line of text in a box, inside a margin; alignments 0 (left, top), 1 (centre) or
	 * 2 (right, bottom); cut at the box' edges when clip.
	 */
	public static void drawTextInBox(Canvas canvas, String text, android.graphics.Rect box, int margin, int hAlign, int vAlign, Paint paint, boolean clip)
	{
		float height = paint.descent() - paint.ascent();
		int x = hAlign == 0 ? box.left + margin : hAlign == 1 ? box.centerX() : box.right - margin;
		float y = vAlign == 0 ? box.top + margin : vAlign == 1 ? box.exactCenterY() - height / 2 : box.bottom - margin - height;
		canvas.save();
		if (clip)
			canvas.clipRect(box);
		drawText(canvas, text, x, Math.round(y), hAlign == 0 ? Paint.Align.LEFT : hAlign == 1 ? Paint.Align.CENTER : Paint.Align.RIGHT, paint);
		canvas.restore();
	}

	/** Tints the image in that colour (a monochrome icon). */
	public static void tint(Drawable drawable, int argb)
	{
		drawable.mutate().setTint(argb);
	}
}
