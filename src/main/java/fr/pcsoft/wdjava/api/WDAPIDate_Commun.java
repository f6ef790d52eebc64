package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.time.format.TextStyle;
import java.util.Locale;

/** The WL date functions common to the platforms. Dates are "AAAAMMJJ", date-times "AAAAMMJJHHMMSSCC". */
public class WDAPIDate_Commun
{
	private static final DateTimeFormatter STRICT = DateTimeFormatter.ofPattern("uuuuMMdd").withResolverStyle(ResolverStyle.STRICT);

	public static WDObjet dateSys()
	{
		return new WDDate(LocalDate.now());
	}

	public static WDObjet dateDuJour()
	{
		return dateSys();
	}

	public static WDObjet anneeEnCours()
	{
		return new WDEntier4(LocalDate.now().getYear());
	}

	/** DateValide: the value writes a date that exists. */
	public static WDObjet dateValide(WDObjet valeur)
	{
		return new WDBooleen(lire(valeur) != null);
	}

	/** DateVersJour: 1 for Monday to 7 for Sunday. */
	public static WDObjet dateVersJour(WDObjet valeur)
	{
		LocalDate d = lire(valeur);
		return new WDEntier4(d == null ? 0 : d.getDayOfWeek().getValue());
	}

	/** DateDifférence: the days from the first date to the second one. */
	public static WDObjet dateDifference(WDObjet debut, WDObjet fin)
	{
		LocalDate d = lire(debut), f = lire(fin);
		return new WDEntier4(d == null || f == null ? 0 : f.toEpochDay() - d.toEpochDay());
	}

	/** DateHeureUTCVersLocale: the UTC date-time in the device's time zone. */
	public static WDObjet DateHeureUTCVersLocale(WDObjet valeur)
	{
		LocalDateTime utc = new WDDateHeure(valeur).getLocalDateTime();
		if (utc == null) return new WDDateHeure();
		return new WDDateHeure(utc.atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime());
	}

	/**
	 * DateVersChaîne: the date written by the format; AAAA, AA the year, MMMM, MMM, MM, M the month,
	 * JJJJ, JJJ the day's name, JJ, J the day, HH, mm, SS the time.
	 */
	public static WDObjet dateVersChaine(WDObjet valeur, String format)
	{
		LocalDateTime t = valeur instanceof WDDateHeure ? ((WDDateHeure) valeur).getLocalDateTime() : null;
		if (t == null)
		{
			LocalDate d = lire(valeur);
			if (d == null) return new WDChaineU("");
			t = d.atStartOfDay();
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < format.length(); )
		{
			char c = format.charAt(i);
			int n = 1;
			while (i + n < format.length() && (format.charAt(i + n) == c || c == 'J' && format.charAt(i + n) == 'j')) n++;
			sb.append(champ(t, c, n, format.substring(i, i + n)));
			i += n;
		}
		return new WDChaineU(sb.toString());
	}

	private static String champ(LocalDateTime t, char c, int n, String texte)
	{
		switch (c)
		{
			case 'A': return n >= 4 ? String.format("%04d", t.getYear()) : String.format("%02d", t.getYear() % 100);
			case 'M': return n >= 4 ? nom(t.getMonth().getDisplayName(TextStyle.FULL, Locale.FRENCH)) : n == 3 ? nom(t.getMonth().getDisplayName(TextStyle.SHORT, Locale.FRENCH)) : String.format(n == 2 ? "%02d" : "%d", t.getMonthValue());
			case 'J': return n >= 4 ? nom(t.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.FRENCH)) : n == 3 ? nom(t.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.FRENCH)) : String.format(n == 2 ? "%02d" : "%d", t.getDayOfMonth());
			case 'H': return String.format("%02d", t.getHour());
			case 'm': return String.format("%02d", t.getMinute());
			case 'S': return String.format("%02d", t.getSecond());
			default: return texte;
		}
	}

	private static String nom(String s)
	{
		return s.substring(0, 1).toUpperCase(Locale.FRENCH) + s.substring(1);
	}

	/** The date the value writes, null when none exists. */
	static LocalDate lire(WDObjet valeur)
	{
		if (valeur instanceof WDDate) return ((WDDate) valeur).getLocalDate();
		if (valeur instanceof WDDateHeure) return ((WDDateHeure) valeur).getLocalDateTime() == null ? null : ((WDDateHeure) valeur).getLocalDateTime().toLocalDate();
		String s = valeur.getString().trim();
		if (s.length() < 8) return null;
		try
		{
			return LocalDate.parse(s.substring(0, 8), STRICT);
		}
		catch (RuntimeException e)
		{
			return null;
		}
	}
}
