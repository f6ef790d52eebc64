package app.chart;

import android.graphics.drawable.Drawable;

import fr.pcsoft.wdjava.core.WDObjet;

import app.color.ColorValue;

import java.util.ArrayList;

/**
 * Déclaration de la classe gérant les valeurs du champ graphe.
 * <p>
 * Cette classe contient les différentes valeurs du champ graphe à afficher.<br>
 */
public class ChartValueList
		extends
		ArrayList<ChartValue>
		implements
		ChartSeriesData
{

	/**
	 * Axe auquel est associé la série de valeurs.
	 */
	public ChartAxis axis = null;

	/**
	 * Gestionnaire de l'association avec les données pour le remplissage automatique de la série.
	 */
	public ChartBinder binder;

	/**
	 * Indique si les données de la série doivent être mises à jour juste avant la phase de tracé du graphe.
	 */
	public boolean updateBeforeDrawing = false;

	/**
	 * ColorValue entries created lazily by setObjectAt and padded with null. The list can be shorter
	 * than the values, and getObjectAt returns null for any index it lacks.
	 */
	public ArrayList<ColorValue> objects = null;

	/**
	 * Set to true only by setIconAt and reset to false by clearData.
	 */
	public boolean dataChanged = false;

	public ChartModel champ;

	/**
	 * Constructeur utilisé pour créer une nouvelle instance de <code>ChartValueList</code>.
	 * 
	 * @param champ
	 *          le champ graphe.
	 * @param donnees
	 *          Les données associées.
	 */
	public ChartValueList( ChartModel champ, String... donnees )
	{
		// champ must be assigned before setValues, because setValues calls
		// champ.notifyDataSetChanged.
		this.champ = champ;
		setValues( donnees );
	}

	public final ColorValue getObjectAt( int indice )
	{
		int taille = objects != null ? objects.size() : 0;
		if( indice >= 0 && indice < taille )
			return objects.get( indice );
		return null;
	}

	/**
	 * Retourne la valeur maximale de temps de la série.
	 */
	public final long getMaxTime()
	{
		// An empty series reports 0 rather than Long.MIN_VALUE.
		if( size() == 0 )
			return 0;

		long max = Long.MIN_VALUE;
		for( ChartValue valeur : this )
			if( valeur.getTimestamp() > max )
				max = valeur.getTimestamp();
		return max;
	}

	/**
	 * @wnodoc
	 */
	@Override
	public void add( WDObjet valeur, boolean autodetecterType )
	{
		ChartValue param = null;
		// A typed value is built only when detection is requested and the config is 32-bit.
		// Otherwise the value is kept as its string label.
		if( autodetecterType && champ.config.isBit32() )
		{
			param = new ChartValue();
			param.setValue( valeur );
		}
		add( param != null ? param : new ChartValue( valeur.getString() ) );
	}

	public final void setIconAt( int index, Drawable icone )
	{
		int taille = getNbValues();
		// Pads with empty values until index is valid. For example, with 2 values and index 4,
		// three values are added. A negative index fails in get.
		for( ; index >= taille; taille++ )
		{
			add( new ChartValue() );
		}
		get( index ).setIcon( icone );
		dataChanged = true;
	}

	public final void setObjectAt( int indice, ColorValue objet )
	{
		int nbValues = getNbValues();
		for( ; indice >= nbValues; nbValues++ )
			add( new ChartValue( "" ) );

		if( objects == null )
			objects = new ArrayList<ColorValue>( nbValues );

		int taille = objects != null ? objects.size() : 0;
		// Null padding keeps objects indices aligned with value indices.
		for( ; indice >= taille; taille++ )
			objects.add( null );

		objects.set( indice, objet );
	}

	/**
	 * @wnodoc
	 */
	@Override
	public void clearData()
	{
		clear();
		dataChanged = false;
	}

	public final void setValueAt( int index, WDObjet parametre )
	{
		int nbValues = getNbValues();
		for( ; index >= nbValues; nbValues++ )
			add( new ChartValue() );

		ChartSettings config = champ.config;
		ChartValue valeur = get( index );
		if( config.isBit32() )
		{
			valeur.setValue( parametre );
			// A typed value whose type differs from the axis type makes the axis recompute its
			// value type.
			if( axis != null && valeur.getType() != axis.valueType )
				axis.updateValueType( config );
		}
		else
		{
			valeur.setLabel( parametre.getString() );
		}
	}

	/**
	 * @wnodoc
	 */
	@Override
	public ChartAxis getAxis()
	{
		return axis;
	}

	/**
	 * @wnodoc
	 */
	@Override
	public ChartBinder getBinder()
	{
		return binder;
	}

	/**
	 * @wnodoc
	 */
	@Override
	public double getMaxValue()
	{
		// This series acts as an index axis: the value at index i is i, so values range over 0 to
		// getMaxNbValues()-1. For example, 5 values give 0 to 4.
		return champ.getMaxNbValues() - 1;
	}

	/**
	 * @wnodoc
	 */
	@Override
	public double getMinValue()
	{
		return 0;
	}

	/**
	 * @wnodoc
	 */
	@Override
	public int getNbValues()
	{
		return size();
	}

	/**
	 * @wnodoc
	 */
	@Override
	public double getValueAt( int indice )
	{
		return indice;
	}

	/**
	 * Méthode interne permettant de définir la liste des valeurs du graphe.
	 * 
	 * @param loData
	 *          les valeurs à associer au graphe.
	 */
	public final void setValues( String[] loData )
	{
		// Manual values and a binder are exclusive, so any binder is released before the list is
		// refilled.
		if( binder != null )
		{
			binder.releaseResources();
			binder = null;
		}

		clear();
		for( String s : loData )
			add( new ChartValue( s ) );

		champ.notifyDataSetChanged();
	}

	/**
	 * @wnodoc
	 */
	@Override
	public boolean isContainDecimalValues()
	{
		return false;
	}

	/**
	 * @wnodoc
	 */
	@Override
	public boolean isOnSecondaryAxis()
	{
		return false;
	}

	/**
	 * @wnodoc
	 */
	@Override
	public final boolean isUpdateDataBeforeDrawing()
	{
		return updateBeforeDrawing;
	}

	/**
	 * Retourne la valeur minimale de temps de la série.
	 */
	public final long getMinTime()
	{
		// An empty series reports 0 rather than Long.MAX_VALUE.
		if( size() == 0 )
			return 0;

		long min = Long.MAX_VALUE;
		for( ChartValue valeur : this )
			if( valeur.getTimestamp() < min )
				min = valeur.getTimestamp();
		return min;
	}

	/**
	 * @wnodoc
	 */
	public long getTimeAt( int indice )
	{
		return ( indice >= 0 && indice < size() ? get( indice ).getTimestamp() : 0 );
	}

	public final boolean isDataChanged()
	{
		return dataChanged;
	}

	/**
	 * @wnodoc
	 */
	@Override
	public void release()
	{
		clear();
		if( binder != null )
		{
			binder.releaseResources();
			binder = null;
		}
		// champ is null afterwards, so add, setValueAt and setValues must not be called after
		// release.
		champ = null;
	}

	/**
	 * @wnodoc
	 */
	@Override
	public void setAxis( ChartAxis nomDeLaVariable )
	{
		this.axis = nomDeLaVariable;
	}

	/**
	 * @wnodoc
	 */
	@Override
	public void setBinder( ChartBinder r )
	{
		// The old binder is released and the data cleared, which also resets dataChanged, before
		// the new binder is installed and the chart notified.
		if( binder != null )
			binder.releaseResources();
		clearData();

		binder = r;
		champ.notifyDataSetChanged();
	}

	/**
	 * Définit l'indication si les données de la série doivent être mises à jour juste avant la phase de tracé du graphe.
	 */
	@Override
	public final void setUpdateDataBeforeDrawing( boolean indicateur )
	{
		updateBeforeDrawing = indicateur;
	}

	/**
	 * Unlike the other constructor, this one leaves the list empty and does not notify the chart.
	 */
	public ChartValueList( ChartModel componentContext, ChartBinder binder, boolean updateDataBD )
	{
		this.binder = binder;
		champ = componentContext;
		this.updateBeforeDrawing = updateDataBD;
	}

}
