/*
 * XsdType for absent content. It is named void in the empty namespace, is never simple, and
 * createElement returns null. ComplexType.createElement skips declarations whose type is void, so
 * they produce no element.
 */
package xsd.model;

import soap.SoapElement;
import xml.QName;

public class VoidType implements XsdType {

   public static final VoidType VOID_TYPE = new VoidType();

   public VoidType() {
      super();
   }

   @Override
   public QName getQName() {
      return new QName("", "void");
   }

   @Override
   public boolean isSimpleType() {
      return false;
   }

   @Override
   public String getLocalName() {
      return "void";
   }

   @Override
   public SoapElement createElement() {
      return null;
   }

   public void reset() {
   }

   @Override
   public boolean isVoid() {
      return true;
   }

   @Override
   public boolean isSameType(XsdType component) {
      // Identity check against the shared constant, so a separately constructed VoidType is not
      // the same type even as itself.
      return component == VOID_TYPE;
   }
}
