/*
 * Holds a WL real as a double. getLong truncates it, getBigDecimal and getString go through its
 * shortest decimal text, and setValeur takes the source's getDouble.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;

/** A WL real (8 bytes). As a text it has no useless zeros: 2.50 gives "2.5", 3.0 gives "3". */
public class WDReel extends WDObjet implements app.types.ValueAccessor
{
	private double valeur;

	public WDReel()
	{
	}

	public WDReel(double valeur)
	{
		this.valeur = valeur;
	}

	public WDReel(String valeur)
	{
		setValeur(valeur);
	}

	public WDReel(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public double getDouble()
	{
		return valeur;
	}

	@Override
	public long getLong()
	{
		// The cast drops the fraction toward zero (-2.7 gives -2), clamps values beyond the long
		// range, and gives 0 for NaN.
		return (long) valeur;
	}

	@Override
	public BigDecimal getBigDecimal()
	{
		// valueOf goes through Double.toString, so 0.1 gives exactly 0.1 rather than the longer
		// binary expansion of that double.
		return BigDecimal.valueOf(valeur);
	}

	@Override
	public String getString()
	{
		// NaN and the infinities have no BigDecimal form, so they are written as "NaN" or
		// "Infinity".
		if (Double.isNaN(valeur) || Double.isInfinite(valeur)) return Double.toString(valeur);
		// Plain form avoids an exponent: 1E20 gives "100000000000000000000".
		return BigDecimal.valueOf(valeur).stripTrailingZeros().toPlainString();
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return 12;
	}

	@Override
	public Object getJSONValue()
	{
		return valeur;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		valeur = v.getDouble();
	}

	@Override
	public void setValeur(double v)
	{
		valeur = v;
	}
}
