package app.ui2;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexteFactory;

/**
 * Interface d'un thread géré par le framework
 *
 */
public interface ManagedThread
{
	/** Priorité thread wlangage : rien */
	final public int THREAD_PRIORITY_NONE = -1;
	/** Priorité thread wlangage : basse */
	final public int THREAD_PRIORITY_LOW = 0;
	/** Priorité thread wlangage : moyenne */
	final public int THREAD_PRIORITY_NORMAL = 1;
	/** Priorité thread wlangage : haute */
	final public int THREAD_PRIORITY_HIGH = 2;
	/** Priorité thread wlangage : critique */
	final public int THREAD_PRIORITY_CRITICAL = 3;

	/**
	 * Retourne la valeur du thread
	 */
	WDObjet getValue( );
	/**
	 * Force l'annulation du thread
	 */
	void cancel( );
	/**
	 * Ajoute une action a exécuter lors d'une annulation ou fin du thread
	 */
	void addCleanup( ThreadCleanup callback );
	/**
	 * Retourne le thread parent s'il existe
	 */
	ManagedThread getParent( );
	/**
	 * Retourne le gestionnaire du thread
	 */
	ThreadRegistry getRegistry( );
	/**
	 * attendre la fin d'un thread
	 */
	boolean waitFor( int timeout );

	/**
	 * Retourne le contexte d'exécution associé au thread
	 */
	WDContexteFactory getContext( );
}
