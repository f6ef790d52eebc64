package app.chart;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.champ.WDParcoursChampSansFiltre;
import fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe;

import app.table.column.ComponentContext;
import logging.Logger;
import ui.ChildElement;

/**
 * Déclaration de la classe gérant l'association avec une table pour le remplissage automatique de la série.
 */
public class ChartBinderField
		extends
		ChartBinder
{
	public ComponentContext table;

	/**
	 * Constructeur utilisé pour créer une nouvelle instance de <code>ChartBinderField</code>.
	 */
	public ChartBinderField( WDChampGraphe graphe, WDObjet... params )
	{
		super( graphe, params );
	}

	@Override
	public WDObjet getCurrentValue()
	{
		// The traversal variable selects the element of table, and that element's getValeur is the
		// series value.
		return ( (WDObjet) table ).get( parcours.getVariableParcours() ).getValeur();
	}

	@Override
	public String getName()
	{
	    return (table != null) ? ((ChildElement)table).getName() : "";
	}

	/**
	 * Retourne le type de données contenu dans le binder.
	 * 
	 * @return le type de données contenu dans le binder.
	 */
	@Override
	public AxisValueType getDataType()
	{
		return null;
	}

	@Override
	public int getBinderType()
	{
		return 5;
	}

	@Override
	public void load()
	{
		if( parametres != null && parametres.length >= 1 )
		{
			try
			{
				if( parametres.length > 0 )
				{
					// The first parameter may be the component itself or a name resolved through
					// WDIndirection.
					table = parametres[ 0 ].checkType(ComponentContext.class);
					if( table == null )
						table = ComponentContext.class.cast(WDIndirection.get( parametres[ 0 ].getString(), 4 ));
				}
				// An unresolved table fails here. The exception is logged below and parcours stays
				// null.
				parcours = WDParcoursChampSansFiltre.pourTout( (WDObjet) table.getTable() );
			}
			catch( Exception e )
			{
				Logger.logError( "Impossible de cr\u00e9er le parcours pour le remplissage les donn\u00e9es du graphe.", e );
			}
		}
	}

	@Override
	public void releaseResources()
	{
		super.releaseResources();
		this.table = null;
	}

	/**
	 * The int argument is ignored. This overload is the one create uses.
	 */
	public ChartBinderField( WDChampGraphe graphe, WDObjet[] params, int unused )
	{
		super( graphe, params );
	}

}
