package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A WL duration, held in milliseconds; as a number, its milliseconds. */
public class WDDuree extends WDObjet
{
	private long millisecondes;

	public WDDuree()
	{
	}

	public WDDuree(WDObjet valeur)
	{
		setValeur(valeur);
	}

	/** jours, heures, minutes, secondes, millisecondes, and the sign (negative when < 0). */
	public WDDuree(int jours, int heures, int minutes, int secondes, int millisecondes, int signe)
	{
		long ms = (((jours * 24L + heures) * 60 + minutes) * 60 + secondes) * 1000 + millisecondes;
		this.millisecondes = signe < 0 ? -ms : ms;
	}

	public long getDuree()
	{
		return millisecondes;
	}

	@Override
	public long getLong()
	{
		return millisecondes;
	}

	@Override
	public double getDouble()
	{
		return millisecondes;
	}

	@Override
	public String getString()
	{
		return Long.toString(millisecondes);
	}

	@Override
	public boolean isNumerique()
	{
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return 27;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		millisecondes = v.getLong();
	}

	@Override
	public void setValeur(long v)
	{
		millisecondes = v;
	}

	@Override
	public boolean isDuree()
	{
		return true;
	}

	// ---- the parts, as the runtime pieces read them (the size of the duration; b2 gives its sign) ----

	public long X1()
	{
		return Math.abs(millisecondes) / 86_400_000L;
	}

	public long W1()
	{
		return Math.abs(millisecondes) / 3_600_000L % 24;
	}

	public long Z1()
	{
		return Math.abs(millisecondes) / 60_000L % 60;
	}

	public long a2()
	{
		return Math.abs(millisecondes) / 1000 % 60;
	}

	public int Y1()
	{
		return (int) (Math.abs(millisecondes) % 1000);
	}

	public boolean b2()
	{
		return millisecondes < 0;
	}

	/** The whole duration in that unit (truncated). */
	public long c2(app.types.DurationUnit unite)
	{
		switch (unite)
		{
			case DAY: return millisecondes / 86_400_000L;
			case HOUR: return millisecondes / 3_600_000L;
			case MINUTE: return millisecondes / 60_000L;
			case SECOND: return millisecondes / 1000;
			case CENTISECOND: return millisecondes / 10;
			default: return millisecondes;
		}
	}
}
