package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.Calendar;
import java.util.Locale;

/**
 * A WL date, "AAAAMMJJ" as a text ("" when empty). Its ..Jour property moves the date:
 * d..Jour -= 10 goes back over the month's start. The parts are also read as texts: year Z1,
 * month b2, day a2, names of the day (f2, short e2) and of the month (g2, short h2).
 */
public class WDDate extends WDObjet
{
	private int annee, mois, jour;

	public WDDate()
	{
	}

	public WDDate(String valeur)
	{
		setValeur(valeur);
	}

	public WDDate(WDObjet valeur)
	{
		setValeur(valeur);
	}

	public WDDate(LocalDate date)
	{
		setDate(date);
	}

	/** The date, null when empty; a WL error when its parts make no date. */
	public LocalDate getLocalDate()
	{
		if (annee == 0 && mois == 0 && jour == 0) return null;
		try
		{
			return LocalDate.of(annee, mois, jour);
		}
		catch (DateTimeException e)
		{
			WDErreurManager.declencherErreur("<" + getString() + "> n'est pas une date valide.");
			return null;
		}
	}

	public void setDate(LocalDate d)
	{
		annee = d == null ? 0 : d.getYear();
		mois = d == null ? 0 : d.getMonthValue();
		jour = d == null ? 0 : d.getDayOfMonth();
	}

	@Override
	public String getString()
	{
		return annee == 0 && mois == 0 && jour == 0 ? "" : String.format("%04d%02d%02d", annee, mois, jour);
	}

	@Override
	public int getTypeVar()
	{
		return 24;
	}

	@Override
	public boolean isDate()
	{
		return true;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		if (v instanceof WDDate)
		{
			WDDate d = (WDDate) v;
			annee = d.annee;
			mois = d.mois;
			jour = d.jour;
		}
		else if (v instanceof WDDateHeure)
		{
			WDDateHeure d = (WDDateHeure) v;
			annee = d.Yb;
			mois = d.Zb;
			jour = d.ac;
		}
		else lire(v.getString());
	}

	/** "AAAAMMJJ" (what follows is ignored); "" empties the date. */
	private void lire(String s)
	{
		s = s.trim();
		if (s.isEmpty())
		{
			annee = mois = jour = 0;
			return;
		}
		if (s.length() < 8 || !s.substring(0, 8).chars().allMatch(Character::isDigit)) WDErreurManager.declencherErreur("<" + s + "> n'est pas une date valide (AAAAMMJJ).");
		annee = Integer.parseInt(s.substring(0, 4));
		mois = Integer.parseInt(s.substring(4, 6));
		jour = Integer.parseInt(s.substring(6, 8));
	}

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		switch (p)
		{
			case PROP_JOUR: return new WDEntier4(jour);
			case PROP_DATE: return new WDDate(getLocalDate());
			default: return super.getProp(p);
		}
	}

	@Override
	public void setProp(EWDPropriete p, WDObjet v)
	{
		switch (p)
		{
			case PROP_JOUR:
				LocalDate d = getLocalDate();
				setDate((d == null ? LocalDate.now() : d).withDayOfMonth(1).plusDays(v.getLong() - 1));
				break;
			default: super.setProp(p, v);
		}
	}

	/** d + n: n days later. */
	@Override
	public WDObjet opPlus(Object valeur)
	{
		WDObjet v = versWD(valeur);
		LocalDate d = getLocalDate();
		if (d == null || !v.isNumerique()) return super.opPlus(valeur);
		return new WDDate(d.plusDays(v.getLong()));
	}

	/** d - n: n days earlier. */
	@Override
	public WDObjet opMoins(Object valeur)
	{
		WDObjet v = versWD(valeur);
		LocalDate d = getLocalDate();
		if (d == null || !v.isNumerique()) return super.opMoins(valeur);
		return new WDDate(d.minusDays(v.getLong()));
	}

	// ---- the parts, as the runtime pieces read and write them ----

	public String Z1()
	{
		return String.format("%04d", annee);
	}

	public String b2()
	{
		return String.format("%02d", mois);
	}

	public String a2()
	{
		return String.format("%02d", jour);
	}

	public String f2()
	{
		return getLocalDate().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.getDefault());
	}

	public String e2()
	{
		return getLocalDate().getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault());
	}

	public String g2()
	{
		return getLocalDate().getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault());
	}

	public String h2()
	{
		return getLocalDate().getMonth().getDisplayName(TextStyle.SHORT, Locale.getDefault());
	}

	public void G2(int annee)
	{
		this.annee = annee;
	}

	public void K2(int mois)
	{
		this.mois = mois;
	}

	public void I2(int jour)
	{
		this.jour = jour;
	}

	/** The number of the day, 1 for 1 January 1800. */
	public int o2()
	{
		return (int) java.time.temporal.ChronoUnit.DAYS.between(LocalDate.of(1800, 1, 1), getLocalDate()) + 1;
	}

	/** Milliseconds since 1970 of the day's start, in the device's time zone. */
	public long f1()
	{
		return getLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}

	/** Takes the date of the calendar. */
	public void r2(Calendar c)
	{
		annee = c.get(Calendar.YEAR);
		mois = c.get(Calendar.MONTH) + 1;
		jour = c.get(Calendar.DAY_OF_MONTH);
	}

	/** Checks that the parts make a date (a value read from another type): a WL error otherwise; the flag is the caller's format option. */
	public void u2(boolean optionFormat)
	{
		getLocalDate();
	}
}
