package app.values;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Makes a new value of one WL type.
 */
public interface ValueProvider {
  WDObjet getValue();
}
