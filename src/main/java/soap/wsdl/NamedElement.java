package soap.wsdl;

/**
 * Elément WSDL nommé.
 */
public interface NamedElement {
  /**
   * Obtient le nom de l'élément.
   * @return Nom de l'élément.
   */
  String getName();
}
