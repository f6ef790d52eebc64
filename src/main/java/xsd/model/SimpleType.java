/*
 * Named or anonymous simple type. It has no children, is never void, and creates a string value
 * regardless of its recorded base name. baseName is kept for callers; createElement does not
 * consult it.
 */
package xsd.model;

import soap.SoapElement;
import soap.Value;
import xml.QName;

public class SimpleType extends TypeBase {

   public QName baseName;

   public SimpleType(String localName, XsdSchema schema) {
      super(localName, schema);
      baseName = null;
   }

   @Override
   public int childCount() {
      return 0;
   }

   @Override
   public ElementDecl getChild(int index) {
      return null;
   }

   @Override
   public boolean isVoid() {
      return false;
   }

   @Override
   public SoapElement createElement() {
      // Always a string value, whatever baseName holds.
      return Value.create(XsdPrimitive.STRING);
   }

   public final void setBaseName(QName qname) {
      this.baseName = qname;
   }

   public final QName getBaseName() {
      return baseName;
   }

   @Override
   public void release() {
      super.release();
      baseName = null;
   }
}
