/*
 * Holds a WL decimal as an exact BigDecimal, starting at zero, and converts it to double, long or
 * text on demand. setValeur takes the source's getBigDecimal, and WDMonetaire overrides setValeur
 * to round to 6 places.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;

/** A WL decimal number, exact (no binary rounding). */
public class WDNumerique extends WDObjet implements app.types.ValueAccessor
{
	protected BigDecimal valeur = BigDecimal.ZERO;

	public WDNumerique()
	{
	}

	public WDNumerique(BigDecimal valeur)
	{
		this.valeur = valeur;
	}

	public WDNumerique(String valeur)
	{
		setValeur(valeur);
	}

	public WDNumerique(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public BigDecimal getBigDecimal()
	{
		return valeur;
	}

	@Override
	public double getDouble()
	{
		return valeur.doubleValue();
	}

	@Override
	public long getLong()
	{
		// longValue drops the fraction toward zero, so -2.7 gives -2.
		return valeur.longValue();
	}

	@Override
	public String getString()
	{
		// A zero of any scale, such as 0.000, is written "0". Otherwise trailing zeros go and no
		// exponent is used: 1.500 gives "1.5" and 1E+3 gives "1000".
		return valeur.signum() == 0 ? "0" : valeur.stripTrailingZeros().toPlainString();
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return 13;
	}

	@Override
	public Object getJSONValue()
	{
		return valeur;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		valeur = v.getBigDecimal();
	}

	@Override
	public void setValeur(BigDecimal v)
	{
		valeur = v;
	}
}
