package app.values;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Makes a new value of one WL type: the CREATOR that WDObjetFactory reads.
 */
public interface ValueProvider extends creator.Creator<WDObjet> {
  WDObjet getValue();

  @Override
  default WDObjet create() {
    return getValue();
  }
}
