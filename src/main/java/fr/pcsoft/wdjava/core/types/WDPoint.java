/*
 * Holds a WL point as two ints. getProp gives X and Y as new WDEntier4 objects, so writing to
 * those results leaves the point unchanged.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A WL point: X and Y. */
public class WDPoint extends WDObjet
{
	private int x, y;

	public WDPoint(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	/** Moves the point. */
	public void set(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	public int getXCoord()
	{
		return x;
	}

	public int getYCoord()
	{
		return y;
	}

	@Override
	public WDObjet getProp(fr.pcsoft.wdjava.core.EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_X: return new WDEntier4(x);
			case PROP_Y: return new WDEntier4(y);
			default: return super.getProp(propriete);
		}
	}

	@Override
	public int getTypeVar()
	{
		return 150;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		// A source that checkType resolves to a point is copied coordinate by coordinate. Anything
		// else goes to WDObjet.setValeur, and x and y keep their values.
		WDPoint p = v.checkType(WDPoint.class);
		if (p == null)
		{
			super.setValeur(v);
			return;
		}
		x = p.x;
		y = p.y;
	}
}
