package cache;

import java.util.LinkedHashMap;
import java.util.Map;

import logging.Logger;

/**
 * Cache LRU base sur un {@link LinkedHashMap}.
 */
public class LinkedLruCache<C, V> implements Cache<C, V> {
    // -------------------------------------------------------------------------
    // Attributs
    // -------------------------------------------------------------------------

    /**
     * Taille en cours.<br>
     */
    public int size = 0;
    /**
     * La taille maximum du cache.
     */
    public int maxSize = 0;
    /**
     * Linked map.<br>
     */
    public final LinkedHashMap<C, V> map;

    // -------------------------------------------------------------------------
    // Constructeurs
    // -------------------------------------------------------------------------

    /**
     * Constructeur du cache.<br>
     *
     * @param maxSize la taille maximum du cache. Elle doit etre strictement positive.
     */
    public LinkedLruCache(int maxSize) {
        Logger.assertGreaterThan(maxSize, 0L, "La taille maximale du cache ne doit pas \u00eatre nulle");
        this.maxSize = maxSize;
        // The third argument selects access order, so each get moves its key to the tail and the
        // iteration head is always the least recently used entry. Because a read reorders the map,
        // get holds the lock too.
        map = new LinkedHashMap<>(0, 0.75f, true);
    }

    // -------------------------------------------------------------------------
    // Methodes
    // -------------------------------------------------------------------------

    /**
     * Supprime des valeurs dans le cache jusqu'a ne plus depasser la taille maximale. Le moins
     * recemment utilise est supprime en premier. Un etat incoherent vide le cache.
     */
    public final void trimToSize() {
        // The lock is taken once per eviction, so other threads may run between two removals; each
        // pass re-reads size and the map before evicting.
        while (true) {
            synchronized (this) {
                // A negative size, or a non-zero size with no entries, is treated as corrupt and
                // resets the cache to empty.
                boolean erreur = size < 0 || (map.isEmpty() && size != 0);
                Logger.assertFalse(erreur, "Etat invalide du cache.");
                if (erreur) {
                    size = 0;
                    map.clear();
                    return;
                }
                if (!(size > maxSize && !map.isEmpty())) {
                    return;
                }

                // With maxSize 2 and three entries of size 1, size is 3, the head entry is removed
                // and size drops to 2.
                Map.Entry<C, V> toEvict = map.entrySet().iterator().next();
                C key = toEvict.getKey();
                V value = toEvict.getValue();
                map.remove(key);
                size -= sizeOf(key, value);
            }
        }
    }

    /**
     * Retourne la taille de l'element <code>value</code>.
     */
    public int sizeOf(C key, V value) {
        return 1;
    }

    public void entryRemoved(V value) {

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
        synchronized (this) {
            return map.get(key);
        }
    }

    /**
     * Retire toutes les entrees du cache.
     */
    @Override
    public synchronized void clear() {
        if (map != null) {
            map.clear();
        }
        size = 0;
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
        // A null key or value is reported and nothing is stored; null is returned as if no
        // previous value existed.
        boolean valeurInvalide = (key == null) || (value == null);
        Logger.assertFalse(valeurInvalide, "Stockage de valeur ou de cl\u00e9 null interdit dans le cache.");
        if (valeurInvalide) {
            return null;
        }
        V previous;
        synchronized (this) {
            // The new weight is added before the old one is subtracted, so replacing a key of
            // weight 1 leaves size unchanged.
            this.size += Math.abs(sizeOf(key, value));
            previous = map.put(key, value);
            if (previous != null) {
                size -= Math.abs(sizeOf(key, previous));
            }
        }
        // Eviction runs after the lock is released; trimToSize takes the lock itself for each
        // removal.
        trimToSize();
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
        synchronized (this) {
            V previous = map.remove(key);
            if (previous != null) {
                size -= sizeOf(key, previous);
            }
            return previous;
        }
    }
}
