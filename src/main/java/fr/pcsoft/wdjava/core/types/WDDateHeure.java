package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

/** A WL date-time, "AAAAMMJJHHMMSSCC" as a text. */
public class WDDateHeure extends WDObjet
{
	private LocalDateTime dateHeure;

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
		this.dateHeure = dateHeure;
	}

	public LocalDateTime getLocalDateTime()
	{
		return dateHeure;
	}

	@Override
	public String getString()
	{
		return dateHeure == null ? "" : dateHeure.toLocalDate().format(WDDate.FORMAT) + WDHeure.ecrire(dateHeure.toLocalTime());
	}

	@Override
	public int getTypeVar()
	{
		return 26;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		if (v instanceof WDDateHeure)
		{
			dateHeure = ((WDDateHeure) v).dateHeure;
			return;
		}
		if (v instanceof WDDate)
		{
			LocalDate d = ((WDDate) v).getLocalDate();
			dateHeure = d == null ? null : d.atStartOfDay();
			return;
		}
		String s = v.getString().trim();
		LocalDate d = WDDate.lire(s);
		LocalTime t = s.length() > 8 ? WDHeure.lire(s.substring(8)) : null;
		dateHeure = d == null ? null : d.atTime(t == null ? LocalTime.MIDNIGHT : t);
	}

	@Override
	public WDObjet getProp(EWDPropriete p)
	{
		LocalDateTime d = dateHeure == null ? LocalDateTime.now() : dateHeure;
		switch (p)
		{
			case PROP_JOUR: return new WDEntier4(d.getDayOfMonth());
			case PROP_DATE: return new WDDate(d.toLocalDate());
			default: return super.getProp(p);
		}
	}

	@Override
	public void setProp(EWDPropriete p, WDObjet v)
	{
		LocalDateTime d = dateHeure == null ? LocalDateTime.now() : dateHeure;
		switch (p)
		{
			case PROP_JOUR: dateHeure = d.withDayOfMonth(1).plusDays(v.getLong() - 1); break;
			default: super.setProp(p, v);
		}
	}
}
