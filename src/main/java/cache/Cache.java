package cache;

/**
 * Cache.
 */
public interface Cache<C, V> {
    // -------------------------------------------------------------------------
    // Methodes
    // -------------------------------------------------------------------------

    /**
     * Retourne la valeur associee a la cle.<br>
     *
     * @return la valeur en cache.
     */
    V get(final C key);

    /**
     * Retire toutes les entrees du cache.
     */
    void clear();

    /**
     * Met en cache une valeur pour une cle, retourne la valeur
     * precedemment stockee. <br>
     * Il est interdit d'enregistrer une cle ou une valeur null.
     *
     * @param key la cle pour la valeur.
     * @param value la valeur a stocker.
     *
     * @return la valeur precedemment enregistree pour cette cle ou <code>null</code>
     */
    V put(final C key, final V value);

    /**
     * Supprime une entree du cache.
     */
    V remove(final C key);
}
