package cache;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import logging.Logger;

/**
 * Cache base sur des {@link SoftReference}.<br>
 */
public class SoftCache<C, V> implements Cache<C, V> {
    // -------------------------------------------------------------------------
    // Attributs
    // -------------------------------------------------------------------------

    /**
     * Conteneur du cache.<br>
     */
    public final HashMap<C, SoftReference<V>> map;

    // -------------------------------------------------------------------------
    // Constructeurs
    // -------------------------------------------------------------------------

    /**
     * Constructeur de la classe.<br>
     */
    public SoftCache() {
        map = new HashMap<>();
    }

    // -------------------------------------------------------------------------
    // Methodes de 'Cache'
    // -------------------------------------------------------------------------

    /**
     * Retourne la valeur associee a la cle.<br>
     *
     * @return la valeur en cache.
     */
    @Override
    public V get(C key) {
        if (key == null) {
            return null;
        }
        V ret;
        synchronized (this) {
            // Values sit behind soft references that the garbage collector may clear under memory
            // pressure, so a present key can still yield null. The key check keeps reference.get()
            // from running on an absent entry.
            if (!map.containsKey(key)) {
                return null;
            }
            SoftReference<V> reference = map.get(key);
            ret = reference.get();
        }
        return ret;
    }

    /**
     * Retire toutes les entrees du cache.
     */
    @Override
    public void clear() {
        synchronized (this) {
            if (map != null) {
                map.clear();
            }
        }
    }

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
    @Override
    public V put(C key, V value) {
        boolean valeurInvalide = (key == null) || (value == null);
        Logger.assertFalse(valeurInvalide, "Stockage de valeur ou de cl\u00e9 null interdit dans le cache.");
        V previous = null;
        if (valeurInvalide) {
            return null;
        }
        synchronized (this) {
            if (map.containsKey(key)) {
                SoftReference<V> reference = map.get(key);
                // previous is null when the key is new or when its value was already collected.
                previous = reference.get();
            }
            // A collected entry keeps its key until a put or remove replaces it; each put wraps
            // the value in a fresh reference.
            map.put(key, new SoftReference<>(value));
        }
        return previous;
    }

    /**
     * Supprime une entree du cache.
     */
    @Override
    public V remove(C key) {
        if (key == null) {
            return null;
        }
        V previous = null;
        synchronized (this) {
            if (map.containsKey(key)) {
                SoftReference<V> reference = map.remove(key);
                // As in get, the removed value may already have been collected, which returns
                // null.
                previous = reference.get();
            }
        }
        return previous;
    }
}
