/*
 * Feeds a chart series from a collection. load resolves the first parameter either directly as an
 * ArrayCollection or by name through WDIndirection, then opens an iteration over it; an optional
 * second parameter names a member to read from each element. The base fillSeries calls
 * getCurrentValue once per iteration step, which returns the current element or that member of it.
 * getDataType maps the member's or the collection's element type code to a temporal axis type.
 * elementName is set by load and cleared by releaseResources.
 */
package app.chart;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe;

import app.util.StringUtils;
import logging.Logger;
import raltatec.ArrayCollection;

/**
 * Déclaration de la classe gérant l'association avec une collection pour le remplissage automatique de la série.
 */
public class ChartBinderCollection
		extends ChartBinder
{

	/**
	 * Member read from each element; when null or empty, the whole element is added.
	 */
	public String elementName = null;

	/**
	 * Constructeur utilisé pour créer une nouvelle instance de <code>ChartBinderCollection</code>.
	 */
	public ChartBinderCollection( WDChampGraphe graphe, WDObjet... params )
	{
		super( graphe, params );
	}

	@Override
	public WDObjet getCurrentValue()
	{
		// Only reached through the base fillSeries, which iterates only when parcours is non-null.
		WDObjet valeur = parcours.getVariableParcours();
		// A null element is returned as is, without a member lookup.
		if( !StringUtils.isEmpty( elementName ) && valeur != null )
			valeur = valeur.getElement( elementName );
		return valeur;
	}

	@Override
	public String getName()
	{
		return "";
	}

	/**
	 * Retourne le type de données contenu dans le binder.
	 * 
	 * @return le type de données contenu dans le binder.
	 */
	@Override
	public AxisValueType getDataType()
	{
		AxisValueType result = null;
		if( parcours != null )
		{
			WDObjet source = parcours.getSource();
			ArrayCollection collection = null;
			int typeElement = 0;
			// With a member name, the type comes from that member of the current element;
			// otherwise it comes from the collection's declared element type.
			if( !StringUtils.isEmpty( elementName ) )
			{
				WDObjet valeur = parcours.getVariableParcours();
				WDObjet element = valeur != null ? valeur.getElement( elementName ) : null;
				if( element != null )
					typeElement = element.getTypeVar();
			}
			else
			{
				collection = ArrayCollection.class.cast( source != null ? source.checkType( ArrayCollection.class ) : null );
				if( collection != null )
					typeElement = collection.getElementTypeCode();
			}

			// For example, code 26 gives DATETIME; 0 or any unmatched code leaves the result null.
			switch( typeElement )
			{
				case 24:
					result = AxisValueType.DATE;
					break;
				case 25:
					result = AxisValueType.TIME;
					break;
				case 26:
					result = AxisValueType.DATETIME;
					break;
				case 27:
					result = AxisValueType.DURATION;
					break;
			}
		}
		return result;
	}

	@Override
	public int getBinderType()
	{
		return 3;
	}

	@Override
	public void load()
	{
		if( parametres != null && parametres.length >= 1 )
		{
			try
			{
				// Tries a direct cast first, then resolves the parameter's string as a name.
				ArrayCollection collection = ArrayCollection.class.cast( parametres[ 0 ].checkType( ArrayCollection.class ) );
				if( collection == null )
				{
					WDObjet obj = WDIndirection.get( parametres[ 0 ].getString() );
					if( obj instanceof ArrayCollection )
						collection = (ArrayCollection)obj;
				}
				if( collection != null )
				{
					// The iteration is created before the member check, so it exists even when
					// load returns early below.
					parcours = WDParcoursFactory.pourTout( (WDObjet) collection, collection.getIterationVariable(), 2 );
					if( parametres.length >= 2 )
					{
						// When the element type code is 2, the second parameter is ignored and
						// elementName stays null, so whole elements are added.
						if( collection.getElementTypeCode() == 2 )
							return;
						elementName = parametres[ 1 ].getString();
					}
				}
			}
			catch( Exception e )
			{
				// Failures are logged, not rethrown; if parcours stays null, fillSeries adds
				// nothing.
				Logger.logError( "Impossible de cr\u00e9er le parcours pour le remplissage les donn\u00e9es du graphe.", e );
			}
		}
	}

	@Override
	public void releaseResources()
	{
		super.releaseResources();
		elementName = null;
	}

}
