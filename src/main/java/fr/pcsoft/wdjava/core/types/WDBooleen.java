/*
 * Holds one boolean from which every reading is derived: 1 or 0 as a number (getDouble goes
 * through getLong) and "1" or "0" as a text, while a WDObjet source is read through its own
 * getBoolean.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A WL boolean: 1 or 0 as a number or a text. */
public class WDBooleen extends WDObjet
{
	private boolean valeur;

	public WDBooleen()
	{
	}

	public WDBooleen(boolean valeur)
	{
		this.valeur = valeur;
	}

	public WDBooleen(String valeur)
	{
		setValeur(valeur);
	}

	public WDBooleen(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public boolean getBoolean()
	{
		return valeur;
	}

	@Override
	public long getLong()
	{
		return valeur ? 1 : 0;
	}

	@Override
	public double getDouble()
	{
		return getLong();
	}

	@Override
	public String getString()
	{
		return valeur ? "1" : "0";
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return 1;
	}

	@Override
	public Object getJSONValue()
	{
		return valeur;
	}

	@Override
	public void setJSONValue(String v)
	{
		// Boolean.parseBoolean is true only for "true" in any case, so " TRUE " gives true while
		// "1" gives false.
		valeur = Boolean.parseBoolean(v.trim());
	}

	@Override
	public void setValeur(WDObjet v)
	{
		valeur = v.getBoolean();
	}

	@Override
	public void setValeur(boolean v)
	{
		valeur = v;
	}
}
