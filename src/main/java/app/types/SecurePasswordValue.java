package app.types;

import factory.ObjectFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDMotDePasseSecurise;

public final class SecurePasswordValue implements ObjectFactory<WDMotDePasseSecurise> {
  public SecurePasswordValue() {}

  @Override
  public final WDObjet getValue() {
    return WDMotDePasseSecurise.create();
  }

  /**
   * The int argument is unused; both constructors build identical instances.
   */
  public SecurePasswordValue(int i) {}
}
