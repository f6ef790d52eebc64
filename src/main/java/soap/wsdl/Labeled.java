package soap.wsdl;

/**
 * Same getName contract as NamedElement, but an unrelated interface.
 */
public interface Labeled {
  /**
   * Obtient le nom de l'élément.
   * @return Nom de l'élément.
   */
  String getName();
}
