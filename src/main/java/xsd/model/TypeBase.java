/*
 * Common base for types declared in a schema. A type resolves to itself, counts as simple only
 * when it is a SimpleType, and is the same type as any XsdType with an equal QName.
 */
package xsd.model;

public abstract class TypeBase extends SchemaComponent implements XsdType {

   public TypeBase(String localName, XsdSchema schema) {
      super(localName, schema);
   }

   @Override
   public boolean isSimpleType() {
      return this instanceof SimpleType;
   }

   @Override
   public XsdType resolveType() {
      return this;
   }

   @Override
   public boolean isSameType(XsdType component) {
      // Compares QNames only, so a different kind of XsdType with an equal QName also counts as
      // the same type.
      return qname.equals(component.getQName());
   }
}
