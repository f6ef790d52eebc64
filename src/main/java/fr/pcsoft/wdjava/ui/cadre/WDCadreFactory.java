package fr.pcsoft.wdjava.ui.cadre;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import app.color.Color2;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;
import fr.pcsoft.wdjava.ui.style.degrade.WDDegradeFactory;

/**
 * The frames of the generated code, as the drawables the controls show behind them: a plain
 * frame (border colour, background, corner radii, border width), a frame with a border per side,
 * or an image frame.
 */
public class WDCadreFactory
{
	/** A plain frame: type, border colour, second border colour, background, radii, style, width. */
	public static Drawable creerCadre_GEN(int type, Color2 bord, Color2 bord2, Color2 fond, double rayonX, double rayonY, int style, int epaisseur, int options, Object ombre)
	{
		GradientDrawable cadre = new GradientDrawable();
		remplir(cadre, fond);
		bordure(cadre, bord, epaisseur);
		cadre.setCornerRadius((float) Math.max(rayonX, rayonY) * densite());
		return cadre;
	}

	public static Drawable creerCadre_GEN(int type, Color2 bord, Color2 bord2, Color2 fond, int rayonX, int rayonY, int style, int epaisseur, int options, Object ombre)
	{
		return creerCadre_GEN(type, bord, bord2, fond, (double) rayonX, (double) rayonY, style, epaisseur, options, ombre);
	}

	/** A plain frame whose background is a gradient. */
	public static Drawable creerCadre_GEN(int type, Color2 bord, Color2 bord2, IWDDegrade degrade, double rayonX, double rayonY, int style, int epaisseur, int options, Object ombre)
	{
		GradientDrawable cadre = new GradientDrawable();
		if (degrade instanceof WDDegradeFactory.Degrade)
		{
			WDDegradeFactory.Degrade d = (WDDegradeFactory.Degrade) degrade;
			cadre.setOrientation(d.getOrientation());
			cadre.setColors(d.couleurs);
		}
		bordure(cadre, bord, epaisseur);
		cadre.setCornerRadius((float) Math.max(rayonX, rayonY) * densite());
		return cadre;
	}

	/**
	 * A frame with a border per side: background, then colour, style and width of the left, top,
	 * right and bottom borders, and the radii of the four corners (x, y each).
	 */
	public static Drawable creerCadre_GEN(Color2 fond, Object[] bords, int[] rayons, int options, Object ombre)
	{
		GradientDrawable cadre = new GradientDrawable();
		remplir(cadre, fond);
		for (int i = 0; i + 2 < bords.length; i += 3)
		{
			if (bords[i] instanceof Color2 && ((Integer) bords[i + 2]) > 0)
			{
				bordure(cadre, (Color2) bords[i], (Integer) bords[i + 2]);
				break;
			}
		}
		float[] r = new float[8];
		for (int i = 0; i < 8 && i < rayons.length; i++)
		{
			r[i] = rayons[i] * densite();
		}
		cadre.setCornerRadii(r);
		return cadre;
	}

	/** An image frame: the image (by its path), its nine parts and margins, and a colour. */
	public static Drawable creerCadre_GEN(String image, int[] parties, int[] marges, Color2 couleur, int mode, int options, Object ombre)
	{
		Drawable d = image.isEmpty() ? null : WDChampImage.chargerImage(image);
		if (d != null)
		{
			return d;
		}
		GradientDrawable cadre = new GradientDrawable();
		remplir(cadre, couleur);
		return cadre;
	}

	private static void remplir(GradientDrawable cadre, Color2 fond)
	{
		cadre.setColor(fond == null || fond.isTransparent() ? 0 : fond.getArgb());
	}

	private static void bordure(GradientDrawable cadre, Color2 bord, int epaisseur)
	{
		if (bord != null && !bord.isTransparent() && epaisseur > 0)
		{
			cadre.setStroke(Math.max(1, Math.round(epaisseur * densite())), bord.getArgb());
		}
	}

	private static float densite()
	{
		return android.content.res.Resources.getSystem().getDisplayMetrics().density;
	}
}
