package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The WL number functions. */
public class WDAPINum
{
	/** A NumériqueVersChaîne format: [+][0][width][.decimals]d|f|x|X|o|e|s. */
	private static final Pattern FORMAT = Pattern.compile("(\\+?)(0?)(\\d*)(?:\\.(\\d+))?([dfxXoes])");

	/** Max: the largest of the values. */
	public static WDObjet max(WDObjet... valeurs)
	{
		WDObjet max = valeurs[0];
		for (WDObjet v : valeurs)
		{
			if (v.opSup(max)) max = v;
		}
		return max.getClone();
	}

	/**
	 * NumériqueVersChaîne: the number written by the format ("+d" gives "+3", "05.2f" "03.14");
	 * a text that is no format writes the number as it is.
	 */
	public static WDObjet numeriqueVersChaine(WDObjet valeur, WDObjet format)
	{
		Matcher m = FORMAT.matcher(format.getString().trim());
		BigDecimal n = valeur.getBigDecimal();
		if (!m.matches()) return new WDChaineU(n.stripTrailingZeros().toPlainString());
		String drapeaux = m.group(1) + (m.group(3).isEmpty() ? "" : m.group(2)) + m.group(3);
		char type = m.group(5).charAt(0);
		switch (type)
		{
			case 'd':
				return new WDChaineU(String.format("%" + drapeaux + "d", n.setScale(0, RoundingMode.DOWN).toBigInteger()));
			case 'x': case 'X': case 'o':
				return new WDChaineU(String.format("%" + drapeaux + type, n.setScale(0, RoundingMode.DOWN).toBigInteger()));
			case 'e':
				return new WDChaineU(String.format("%" + drapeaux + (m.group(4) == null ? "" : "." + m.group(4)) + "e", n));
			case 's':
				return new WDChaineU(n.stripTrailingZeros().toPlainString());
			default:
				if (m.group(4) == null) return new WDChaineU((m.group(1).isEmpty() || n.signum() < 0 ? "" : "+") + n.stripTrailingZeros().toPlainString());
				return new WDChaineU(String.format("%" + drapeaux + "." + m.group(4) + "f", n.setScale(Integer.parseInt(m.group(4)), RoundingMode.HALF_UP)));
		}
	}
}
