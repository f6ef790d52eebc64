/*
 * Represents an element declaration with occurrence bounds, nillability, an optional attribute map
 * and a type. The type is named by QName and looked up lazily through the schema's registry on
 * first need. childCount and getChild delegate to the resolved type when it is a TypeBase, so a
 * declaration can be navigated like its type. setType fixes the resolved type and its name
 * together, while setTypeName defers the lookup to resolveType.
 */
package xsd.model;

import java.util.Map;

import logging.Logger;
import xml.QName;

public class ElementDecl extends SchemaComponent {

   /**
    * Value for maxOccurs with no upper bound; the constructor defaults both bounds to 1.
    */
   public static final int UNBOUNDED = -1;

   public QName typeName;
   /**
    * Cache filled by resolveType or setType; once filled, a later setTypeName call does not
    * refresh it.
    */
   public XsdType resolvedType;
   public boolean nillable;
   public int minOccurs;
   public int maxOccurs;
   public Map<QName, QName> attributes;

   public ElementDecl(String localName, XsdSchema schema) {
      super(localName, schema);
      nillable = false;
      attributes = null;
      minOccurs = 1;
      maxOccurs = 1;
      typeName = null;
      resolvedType = null;
   }

   @Override
   public int childCount() {
      XsdType type = resolveType();
      // Primitive, void or unresolved types report no children.
      return ((type instanceof TypeBase)
              ? ((TypeBase)type).childCount()
              : 0);
   }

   @Override
   public ElementDecl getChild(int index) {
      XsdType type = resolveType();
      return ((type instanceof TypeBase)
              ? ((TypeBase)type).getChild(index)
              : null);
   }

   @Override
   public final XsdType resolveType() {
      // Looks up only while the cache is empty; a failed lookup leaves it null, so the next call
      // tries again.
      if (resolvedType == null && typeName != null) {
         resolvedType = schema.resolver.getDocument().findTypeDefinition(typeName);
      }
      // Reports through Logger when neither a cached nor a found type exists.
      Logger.assertNotNull(resolvedType, "Aucun type XSD n'est associé à l'élément.");
      return resolvedType;
   }

   public final QName getAttribute(QName qname) {
      return ((attributes != null)
              ? attributes.get(qname)
              : null);
   }

   public final QName getAttributeByName(String localName) {
      // The lookup key carries only the local name.
      return getAttribute(new QName(localName));
   }

   public final void setAttributes(Map<QName, QName> attributes) {
      // Reports through Logger when a map was already supplied.
      Logger.assertNull(this.attributes, "La liste des attributs déclarés par l'élément a déjà été initialisée.");
      this.attributes = attributes;
   }

   public final void setNillable(boolean nillable) {
      this.nillable = nillable;
   }

   public final void setMinOccurs(int minOccurs) {
      this.minOccurs = minOccurs;
   }

   public final void setType(XsdType type) {
      resolvedType = type;
      // Keeps typeName consistent with the cache, e.g. PrimitiveType.INTEGER_TYPE sets the XML
      // Schema int QName.
      typeName = type.getQName();
   }

   public final void setTypeName(QName qname) {
      typeName = qname;
   }

   public final void setMaxOccurs(int maxOccurs) {
      this.maxOccurs = maxOccurs;
   }

   @Override
   public void release() {
      super.release();
      typeName = null;
      // The attribute map is cleared in place, so every other holder of it sees it emptied.
      if (attributes != null) {
         attributes.clear();
         attributes = null;
      }
   }

   public final int getMinOccurs() {
      return minOccurs;
   }

   public final int getMaxOccurs() {
      return maxOccurs;
   }

   public final QName getTypeName() {
      return typeName;
   }

   public final boolean isNillable() {
      return nillable;
   }
}
