/*
 * Fault message reference; the no-argument form uses an empty name.
 */
package soap.wsdl;

public class Fault extends MessageReference {
  public Fault() {
    super("");
  }

  public Fault(final String p_name) {
    super(p_name);
  }
}
