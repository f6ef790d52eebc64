package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import app.stats.NumberFormatter;

/** The WL number functions. */
public class WDAPINum
{
	/** Max: the largest of the values (NumberFormatter's rule: texts compare as texts). */
	public static WDObjet max(WDObjet... valeurs)
	{
		return NumberFormatter.maximum(valeurs).getClone();
	}

	/** NumériqueVersChaîne: the number written by the format ("+d" gives "+3", "05.2f" "03.14"). */
	public static WDObjet numeriqueVersChaine(WDObjet valeur, WDObjet format)
	{
		return new WDChaineU(NumberFormatter.formatDoubleWithPattern(valeur.getDouble(), format.getString()).getString());
	}
}
