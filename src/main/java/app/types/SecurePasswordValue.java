/*
 * Provides a ValueProvider whose getValue returns the result of WDMotDePasseSecurise.create() on
 * each call; both constructors keep no state, so the int argument has no effect.
 */
package app.types;

import app.values.ValueProvider;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDMotDePasseSecurise;

public final class SecurePasswordValue implements ValueProvider {
  public SecurePasswordValue() {}

  @Override
  public final WDObjet getValue() {
    return WDMotDePasseSecurise.create();
  }

  public SecurePasswordValue(int i) {}
}
