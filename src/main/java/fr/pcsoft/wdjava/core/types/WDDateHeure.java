package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Calendar;

/**
 * A WL date-time, "AAAAMMJJHHMMSSmmm" as a text ("" when empty). Year, month and day are the
 * public fields Yb, Zb and ac, which callers read directly.
 */
public class WDDateHeure extends WDObjet
{
	public int Yb, Zb, ac;
	private int heure, minute, seconde, milli;

	public WDDateHeure()
	{
	}

	public WDDateHeure(String valeur)
	{
		setValeur(valeur);
	}

	public WDDateHeure(WDObjet valeur)
	{
		setValeur(valeur);
	}

	public WDDateHeure(LocalDateTime dateHeure)
	{
		setLocalDateTime(dateHeure);
	}

	private boolean estVide()
	{
		return Yb == 0 && Zb == 0 && ac == 0;
	}

	/** The date-time, null when empty; a WL error when its parts make none. */
	public LocalDateTime getLocalDateTime()
	{
		if (estVide()) return null;
		try
		{
			return LocalDateTime.of(Yb, Zb, ac, heure, minute, seconde, milli * 1_000_000);
		}
		catch (DateTimeException e)
		{
			WDErreurManager.declencherErreur("<" + getString() + "> n'est pas une date-heure valide.");
			return null;
		}
	}

	public LocalTime getLocalTime()
	{
		LocalDateTime d = getLocalDateTime();
		return d == null ? null : d.toLocalTime();
	}

	public void setLocalDateTime(LocalDateTime d)
	{
		Yb = d == null ? 0 : d.getYear();
		Zb = d == null ? 0 : d.getMonthValue();
		ac = d == null ? 0 : d.getDayOfMonth();
		heure = d == null ? 0 : d.getHour();
		minute = d == null ? 0 : d.getMinute();
		seconde = d == null ? 0 : d.getSecond();
		milli = d == null ? 0 : d.getNano() / 1_000_000;
	}

	@Override
	public String getString()
	{
		return estVide() ? "" : String.format("%04d%02d%02d", Yb, Zb, ac) + WDHeure.ecrire(heure, minute, seconde, milli);
	}

	@Override
	public int getTypeVar()
	{
		return 26;
	}

	/** "AAAAMMJJ" then the time as WDHeure reads it (midnight when absent). */
	@Override
	public void setValeur(WDObjet v)
	{
		if (v instanceof WDDateHeure)
		{
			setLocalDateTime(((WDDateHeure) v).getLocalDateTime());
			return;
		}
		if (v instanceof WDDate)
		{
			LocalDate d = ((WDDate) v).getLocalDate();
			setLocalDateTime(d == null ? null : d.atStartOfDay());
			return;
		}
		String s = v.getString().trim();
		LocalDate d = new WDDate(s).getLocalDate();
		LocalTime t = s.length() > 8 ? WDHeure.lire(s.substring(8)) : null;
		setLocalDateTime(d == null ? null : d.atTime(t == null ? LocalTime.MIDNIGHT : t));
	}

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		switch (p)
		{
			case PROP_JOUR: return new WDEntier4(ac);
			case PROP_DATE:
				LocalDateTime d = getLocalDateTime();
				return d == null ? new WDDate("") : new WDDate(d.toLocalDate());
			default: return super.getProp(p);
		}
	}

	@Override
	public void setProp(EWDPropriete p, WDObjet v)
	{
		switch (p)
		{
			case PROP_JOUR:
				LocalDateTime d = getLocalDateTime();
				setLocalDateTime((d == null ? LocalDateTime.now() : d).withDayOfMonth(1).plusDays(v.getLong() - 1));
				break;
			default: super.setProp(p, v);
		}
	}

	// ---- as the runtime pieces read it ----

	/** Day of the month. */
	public int D2()
	{
		return ac;
	}

	/** Day of the week, 1 Monday to 7 Sunday. */
	public int F2()
	{
		return getLocalDateTime().getDayOfWeek().getValue();
	}

	/** Whether it holds a valid date-time. */
	public boolean p2()
	{
		if (estVide()) return false;
		try
		{
			LocalDateTime.of(Yb, Zb, ac, heure, minute, seconde, milli * 1_000_000);
			return true;
		}
		catch (DateTimeException e)
		{
			return false;
		}
	}

	/** This minus autre, in milliseconds: positive when this one is later. */
	public double U1(WDDateHeure autre)
	{
		return java.time.Duration.between(autre.getLocalDateTime(), getLocalDateTime()).toMillis();
	}

	/** Milliseconds since 1970, in the device's time zone. */
	public long f1()
	{
		return getLocalDateTime().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	/** Takes the date and time of the calendar. */
	public void R2(Calendar c)
	{
		Yb = c.get(Calendar.YEAR);
		Zb = c.get(Calendar.MONTH) + 1;
		ac = c.get(Calendar.DAY_OF_MONTH);
		heure = c.get(Calendar.HOUR_OF_DAY);
		minute = c.get(Calendar.MINUTE);
		seconde = c.get(Calendar.SECOND);
		milli = c.get(Calendar.MILLISECOND);
	}

	/** Checks that the parts make a date-time (a value read from another type): a WL error otherwise; the flag is the caller's format option. */
	public void P2(boolean optionFormat)
	{
		getLocalDateTime();
	}
}
