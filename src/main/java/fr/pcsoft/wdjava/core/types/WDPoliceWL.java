/*
 * Holds a WL font's name, size, unit, four style flags and two spacings. A new font has an empty
 * name, size 10, and every other field zero or false. The getters only read the fields; setValeur
 * copies all of them from another font.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A WL font: name, size in its unit, styles and spacings. A new one is the default font. */
public class WDPoliceWL extends WDObjet
{
	private String nom = "";
	private float taille = 10;
	private int unite;
	private boolean gras, italique, souligne, barre;
	private float interligne, espacement;

	public String getName()
	{
		return nom;
	}

	public float getSize()
	{
		return taille;
	}

	public int getUnit()
	{
		return unite;
	}

	public boolean isBold()
	{
		return gras;
	}

	public boolean isItalic()
	{
		return italique;
	}

	public boolean isUnderline()
	{
		return souligne;
	}

	public boolean isStrikeThrough()
	{
		return barre;
	}

	public float getLineSpacing()
	{
		return interligne;
	}

	public float getLetterSpacing()
	{
		return espacement;
	}

	@Override
	public int getTypeVar()
	{
		return 65;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		// A source that is not a font goes to WDObjet.setValeur and leaves every field as it was.
		// A font source replaces all nine fields, so a field added to the class must also be
		// copied here, or it keeps its old value on assignment.
		WDPoliceWL p = v.checkType(WDPoliceWL.class);
		if (p == null)
		{
			super.setValeur(v);
			return;
		}
		nom = p.nom;
		taille = p.taille;
		unite = p.unite;
		gras = p.gras;
		italique = p.italique;
		souligne = p.souligne;
		barre = p.barre;
		interligne = p.interligne;
		espacement = p.espacement;
	}
}
