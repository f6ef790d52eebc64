/*
 * Input message reference, also a NamedElement; the default name is empty.
 */
package soap.wsdl;

public class Input extends MessageReference implements NamedElement {
  public Input() {
    super("");
  }

  public Input(final String p_name) {
    super(p_name);
  }
}
