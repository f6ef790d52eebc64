/*
 * Keeps a WSDL component's qualified name, given at construction, and the Definitions it belongs
 * to, set later by setSchema; getDocument goes through that Definitions.
 */
package soap.wsdl;

import xml.QName;

public abstract class WsdlComponent implements WsdlNode {
  public Definitions schema = null;
  public QName qname;

  public WsdlComponent(final QName p_qName) {
    this.qname = p_qName;
  }

  public Definitions getSchema() {
    return this.schema;
  }

  public final void setSchema(final Definitions p_schema) {
    this.schema = p_schema;
  }

  public final QName getQName() {
    return this.qname;
  }

  @Override
  public void release() {
    // After release, getSchema and getQName both return null.
    this.schema = null;
    this.qname  = null;
  }

  @Override
  public WsdlDocument getDocument() {
    // Requires setSchema first. With no schema, or after release, this throws
    // NullPointerException.
    return this.schema.getDocument();
  }
}
