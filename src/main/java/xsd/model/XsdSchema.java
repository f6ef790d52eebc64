/*
 * Holds one schema's target namespace, its element form setting, and maps of global element
 * declarations and named types keyed by QName. The create methods bind new components to this
 * schema, but register only global elements and non-anonymous types. Anonymous ones are reachable
 * only through the returned object. findComponent prefers an element over a type with the same
 * QName. Cross-document type lookup goes through the TypeRegistry set by setResolver, which
 * components reach via schema.resolver. release releases every registered type and element and
 * drops both maps.
 */
package xsd.model;

import java.util.HashMap;
import java.util.Map;

import soap.wsdl.TypeRegistry;
import xml.QName;

public class XsdSchema {

   public static final String QUALIFIED_FORM = "qualified";

   /**
    * Empty by default, and setTargetNamespace turns null into empty.
    */
   public String targetNamespace;
   public String name;
   /**
    * Must be set before ComplexType.execute or a lazy ElementDecl.resolveType lookup runs, as both
    * dereference it.
    */
   public TypeRegistry resolver;
   public Map<QName, ElementDecl> elementDecls;
   public Map<QName, TypeBase> types;
   /**
    * Decides whether ComplexType.createElement gives elements the target namespace.
    */
   public boolean elementFormQualified;

   public XsdSchema(String name) {
      super();
      this.name = name;
      elementFormQualified = false;
      targetNamespace = "";
      types = null;
      elementDecls = null;
      resolver = null;
   }

   /**
    * Call before creating components, because each component reads the namespace into its QName
    * when constructed.
    */
   public final void setTargetNamespace(String targetNamespace) {
      this.targetNamespace = ((targetNamespace != null) ? targetNamespace : "");
   }

   public String getTargetNamespace() {
      return targetNamespace;
   }

   public final String getName() {
      return name;
   }

   public final boolean isElementFormQualified() {
      return elementFormQualified;
   }

   public final ElementDecl createElementDecl(String name, boolean global) {
      ElementDecl child = new ElementDecl(name, this);
      if (global)
         addElementDecl(child);
      return child;
   }

   public final ComplexType createComplexType(String name, boolean anonymous) {
      ComplexType child = new ComplexType(name, this);
      if (!anonymous)
         addType(child);
      return child;
   }

   public final SimpleType createSimpleType(String name, boolean anonymous) {
      SimpleType child = new SimpleType(name, this);
      if (!anonymous)
         addType(child);
      return child;
   }

   public final void setResolver(TypeRegistry resolver) {
      this.resolver = resolver;
   }

   public final TypeRegistry getResolver() {
      return resolver;
   }

   public final void setElementFormQualified(String elementFormDefault) {
      // Exact, case-sensitive match: only "qualified" enables it, while "Qualified", "unqualified"
      // or null leave it false.
      this.elementFormQualified = QUALIFIED_FORM.equals(elementFormDefault);
   }

   public final void addElementDecl(ElementDecl child) {
      if (elementDecls == null) {
         elementDecls = new HashMap<QName, ElementDecl>();
      }
      // A later declaration with the same QName replaces the earlier one in the map without
      // releasing it.
      elementDecls.put(child.qname, child);
   }

   public final void addType(TypeBase child) {
      if (types == null) {
         types = new HashMap<QName, TypeBase>();
      }
      types.put(child.qname, child);
   }

   public final SchemaComponent findComponent(QName qname) {
      SchemaComponent component = null;
      if (elementDecls != null) {
         component = elementDecls.get(qname);
      }
      // An element declaration shadows a type with the same QName.
      return ((component != null)
              ? component
              : (types != null
                 ? types.get(qname)
                 : null));
   }

   public final TypeBase getTypeByName(QName qname) {
      return (types != null
              ? types.get(qname)
              : null);
   }

   public void release() {
      resolver = null;
      targetNamespace = null;
      name = null;
      if (types != null) {
         // Releasing a type also releases its particle group and, through it, the local
         // declarations and attribute sets it owns.
         for (TypeBase type : types.values()) {
            type.release();
         }
         types.clear();
         types = null;
      }
      if (elementDecls != null) {
         for (ElementDecl decl : elementDecls.values()) {
            decl.release();
         }
         elementDecls.clear();
         elementDecls = null;
      }
   }
}
