/*
 * Holds a WL 8-byte integer in a private long and converts it to double, text or JSON on demand.
 * setValeur takes the source's getLong, so a WDReel of 2.9 arrives as 2.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** An 8-byte WL integer. */
public class WDEntier8 extends WDObjet implements app.types.ValueAccessor
{
	private long valeur;

	public WDEntier8()
	{
	}

	public WDEntier8(long valeur)
	{
		this.valeur = valeur;
	}

	public WDEntier8(String valeur)
	{
		setValeur(valeur);
	}

	public WDEntier8(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public long getLong()
	{
		return valeur;
	}

	@Override
	public double getDouble()
	{
		// Past 2^53 a double loses precision: 9007199254740993 reads as 9007199254740992.
		return valeur;
	}

	@Override
	public String getString()
	{
		return Long.toString(valeur);
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return 9;
	}

	@Override
	public Object getJSONValue()
	{
		return valeur;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		valeur = v.getLong();
	}

	@Override
	public void setValeur(long v)
	{
		valeur = v;
	}
}
