package app.chart;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.chart.WDChampGraphe;
import fr.pcsoft.wdjava.ui.champs.chart.model.WDChartSeries;

import app.config.ValueConverter;

/**
 * Déclaration de la classe gérant l'association avec une procédure pour le remplissage automatique de la série.
 */
public class ChartBinderCallback
		extends
		ChartBinder
{
	public WDCallback callback;

	public WDChampGraphe chart;

	/**
	 * Constructeur utilisé pour créer une nouvelle instance de <code>ChartBinderCallback</code>.
	 */
	public ChartBinderCallback( WDChampGraphe graphe, WDObjet... params )
	{
		super( graphe, params );
	}

	@Override
	public WDObjet getCurrentValue()
	{
		// Values come from the procedure in the fillSeries override, not from a traversal.
		return null;
	}

	/**
	 * Appelle la procédure jusqu'à ce qu'elle ne renvoie plus de valeur ou renvoie Faux.
	 */
	@Override
	public void fillSeries( ChartSeriesData series )
	{
		if( callback != null )
		{
			WDObjet[] valeurs = null;
			// At most three arguments are passed, capped by callback.getNbParametres(): the chart name, the
			// series index (or -1 when it is not a WDChartSeries), and a call counter starting at
			// 1.
			int nbValuesMax = Math.min( callback.getNbParametres(), 3 );
			valeurs = new WDObjet[ nbValuesMax ];
			boolean isFinish = false;
			if( nbValuesMax > 0 )
				valeurs[ 0 ] = new WDChaine( chart.getName() );

			if( nbValuesMax > 1 )
			{
				if( series instanceof WDChartSeries )
				{
					valeurs[ 1 ] = new WDEntier4( chart.getModel().indexOfSeries( (WDChartSeries) series ) );
				}
				else
				{
					valeurs[ 1 ] = new WDEntier4( -1 );
				}
			}
			int index = 1;
			do
			{
				if( nbValuesMax > 2 )
					valeurs[ 2 ] = new WDEntier4( index++ );

				WDObjet valeur = callback.execute( valeurs );
				// Filling continues until the procedure returns null or a boolean false. Every
				// other result is added with type detection.
				if( valeur == null || ( valeur.checkType( WDBooleen.class ) != null && !valeur.getBoolean() ) ) //////// Arret
				{
					isFinish = true;
				}
				else
				{
					series.add( valeur, true );
				}
			}
			while( !isFinish );
		}

	}

    @Override
    public String getName()
    {
        return callback != null ? callback.getNom() : "";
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
		return 1;
	}

	@Override
	public final void load()
	{
		// The first parameter must be a WDChampGraphe. The procedure name comes from the second
		// parameter and is empty when that is absent.
		this.chart = (WDChampGraphe) parametres[ 0 ];
		String nomProcedure = parametres.length >= 2 ? parametres[ 1 ].getString() : "";
		callback = WDCallback.create( nomProcedure, -1, null, 1 );
	}

	@Override
	public void releaseResources()
	{
		super.releaseResources();
		chart = null;
		if( callback != null )
		{
			callback.dispose();
			callback = null;
		}
	}

	public ChartBinderCallback( WDChampGraphe graphe, WDObjet[] params, int unused )
	{
		super( graphe, params );
	}

}
