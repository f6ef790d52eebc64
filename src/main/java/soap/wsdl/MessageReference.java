/*
 * Holds an operation's message reference: a name that setName keeps non-null and the referenced
 * Message.
 */
package soap.wsdl;

/**
 * Référence à un message, utilisée pour l'entrée, la sortie et les fautes
 * d'une opération.
 */
public abstract class MessageReference implements WsdlNode {
  public String   name    = null;
  public Message element = null;

  public MessageReference(final String p_name) {
    this.setName(p_name);
  }

  public final String getName() {
    return this.name;
  }

  @Override
  public WsdlDocument getDocument() {
    // Returns null even when an element is set, unlike ElementReference, which reaches the
    // document through its element.
    return null;
  }

  public final void setElement(final Message p_element) {
    this.element = p_element;
  }

  public Message getElement() {
    return this.element;
  }

  @Override
  public void release() {
    // Only the name is cleared; the element link stays set.
    this.name = null;
  }

  public final void setName(final String p_name) {
    this.name = p_name != null ? p_name : "";
  }
}
