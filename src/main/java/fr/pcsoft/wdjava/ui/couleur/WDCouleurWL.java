package fr.pcsoft.wdjava.ui.couleur;

import app.color.ColorFactory;
import app.color.ColorUtils;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A WL Couleur value. It holds an ARGB colour and takes a WL colour code (as RGB gives), a palette
 * colour name or another colour.
 */
public class WDCouleurWL extends WDObjet
{
	/** The colour, ARGB; opaque black at first. */
	public int bc = 0xFF000000;

	@Override
	public void setValeur(WDObjet valeur)
	{
		bc = ColorFactory.fromObject(valeur).getArgb();
	}

	/** The WL colour code (blue, green, red from the high byte down). */
	@Override
	public int getInt()
	{
		return ColorUtils.bgrToRgb(bc);
	}
}
