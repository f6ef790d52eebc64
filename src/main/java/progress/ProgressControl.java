package progress;

import ui.Releasable;

/**
 * Value is bounded by min and max, and a position must lie within that range. The three-argument
 * setProgressValue passes the range together with the position.
 */
public interface ProgressControl
	extends Releasable
{
	/**
	 * Definit la valeur minimum du champ barre de progression
	 * @param min nouvelle valeur minimum
	 */
	public void setMinProgress( int min );
	
	/**
	 * Renvoi la valeur minimum de la barre de progression
	 * @return valeur minimum actuelle
	 */
	public int getMinProgress();
	
	/**
	 * Définit la valeur maximum du champ barre de progression
	 * @param max nouvelle valeur maximum
	 */
	public void setMaxProgress( int max );
	
	/**
	 * Renvoi la valeur maximum de la barre de progression
	 * @return valeur max actuelle
	 */
	public int getMaxProgress();
	
	/**
	 * Renvoi la valeur en cours
	 * @return valeur
	 */
	public int getProgressValue();
	
	/**
	 * Définit la valeur de la barre de progression
	 * @param position position à définir (doit être comprise entre min et max)
	 */
	public void setProgressValue( int min, int max, int position );
	
	/**
	 * Définit la valeur de la barre de progression
	 * @param position position à définir (doit être comprise entre min et max)
	 */
	public void setProgressValue( int position );
}
