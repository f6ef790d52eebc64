/*
 * Wraps an XsdPrimitive as an XsdType whose elements are simple values from Value.create.
 * forXsdName maps a schema type name to shared instances, folding decimal into double and unknown
 * names into string. Base64 and duration names get a new instance on every call. Two primitive
 * types are the same type when they wrap the same primitive, so new and shared instances compare
 * alike.
 */
package xsd.model;

import soap.SoapElement;
import soap.Value;
import xml.QName;

public class PrimitiveType implements XsdType {
   /**
    * Shared instances handed out by forXsdName; releasing one would null the primitive for every
    * user.
    */
   public static final PrimitiveType STRING_TYPE = new PrimitiveType(XsdPrimitive.STRING);
   public static final PrimitiveType INTEGER_TYPE = new PrimitiveType(XsdPrimitive.INTEGER);
   public static final PrimitiveType DATE_TIME_TYPE = new PrimitiveType(XsdPrimitive.DATE_TIME);
   public static final PrimitiveType DATE_TYPE = new PrimitiveType(XsdPrimitive.DATE);
   public static final PrimitiveType TIME_TYPE = new PrimitiveType(XsdPrimitive.TIME);
   public static final PrimitiveType LONG_TYPE = new PrimitiveType(XsdPrimitive.LONG);
   public static final PrimitiveType BOOLEAN_TYPE = new PrimitiveType(XsdPrimitive.BOOLEAN);
   public static final PrimitiveType DOUBLE_TYPE = new PrimitiveType(XsdPrimitive.DOUBLE);

   public XsdPrimitive primitive;

   public PrimitiveType(XsdPrimitive primitive) {
      super();
      this.primitive = primitive;
   }

   public static final PrimitiveType forXsdName(String name) {
      XsdPrimitive primitive = XsdPrimitive.fromXsdName(name);
      // fromXsdName already returns STRING for null or unknown names; e.g. "decimal" yields
      // DOUBLE_TYPE and "dateTime" yields DATE_TIME_TYPE.
      switch (primitive) {
         case INTEGER:
            return INTEGER_TYPE;
         case DOUBLE:
         case DECIMAL:
            return DOUBLE_TYPE;
         case BOOLEAN:
            return BOOLEAN_TYPE;
         case DATE:
            return DATE_TYPE;
         case TIME:
            return TIME_TYPE;
         case DATE_TIME:
            return DATE_TIME_TYPE;
         case LONG:
            return LONG_TYPE;
         case BASE_64:
         case BASE_64_2:
         case DURATION:
            // No shared constant exists for these, so each call allocates a new instance.
            return new PrimitiveType(primitive);
         case STRING:
         default:
            return STRING_TYPE;
      }
   }

   public static final boolean isXsdNamespace(QName qname) {
      // Case-insensitive comparison with the three listed XML Schema namespace URIs; a null
      // namespaceUri throws NullPointerException.
      String namespace = qname.namespaceUri;
      return (namespace.equalsIgnoreCase("http://www.w3.org/2001/XMLSchema")
              || namespace.equalsIgnoreCase("http://www.w3.org/2000/10/XMLSchema")
              || namespace.equalsIgnoreCase("http://www.w3.org/1999/XMLSchema"));
   }

   @Override
   public QName getQName() {
      // Always reports the 2001 namespace, whatever namespace the name was read from, so QName
      // comparison with a 1999 or 2000/10 name fails.
      return new QName("http://www.w3.org/2001/XMLSchema", primitive.xsdName);
   }

   @Override
   public boolean isSimpleType() {
      return true;
   }

   @Override
   public SoapElement createElement() {
      return Value.create(primitive);
   }

   @Override
   public boolean isVoid() {
      return false;
   }

   public void release() {
      primitive = null;
   }

   @Override
   public boolean isSameType(XsdType component) {
      // Compares the wrapped constant, so a new base64 instance matches another base64 instance.
      return (component instanceof PrimitiveType
              && primitive == ((PrimitiveType)component).primitive);
   }

   @Override
   public String getLocalName() {
      // Builds a new QName on each call, e.g. "base64Binary" for BASE_64_2.
      return getQName().localPart;
   }
}
