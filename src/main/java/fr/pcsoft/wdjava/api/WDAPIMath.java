package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

import java.math.BigDecimal;

import app.stats.NumberFormatter;

/** The WL math functions. */
public class WDAPIMath
{
	/** Arrondi: to the decimals given, halves away from 0 (2.5 gives 3, -2.5 gives -3). */
	public static WDObjet arrondi(WDObjet valeur, int decimales)
	{
		return NumberFormatter.roundToScale(valeur, decimales, BigDecimal.ROUND_HALF_UP);
	}
}
