package app.chart;

import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDHeure;

import app.config.ValueConverter;
import app.types.DurationUnit;
import app.util.CalendarProvider;
import logging.Logger;

/**
 * Déclaration de la classe gérant une valeur du champ graphe.
 */
public final class ChartValue
{
	public AxisValueType type = null;
	
	/**
	 * Libellé de la valeur.
	 */
	public String label;

	/**
	 * Icône à affiche sur la valeur.
	 */
	public Drawable icon = null;

	/**
	 * Valeur du timestamp.
	 */
	public long timestamp = 0l;
	
	/**
	 * Constructeur utilisé pour créer une nouvelle instance de <code>ChartValue</code>.
	 */
	public ChartValue()
	{
	}

	/**
	 * Constructeur utilisé pour créer une nouvelle instance de <code>ChartValue</code>.
	 * 
	 * @param libelle
	 *          le libellé associé à la valeur.
	 */
	public ChartValue( String libelle )
	{
		this.label = libelle;
	}

	/**
	 * Méthode interne permettant de récupérer le libellé associé à la valeur.
	 * 
	 * @return le libellé associé à la valeur.
	 */
	public String getLabel()
	{
		// A null label reads as the empty string.
		return label != null ? label : "";
	}

	/**
	 * Méthode interne permettant de définir l'icône à affiche sur la valeur.
	 * 
	 * @param icon
	 *          l'icône à affiche sur la valeur.
	 */
	public void setIcon( Drawable icon )
	{
		this.icon = icon;
	}

	/**
	 * Définit la valeur ; les valeurs temporelles renseignent aussi le type et le timestamp.
	 * 
	 * @wnodoc
	 */
	public final void setValue( WDObjet parametre )
	{
		// Non-temporal values (WL type codes other than 24 to 27) take the plain label path.
		WDObjet valeur = parametre.getValeur();
		WDObjet date = valeur.getTypeVar() >= 24 && valeur.getTypeVar() <= 27 ? valeur : null;
		if( date != null )
		{
			// Each supported temporal type code sets type, a formatted label and timestamp.
			// ChartValueList reads the timestamps for its min and max time.
			switch( date.getTypeVar() )
			{
				case 24:
				{
					type = AxisValueType.DATE;
					WDDate d = (WDDate)date;
					this.label = ValueConverter.formatDateSlashed(d);
					this.timestamp = d.f1();
					break;
				}
				case 25:
				{
					type = AxisValueType.TIME;
					WDHeure r = (WDHeure)date;
					this.label = ValueConverter.formatIsoTime(r);
					this.timestamp = r.f1();
					break;
				}
				case 26:
				{
					type = AxisValueType.DATETIME;
					WDDateHeure c = (WDDateHeure)date;
					this.label = CalendarProvider.formatDateTime(c,"UseSystemMask");
					this.timestamp = c.f1();
					break;
				}
				case 27:
				{
					type = AxisValueType.DURATION;
					WDDuree duree = (WDDuree)date;
					this.label = CalendarProvider.formatDuration(duree,"+JHHMMSSLL");
					// A duration is stored as its length in milliseconds, and the cast drops any
					// fraction.
					this.timestamp = duree.c2(DurationUnit.MILLISECOND);
					break;
				}
				default:
					// For an unsupported code only an assertion is logged, and type, label and
					// timestamp keep their previous values.
					Logger.assertFailed("Type de donn\u00e9e temporelle non support\u00e9.");
					break;
			}
		}
		else
		{
			setLabel( parametre.getString() );
		}
	}

	/**
	 * Méthode interne permettant de définir le libellé associé à la valeur.
	 * 
	 * @param libelle
	 *          le libellé à associé à la valeur.<br>
	 *          Après la valorisation, le timestamp et le type sont effacés.
	 */
	public void setLabel( String libelle )
	{
		// Clearing timestamp and type keeps a relabelled value from reporting stale temporal data.
		this.label = libelle;
		this.timestamp = 0;
		this.type = null;
	}

	/**
	 * Méthode interne permettant de récupérer l'icône à affiche sur la valeur.
	 * 
	 * @return l'icône à affiche sur la valeur.
	 */
	public Drawable getIcon()
	{
		return this.icon;
	}

	/**
	 * @wnodoc
	 */
	public long getTimestamp()
	{
		return timestamp;
	}

	/**
	 * @wnodoc
	 */
	public final AxisValueType getType()
	{
		return type;
	}

	@Override
	public String toString()
	{
		return getLabel();
	}
}
