/*
 * Output message reference exposed as Labeled; the default name is empty.
 */
package soap.wsdl;

public class Output extends MessageReference implements Labeled {
  public Output() {
    super("");
  }

  public Output(final String p_name) {
    super(p_name);
  }
}
