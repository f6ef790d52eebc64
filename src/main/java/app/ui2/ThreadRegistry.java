package app.ui2;

/**
 * Interface d'administration des threads
 *
 */
public interface ThreadRegistry
{
	/**
	 * Enregistre un thread
	 */
	void enregistrerThread( ManagedThread threadHandler );
	/**
	 * Désenregistre un thread
	 */
	void supprimerThread( ManagedThread threadHandler );
}
