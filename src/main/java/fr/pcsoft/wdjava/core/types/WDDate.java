package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * A WL date, "AAAAMMJJ" as a text ("" when empty). Its ..Jour, ..Mois and ..Annee properties
 * move the date: d..Jour -= 10 goes back over the month's start.
 */
public class WDDate extends WDObjet
{
	static final DateTimeFormatter FORMAT = DateTimeFormatter.BASIC_ISO_DATE;

	private LocalDate date;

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
		this.date = date;
	}

	public LocalDate getLocalDate()
	{
		return date;
	}

	public void setDate(LocalDate date)
	{
		this.date = date;
	}

	@Override
	public String getString()
	{
		return date == null ? "" : date.format(FORMAT);
	}

	@Override
	public int getTypeVar()
	{
		return 24;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		if (v instanceof WDDate) date = ((WDDate) v).date;
		else if (v instanceof WDDateHeure) date = ((WDDateHeure) v).getLocalDateTime() == null ? null : ((WDDateHeure) v).getLocalDateTime().toLocalDate();
		else date = lire(v.getString());
	}

	/** The date of the first 8 digits "AAAAMMJJ" of the text; null for an empty text. */
	static LocalDate lire(String s)
	{
		s = s.trim();
		if (s.isEmpty()) return null;
		try
		{
			return LocalDate.parse(s.substring(0, Math.min(8, s.length())), FORMAT);
		}
		catch (RuntimeException e)
		{
			WDErreurManager.declencherErreur("<" + s + "> n'est pas une date valide (AAAAMMJJ).");
			return null;
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		LocalDate d = date == null ? LocalDate.now() : date;
		switch (p)
		{
			case PROP_JOUR: return new WDEntier4(d.getDayOfMonth());
			case PROP_DATE: return new WDDate(d);
			default: return super.getProp(p);
		}
	}

	@Override
	public void setProp(EWDPropriete p, WDObjet v)
	{
		LocalDate d = date == null ? LocalDate.now() : date;
		switch (p)
		{
			case PROP_JOUR: date = d.withDayOfMonth(1).plusDays(v.getLong() - 1); break;
			default: super.setProp(p, v);
		}
	}

	/** d + n: n days later. */
	@Override
	public WDObjet opPlus(Object valeur)
	{
		WDObjet v = versWD(valeur);
		if (date == null || !v.isNumerique()) return super.opPlus(valeur);
		return new WDDate(date.plusDays(v.getLong()));
	}

	/** d - n: n days earlier. */
	@Override
	public WDObjet opMoins(Object valeur)
	{
		WDObjet v = versWD(valeur);
		if (date == null || !v.isNumerique()) return super.opMoins(valeur);
		return new WDDate(date.minusDays(v.getLong()));
	}

	@Override
	public boolean isDate()
	{
		return true;
	}
}
