package fr.pcsoft.wdjava.ui.couleur;

import app.color.NamedColor;
import element.ElementBase;
import fr.pcsoft.wdjava.core.EWDPropriete;

/** A palette of colours: its colours (ARGB), each found by its number in the palette (from 1). */
public class WDPalette extends ElementBase
{
	private final int[] couleurs;

	public WDPalette()
	{
		this(new int[0]);
	}

	public WDPalette(int[] couleurs)
	{
		this.couleurs = couleurs == null ? new int[0] : couleurs.clone();
	}

	/** The colour of that name (its number), or IllegalArgumentException when there is none. */
	public NamedColor y2(String nom)
	{
		try
		{
			int n = Integer.parseInt(nom.trim());
			if (n >= 1 && n <= couleurs.length)
			{
				return new NamedColor(nom, couleurs[n - 1]);
			}
		}
		catch (NumberFormatException e)
		{
			// not a number: no such colour
		}
		throw new IllegalArgumentException("La palette n'a pas de couleur <" + nom + ">.");
	}

	public int e2(EWDPropriete propriete)
	{
		return getPropertyIndex(propriete);
	}

	@Override
	public int getElementType()
	{
		return 111;
	}

	@Override
	public int getPropertyIndex(EWDPropriete propriete)
	{
		return -1;
	}
}
