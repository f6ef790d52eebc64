package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A 2-byte WL integer: a value out of range keeps its low bytes, as a Java short. */
public class WDEntier2 extends WDEntier4
{
	public WDEntier2()
	{
	}

	public WDEntier2(String valeur)
	{
		setValeur(valeur);
	}

	public WDEntier2(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public int getTypeVar()
	{
		return 7;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		setValeur((int) v.getLong());
	}

	@Override
	public void setValeur(int v)
	{
		Yb = (short) v;
	}
}
