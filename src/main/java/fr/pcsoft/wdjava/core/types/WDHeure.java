package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.time.LocalTime;
import java.util.Calendar;

/**
 * A WL time, "HHMMSSmmm" as a text ("" when empty); a text with two digits after the seconds
 * gives hundredths. The parts read as texts: hours b2, minutes d2, seconds e2, milliseconds c2,
 * "AM"/"PM" a2.
 */
public class WDHeure extends WDObjet
{
	private int heure, minute, seconde, milli;
	private boolean vide = true;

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
		return vide ? null : LocalTime.of(heure, minute, seconde, milli * 1_000_000);
	}

	void setLocalTime(LocalTime t)
	{
		vide = t == null;
		if (t == null) return;
		heure = t.getHour();
		minute = t.getMinute();
		seconde = t.getSecond();
		milli = t.getNano() / 1_000_000;
	}

	@Override
	public String getString()
	{
		return vide ? "" : ecrire(heure, minute, seconde, milli);
	}

	@Override
	public int getTypeVar()
	{
		return 25;
	}

	@Override
	public boolean isHeure()
	{
		return true;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		if (v instanceof WDHeure) setLocalTime(((WDHeure) v).getLocalTime());
		else if (v instanceof WDDateHeure) setLocalTime(((WDDateHeure) v).getLocalTime());
		else setLocalTime(lire(v.getString()));
	}

	static String ecrire(int h, int m, int s, int ms)
	{
		return String.format("%02d%02d%02d%03d", h, m, s, ms);
	}

	/** "HHMM", "HHMMSS", "HHMMSSCC" or "HHMMSSmmm"; null for an empty text. */
	static LocalTime lire(String s)
	{
		s = s.trim();
		if (s.isEmpty()) return null;
		try
		{
			int h = Integer.parseInt(s.substring(0, 2)), m = Integer.parseInt(s.substring(2, 4));
			int sec = s.length() >= 6 ? Integer.parseInt(s.substring(4, 6)) : 0;
			int ms = s.length() >= 9 ? Integer.parseInt(s.substring(6, 9)) : s.length() >= 8 ? Integer.parseInt(s.substring(6, 8)) * 10 : 0;
			return LocalTime.of(h, m, sec, ms * 1_000_000);
		}
		catch (RuntimeException e)
		{
			WDErreurManager.declencherErreur("<" + s + "> n'est pas une heure valide (HHMMSSmmm).");
			return null;
		}
	}

	// ---- the parts, as the runtime pieces read and write them ----

	public String b2()
	{
		return String.format("%02d", heure);
	}

	public String d2()
	{
		return String.format("%02d", minute);
	}

	public String e2()
	{
		return String.format("%02d", seconde);
	}

	public String c2()
	{
		return String.format("%03d", milli);
	}

	public String a2()
	{
		return heure < 12 ? "AM" : "PM";
	}

	public void E2(int h)
	{
		heure = h;
		vide = false;
	}

	public void I2(int m)
	{
		minute = m;
		vide = false;
	}

	public void L2(int s)
	{
		seconde = s;
		vide = false;
	}

	public void G2(int ms)
	{
		milli = ms;
		vide = false;
	}

	/** The hour given on 12 (E2) read with its "AM" or "PM": 12 AM is 0, 1 PM is 13. */
	public void s2(String meridien)
	{
		if ("AM".equalsIgnoreCase(meridien) && heure == 12) heure = 0;
		else if ("PM".equalsIgnoreCase(meridien) && heure < 12) heure += 12;
	}

	/** Milliseconds since midnight. */
	public long f1()
	{
		return ((heure * 60L + minute) * 60 + seconde) * 1000 + milli;
	}

	/** Takes the time of the calendar. */
	public void p2(Calendar c)
	{
		E2(c.get(Calendar.HOUR_OF_DAY));
		I2(c.get(Calendar.MINUTE));
		L2(c.get(Calendar.SECOND));
		G2(c.get(Calendar.MILLISECOND));
	}

	/** Checks that the parts make a time of day (a value read from another type): a WL error otherwise. */
	public void l2()
	{
		if (!vide && (heure > 23 || minute > 59 || seconde > 59 || milli > 999)) WDErreurManager.declencherErreur("<" + getString() + "> n'est pas une heure valide.");
	}
}
