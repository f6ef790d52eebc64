/*
 * Base for named schema components. It derives a QName from the owning schema's target namespace
 * and a local name, and leaves child navigation and type resolution to subclasses. matches
 * compares QNames; for a component with exactly one child it also tries that child, so a
 * single-child wrapper can match the component it wraps.
 */
package xsd.model;

import xml.QName;

public abstract class SchemaComponent implements Releasable {

   public QName qname;
   public XsdSchema schema;

   public SchemaComponent(String localName, XsdSchema schema) {
      super();
      // A null name becomes empty. The namespace is read once here, so a later setTargetNamespace
      // does not change existing components.
      if (localName == null) {
         localName = "";
      }
      this.qname = new QName(schema.getTargetNamespace(), localName);
      this.schema = schema;
   }

   public final QName getQName() {
      return qname;
   }

   public final String getLocalName() {
      return qname.localPart;
   }

   public boolean matches(Object component) {
      boolean result = false;
      if (component != null && component instanceof SchemaComponent) {
         result = qname.equals(((SchemaComponent)component).qname);
         // Descends one level at a time, e.g. a type whose only child declaration has the
         // argument's QName matches that argument.
         if (!result && childCount() == 1) {
            result = getChild(0).matches(component);
         }
      }
      return result;
   }

   public abstract int childCount();

   public abstract ElementDecl getChild(int index);

   public abstract XsdType resolveType();

   public final XsdSchema getSchema() {
      return schema;
   }

   @Override
   public void release() {
      qname = null;
      schema = null;
   }
}
