/*
 * Element reference with no extra interface; the default name is empty.
 */
package soap.wsdl;

public class SimpleElementRef extends ElementReference {
  public SimpleElementRef() {
    super("");
  }

  public SimpleElementRef(final String p_name) {
    super(p_name);
  }
}
