/*
 * Element reference exposed as a NamedElement; the default name is empty.
 */
package soap.wsdl;

public class NamedElementRef extends ElementReference implements NamedElement {
  public NamedElementRef() {
    super("");
  }

  public NamedElementRef(final String p_name) {
    super(p_name);
  }
}
