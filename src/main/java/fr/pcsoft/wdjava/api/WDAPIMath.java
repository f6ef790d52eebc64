package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDNumerique;

import java.math.RoundingMode;

/** The WL math functions. */
public class WDAPIMath
{
	/** Arrondi: to the decimals given, halves away from 0 (2.5 gives 3, -2.5 gives -3). */
	public static WDObjet arrondi(WDObjet valeur, int decimales)
	{
		return new WDNumerique(valeur.getBigDecimal().setScale(decimales, RoundingMode.HALF_UP));
	}
}
