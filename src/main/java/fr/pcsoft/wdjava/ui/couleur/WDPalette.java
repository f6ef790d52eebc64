package fr.pcsoft.wdjava.ui.couleur;

import app.color.NamedColor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A WL palette: the colours that a colour name is looked up in (see app.color.ColorCache).
 */
public class WDPalette extends element.ElementBase
{
	private final Map<String, NamedColor> couleurs = new LinkedHashMap<>();

	public WDPalette()
	{
	}

	/** The palette of these ARGB colours, each named by its rank from 1; an empty one for null. */
	public WDPalette(int[] argb)
	{
		for (int i = 0; argb != null && i < argb.length; i++)
		{
			String nom = Integer.toString(i + 1);
			couleurs.put(nom, new NamedColor(nom, argb[i]));
		}
	}

	@Override
	public int getElementType()
	{
		return 111;
	}

	/** Its colours are its one element property. */
	@Override
	public int getPropertyIndex(fr.pcsoft.wdjava.core.EWDPropriete propriete)
	{
		if (propriete != fr.pcsoft.wdjava.core.EWDPropriete.PROP_COULEUR) fr.pcsoft.wdjava.core.erreur.WDErreurManager.proprieteNonSupportee(propriete);
		return 0;
	}

	@Override
	public PropertyAccessor[] getPropertyAccessors()
	{
		return new PropertyAccessor[] {new PaletteColorDescriptor(this)};
	}

	/** Its colour of that name, as a WL colour. */
	@Override
	public fr.pcsoft.wdjava.core.WDObjet getPropertyElement(int index, String nom)
	{
		WDCouleurWL couleur = couleurs.containsKey(nom) ? new WDCouleurWL() : null;
		if (couleur != null) couleur.bc = couleurs.get(nom).getArgb();
		return couleur;
	}

	/** The colour of that name; IllegalArgumentException when the palette has none. */
	public NamedColor y2(String nom)
	{
		NamedColor couleur = couleurs.get(nom);
		if (couleur == null)
		{
			throw new IllegalArgumentException("La couleur <" + nom + "> n'existe pas dans la palette.");
		}
		return couleur;
	}
}
