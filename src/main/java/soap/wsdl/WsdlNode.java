package soap.wsdl;

/**
 * Nœud (ou Noeud) d'un schéma WSDL.
 */
public interface WsdlNode {
  /**
   * Libère les ressources et informations associées à ce nœud.
   */
  void release();

  /**
   * Obtient le document auquel ce nœud est associé.
   * @return Document auquel ce nœud est associé, ou {@code null}.
   */
  WsdlDocument getDocument();
}
