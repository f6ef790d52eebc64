/*
 * Provides a ValueProvider whose getValue returns the result of WDChaineSecrete.create() on each
 * call; both constructors keep no state, so the int argument has no effect.
 */
package app.types;

import app.values.ValueProvider;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineSecrete;

public final class SecretStringValue implements ValueProvider {
  public SecretStringValue() {}

  @Override
  public final WDObjet getValue() {
    return WDChaineSecrete.create();
  }

  public SecretStringValue(int i) {}
}
