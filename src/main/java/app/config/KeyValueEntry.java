/*
 * Contract for an entry that exposes a key, a WDObjet value, locked and shared states, and
 * release.
 */
package app.config;

import fr.pcsoft.wdjava.core.WDObjet;

public interface KeyValueEntry<K, V extends WDObjet> {

    K getKey();

    V getValue();

    boolean isLocked();

    boolean isShared();

    void release();
}
