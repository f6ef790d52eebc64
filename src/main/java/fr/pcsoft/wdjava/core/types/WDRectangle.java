/*
 * Holds a WL rectangle as four ints, set by the constructor and read by the getters. Assigning
 * another rectangle is the only way to change them afterwards.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A WL rectangle: X, Y, width and height. */
public class WDRectangle extends WDObjet
{
	private int x, y, largeur, hauteur;

	public WDRectangle(int x, int y, int largeur, int hauteur)
	{
		this.x = x;
		this.y = y;
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	public int getXCoord()
	{
		return x;
	}

	public int getYCoord()
	{
		return y;
	}

	public int getWidth()
	{
		return largeur;
	}

	public int getHeight()
	{
		return hauteur;
	}

	@Override
	public int getTypeVar()
	{
		return 151;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		// A source that checkType does not resolve to a rectangle goes to WDObjet.setValeur, which
		// cannot reach these private fields, so the four values stay as they were.
		WDRectangle r = v.checkType(WDRectangle.class);
		if (r == null)
		{
			super.setValeur(v);
			return;
		}
		x = r.x;
		y = r.y;
		largeur = r.largeur;
		hauteur = r.hauteur;
	}
}
