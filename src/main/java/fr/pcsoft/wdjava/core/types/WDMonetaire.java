/*
 * Stores a WL currency in the inherited BigDecimal, and forces each value given to setValeur to 6
 * decimal places.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** A WL currency: a decimal kept to 6 places. */
public class WDMonetaire extends WDNumerique
{
	public WDMonetaire()
	{
	}

	public WDMonetaire(String valeur)
	{
		setValeur(valeur);
	}

	public WDMonetaire(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public int getTypeVar()
	{
		return 10;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		setValeur(v.getBigDecimal());
	}

	@Override
	public void setValeur(BigDecimal v)
	{
		// Rounds half up, so 1.2345675 becomes 1.234568 and 2 becomes 2.000000; getString strips
		// these zeros back to "2".
		valeur = v.setScale(6, RoundingMode.HALF_UP);
	}
}
