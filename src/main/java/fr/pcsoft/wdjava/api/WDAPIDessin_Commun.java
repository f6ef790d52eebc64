package fr.pcsoft.wdjava.api;

import app.color.ColorUtils;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/** The WL drawing functions common to the platforms, on app.color. */
public class WDAPIDessin_Commun
{
	/** RVB: the WL colour of the red, green and blue levels (red in the low byte). */
	public static WDObjet rvb(int rouge, int vert, int bleu)
	{
		return new WDEntier4(ColorUtils.bgrToRgb(ColorUtils.packArgb(rouge, vert, bleu, 0)));
	}
}
