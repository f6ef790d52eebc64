package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A 1-byte WL integer: a value out of range keeps its low bytes, as a Java byte. */
public class WDEntier1 extends WDEntier4
{
	public WDEntier1()
	{
	}

	public WDEntier1(String valeur)
	{
		setValeur(valeur);
	}

	public WDEntier1(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public int getTypeVar()
	{
		return 6;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		setValeur((int) v.getLong());
	}

	@Override
	public void setValeur(int v)
	{
		Yb = (byte) v;
	}
}
