package app.types;

import factory.ObjectFactory;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineSecrete;

public final class SecretStringValue implements ObjectFactory<WDChaineSecrete> {
  public SecretStringValue() {}

  @Override
  public final WDObjet getValue() {
    return WDChaineSecrete.create();
  }

  /**
   * The int argument is unused; both constructors build identical instances.
   */
  public SecretStringValue(int i) {}
}
