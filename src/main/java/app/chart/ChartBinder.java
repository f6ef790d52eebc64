package app.chart;

import app.scheduling.ChartConstants;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe;

import app.message.MessageBundles;
import logging.Logger;

/**
 * Déclaration de la classe de base pour gérer l'association avec les données pour le remplissage automatique des données.
 */
public abstract class ChartBinder
		implements
		ChartConstants
{
	/**
	 * Indique si cette série de données a déjà été remplie depuis sa source de données.
	 */
	public boolean dataReady = false;

	public WDChampGraphe graphe;
	/**
	 * Consumed by loadInContext, which nulls it after a successful load so that loading happens
	 * only once.
	 */
	public WDObjet[] parametres;
	public IWDParcours parcours;

	public ChartBinder( WDChampGraphe graphe, WDObjet... params )
	{
		this.graphe = graphe;
		this.parametres = params;
	}

	/**
	 * Méthode permettant de remplir la source de données associée.
	 * 
	 * @param series
	 *          la série à remplir.
	 */
	public void fillSeries( ChartSeriesData series )
	{
		if( parcours != null )
		{
			try
			{
				// finParcours runs in finally, so the traversal is ended even when adding a value
				// throws.
				while( parcours.testParcours() )
				{
					series.add( getCurrentValue(), true );
				}
			}
			finally
			{
				if( parcours != null )
					parcours.finParcours();
			}
		}
	}

	/**
	 * @wnodoc
	 */
	public final void updateSeries( ChartSeriesData series )
	{
		// Only the first update loads. If load threw, parametres is still set and the next update
		// tries again.
		if( parametres != null )
			loadInContext();

		// The traversal is reset only for a refill, so the first fill starts from the freshly
		// loaded traversal.
		if( dataReady && parcours != null )
			parcours.reset();
		dataReady = false;

		try
		{
			series.clearData();
			fillSeries( series );
		}
		catch( WDException e )
		{
			Logger.logError( "Erreur WLangage pendant le parcours de la source de donn\u00e9es pour le remplissage des donn\u00e9es du graphe.", e );
		}
		finally
		{
			// dataReady becomes true even when a WDException stopped the fill, so the series can
			// hold partial data.
			dataReady = true;
		}

	}

	/**
	 * Méthode permettant de récupérer la valeur associée à l'association.
	 * 
	 * @return la valeur associée à l'association.
	 */
	public abstract WDObjet getCurrentValue();

	/**
	 * Méthode permettant de récupérer le nom de la source de données associée.
	 */
	public abstract String getName();

	/**
	 * Indique si cette série de données a déjà été remplie depuis sa source de données.
	 */
	public final boolean isDataReady()
	{
		return dataReady;
	}

	/**
	 * Méthode interne permettant de charger le parcours dans le contexte d'exécution du champ graphe.
	 */
	public final void loadInContext()
	{
		WDContexte contexte = WDAppelContexte.getContexte();
		// t0 runs in finally, so it always follows D even when load throws.
		contexte.D( 1163, graphe );
		try
		{
			load();
		}
		finally
		{
			contexte.t0();
		}
		parametres = null;
	}

	/**
	 * Charge le parcours avec les paramètres passés.
	 */
	public abstract void load();

	/**
	 * Libère les ressources de l'association.
	 */
	public void releaseResources()
	{
		this.graphe = null;
		if( this.parcours != null )
			this.parcours.release();
	}

	public abstract AxisValueType getDataType();

	public static ChartBinder create( WDChampGraphe composant, int code, WDObjet ... params)
	{
	    ChartBinder result = null;
	    // Codes match each subclass's getBinderType: 1 callback, 2 file, 3 collection, 4 variable,
	    // 5 field. For any other code the error is reported, and the result is null if that call
	    // returns.
	    switch( code )
	    {
	        case 1:
	        {
	            result = new ChartBinderCallback( composant, params, 0 );
	            break;
	        }
	        case 2:
	        {
	            result = new ChartBinderFile( composant, params );
	            break;
	        }
	        case 3:
	        {
	        	result = new ChartBinderCollection( composant, params );
	            break;
	        }
	        case 4:
	        {
	            result = new ChartBinderVariable( composant, params );
	            break;
	        }
	        case 5:
	        {
	            result = new ChartBinderField( composant, params, 0 );
	            break;
	        }
	        default:
	        	WDErreurManager.declencherErreur( MessageBundles.getErrorMessage( "#VALEUR_CONSTANTE_INVALIDE" , String.valueOf(code) ) );
	        
	    }
	    
	    return result;
    }

	public abstract int getBinderType();
}
