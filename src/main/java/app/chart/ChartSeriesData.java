package app.chart;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Déclaration de l'interface des séries du graphe.<br>
 */
public interface ChartSeriesData
{
	/**
	 * Méthode permettant d'ajouter une valeur en tant que donnée de la série.
	 * 
	 * @param valeur
	 *          la valeur.
	 * @param autodetecterType
	 *          pour autoriser la détection automatique du type de valeur.
	 */
	public void add( WDObjet valeur, boolean autodetecterType );

	/**
	 * Méthode permettant de supprimer les données de la série.
	 */
	public void clearData();

	/**
	 * Méthode permettant de récupérer l'axe auquel est associé la série.
	 * 
	 * @return l'axe associé à la série.
	 */
	public ChartAxis getAxis();

	/**
	 * Méthode permettant de récupérer l'association des données de la série.
	 * 
	 * @return l'association des données ou <code>null</code> si les données sont définies manuellement.
	 */
	public ChartBinder getBinder();

	/**
	 * Méthode permettant de récupérer la valeur maximum des données de la série.
	 * 
	 * @return la valeur maximum.
	 */
	public double getMaxValue();

	/**
	 * Méthode permettant de récupérer la valeur minimum des données de la série.
	 * 
	 * @return la valeur minimum.
	 */
	public double getMinValue();

	/**
	 * Méthode permettant de récupérer le nombre de valeurs contenues dans les données de la série.
	 * 
	 * @return le nombre de valeurs contenues dans les données de la série.
	 */
	public int getNbValues();

	/**
	 * Méthode permettant de récupérer une des valeurs contenues dans les données de la série.
	 * 
	 * @param indice
	 *          l'indice de la valeur.
	 * 
	 * @return la valeur.
	 */
	public double getValueAt( int indice );

	/**
	 * Indique si la série contient des valeurs décimales.
	 */
	public boolean isContainDecimalValues();

	/**
	 * Indique si la série est associée à un axe secondaire.
	 * 
	 * @return <code>true</code> si la série est associée à un axe secondaire.
	 */
	public boolean isOnSecondaryAxis();

	/**
	 * Indique si les données de la série doivent être mises à jour juste avant la phase de tracé du graphe.
	 * 
	 * @return <code>true</code> si les données de la série doivent être mises à jour juste avant la phase de tracé du graphe.
	 */
	public boolean isUpdateDataBeforeDrawing();

	/**
	 * Méthode permettant de libérer les ressources consommées par la série.
	 */
	public void release();

	/**
	 * Méthode permettant de définir l'axe associé à la série.
	 * 
	 * @param axe
	 *          l'axe associé à la série.
	 */
	public void setAxis( ChartAxis axe );

	/**
	 * Méthode permettant de définir l'association des données de la série.
	 * 
	 * @param binder
	 *          l'association à associer.
	 */
	public void setBinder( ChartBinder binder );

	/**
	 * Méthode permettant de définir l'indication si les données de la série doivent être mises à jour juste avant la phase de tracé du
	 * graphe.
	 * 
	 * @param indicateur
	 *          indicateur de mise à jour.
	 */
	public void setUpdateDataBeforeDrawing( boolean indicateur );
}
