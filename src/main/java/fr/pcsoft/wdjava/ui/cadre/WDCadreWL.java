package fr.pcsoft.wdjava.ui.cadre;

import app.color.ColorValue;
import app.color.StandardColor;
import app.style.Frame;
import app.style.RectBorder;
import fr.pcsoft.wdjava.core.WDObjet;

/** A WL frame value: a border of a colour and a width in pixels, drawn as a rectangle. */
public class WDCadreWL extends WDObjet
{
	public ColorValue couleur = StandardColor.BLACK;
	public int epaisseur = 1;

	public WDCadreWL()
	{
	}

	/** The WL value of a control's frame: its colour and its border width. */
	public WDCadreWL(Frame cadre, int uniteAffichage)
	{
		couleur = cadre.getColor();
		epaisseur = cadre.getBorderWidth();
	}

	/** The frame to draw in a target of that display unit (3: pixels); its width is in pixels. */
	public Frame w2(int uniteAffichage)
	{
		RectBorder cadre = new RectBorder(couleur, StandardColor.TRANSPARENT);
		cadre.setFlag(epaisseur);
		return cadre;
	}
}
