/*
 * Common contract for primitive, void and schema-declared types: naming, simple and void tests,
 * type equality, and SoapElement creation.
 */
package xsd.model;

import soap.SoapElement;
import xml.QName;

public interface XsdType {
   QName getQName();

   boolean isSimpleType();

   boolean isSameType(XsdType type);

   String getLocalName();

   SoapElement createElement();
   boolean isVoid();
}
