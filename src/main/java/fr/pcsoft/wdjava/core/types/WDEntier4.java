/*
 * Holds a WL 4-byte integer in the public int Yb, which each getter converts from and each setter
 * writes to. WDEntier1 and WDEntier2 reuse this class by overriding setValeur(int) to narrow the
 * value first.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A 4-byte WL integer. Its value is the public field Yb, which callers read directly. */
public class WDEntier4 extends WDObjet implements app.types.ValueAccessor
{
	public int Yb;

	public WDEntier4()
	{
	}

	public WDEntier4(int valeur)
	{
		Yb = valeur;
	}

	public WDEntier4(long valeur)
	{
		// Keeps the low 32 bits, so 4294967297L gives 1.
		Yb = (int) valeur;
	}

	public WDEntier4(String valeur)
	{
		setValeur(valeur);
	}

	public WDEntier4(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public int getInt()
	{
		return Yb;
	}

	@Override
	public long getLong()
	{
		return Yb;
	}

	@Override
	public double getDouble()
	{
		return Yb;
	}

	@Override
	public String getString()
	{
		return Integer.toString(Yb);
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return 8;
	}

	@Override
	public Object getJSONValue()
	{
		return Yb;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		// Reads the source as a long and keeps its low 32 bits, so an 8-byte value out of range
		// wraps.
		Yb = (int) v.getLong();
	}

	@Override
	public void setValeur(int v)
	{
		Yb = v;
	}
}
