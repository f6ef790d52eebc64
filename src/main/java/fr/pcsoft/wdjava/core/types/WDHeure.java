package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.time.LocalTime;

/** A WL time, "HHMMSSCC" as a text (CC: hundredths of a second). */
public class WDHeure extends WDObjet
{
	private LocalTime heure;

	public WDHeure()
	{
	}

	public WDHeure(String valeur)
	{
		setValeur(valeur);
	}

	public WDHeure(WDObjet valeur)
	{
		setValeur(valeur);
	}

	public LocalTime getLocalTime()
	{
		return heure;
	}

	@Override
	public String getString()
	{
		return heure == null ? "" : ecrire(heure);
	}

	@Override
	public int getTypeVar()
	{
		return 25;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		if (v instanceof WDHeure) heure = ((WDHeure) v).heure;
		else if (v instanceof WDDateHeure) heure = ((WDDateHeure) v).getLocalDateTime() == null ? null : ((WDDateHeure) v).getLocalDateTime().toLocalTime();
		else heure = lire(v.getString());
	}

	static String ecrire(LocalTime t)
	{
		return String.format("%02d%02d%02d%02d", t.getHour(), t.getMinute(), t.getSecond(), t.getNano() / 10_000_000);
	}

	/** "HHMM", "HHMMSS" or "HHMMSSCC"; null for an empty text. */
	static LocalTime lire(String s)
	{
		s = s.trim();
		if (s.isEmpty()) return null;
		try
		{
			int h = Integer.parseInt(s.substring(0, 2)), m = Integer.parseInt(s.substring(2, 4));
			int sec = s.length() >= 6 ? Integer.parseInt(s.substring(4, 6)) : 0;
			int cc = s.length() >= 8 ? Integer.parseInt(s.substring(6, 8)) : 0;
			return LocalTime.of(h, m, sec, cc * 10_000_000);
		}
		catch (RuntimeException e)
		{
			WDErreurManager.declencherErreur("<" + s + "> n'est pas une heure valide (HHMMSSCC).");
			return null;
		}
	}

	@Override
	public boolean isHeure()
	{
		return true;
	}
}
