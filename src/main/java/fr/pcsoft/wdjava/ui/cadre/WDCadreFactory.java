package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.drawable.Drawable;

import app.color.ColorValue;
import app.style.BaseFrame;
import app.style.BorderDrawable;
import app.style.ImageFrame;
import app.style.PaintedStyle;
import app.style.RectBorder;
import app.style.ShapeFrame;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

/**
 * The frames of the generated code (app.style), as the drawables the controls show behind them:
 * a plain frame (type 1 a rectangle, the others rounded by their radii) of a border colour and
 * width on a background colour or gradient, a frame with a border per side, or an image frame.
 */
public class WDCadreFactory
{
	/** A plain frame: type, border colour, second border colour, background, radii, style, width. */
	public static Drawable creerCadre_GEN(int type, ColorValue bord, ColorValue bord2, ColorValue fond, double rayonX, double rayonY, int style, int epaisseur, int options, Object ombre)
	{
		return trait(type == 1 ? new RectBorder(bord, fond) : new ShapeFrame(bord, fond, px(rayonX), px(rayonY), true), epaisseur);
	}

	public static Drawable creerCadre_GEN(int type, ColorValue bord, ColorValue bord2, ColorValue fond, int rayonX, int rayonY, int style, int epaisseur, int options, Object ombre)
	{
		return creerCadre_GEN(type, bord, bord2, fond, (double) rayonX, (double) rayonY, style, epaisseur, options, ombre);
	}

	/** A plain frame whose background is a gradient. */
	public static Drawable creerCadre_GEN(int type, ColorValue bord, ColorValue bord2, IWDDegrade degrade, double rayonX, double rayonY, int style, int epaisseur, int options, Object ombre)
	{
		return trait(type == 1 ? new RectBorder(bord, degrade) : new ShapeFrame(bord, degrade, px(rayonX), px(rayonY), true), epaisseur);
	}

	/**
	 * A frame with a border per side: background, then colour and widths of each side (BorderDrawable's
	 * order), and the radii of the four corners (x, y each).
	 */
	public static Drawable creerCadre_GEN(ColorValue fond, Object[] bords, int[] rayons, int options, Object ombre)
	{
		Object[] b = bords.clone();
		for (int i = 0; i < b.length; i++)
		{
			if (b[i] instanceof Integer)
			{
				b[i] = px((Integer) b[i]);
			}
		}
		int[] r = new int[8];
		for (int i = 0; i < 8 && i < rayons.length; i++)
		{
			r[i] = px(rayons[i]);
		}
		return new BorderDrawable(fond, b, r).getOrCreateDrawable(true);
	}

	/** An image frame: the image (by its path, see WDChampImage.chargerImage), its nine parts and margins, and a colour. */
	public static Drawable creerCadre_GEN(String image, int[] parties, int[] marges, ColorValue couleur, int mode, int options, Object ombre)
	{
		ImageFrame cadre = new ImageFrame(image, couleur, 1, null);
		cadre.drawable = image.isEmpty() ? null : WDChampImage.chargerImage(image);
		return cadre.getOrCreateDrawable(true);
	}

	private static Drawable trait(PaintedStyle cadre, int epaisseur)
	{
		cadre.setFlag(epaisseur > 0 ? Math.max(1, px(epaisseur)) : 0);
		return cadre.getOrCreateDrawable(true);
	}

	private static int px(double taille)
	{
		return (int) Math.round(taille * android.content.res.Resources.getSystem().getDisplayMetrics().density);
	}
}
