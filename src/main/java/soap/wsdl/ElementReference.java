/*
 * Base for WSDL nodes that refer to a Message by name. setName turns a null name into an empty
 * one, so the name is null only after release. The document is reached through the referenced
 * element, so it stays null until setElement is called.
 */
package soap.wsdl;

public abstract class ElementReference implements WsdlNode {
  public String   name    = null;
  public Message element = null;

  public ElementReference(final String p_name) {
    this.setName(p_name);
  }

  public final String getName() {
    return this.name;
  }

  public final void setName(final String p_name) {
    this.name = p_name != null ? p_name : "";
  }

  public final void setElement(final Message p_element) {
    this.element = p_element;
  }

  public Message getElement() {
    return this.element;
  }

  @Override
  public void release() {
    this.name    = null;
    this.element = null;
  }

  @Override
  public WsdlDocument getDocument() {
    return this.element != null ? this.element.getDocument() : null;
  }
}
