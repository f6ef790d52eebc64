/*
 * Models a complex schema type that describes either a structure of child element declarations or,
 * once resolved, a SOAP-encoded array of a base type. execute runs as a WsdlParser post-parse
 * action. It first calls resolveBaseType to find an array particle, its item type and its depth.
 * It then flattens into childElements the particles' element declarations and those of any complex
 * types the particles name. createElement builds an ElementList with one child per non-void
 * declaration for a structure, or an AbstractElementList whose items come from baseType for an
 * array. The building field lets a type that refers to itself get a clone of the element under
 * construction instead of recursing forever.
 */
package xsd.model;

import java.util.Iterator;
import java.util.LinkedList;

import app.util.StringUtils;
import soap.AbstractElementList;
import soap.ElementList;
import soap.SoapElement;
import soap.wsdl.WsdlParser;
import xml.QName;

public class ComplexType extends TypeBase implements ChildContainer, WsdlParser.PostParseAction {

   /**
    * Sequences and choices parsed for this type; null until createParticleGroup is called.
    */
   public ParticleGroup particleGroup;
   /**
    * Flattened child declarations filled by execute or addChild; null while empty, which
    * childCount reports as zero.
    */
   public LinkedList<ElementDecl> childElements;
   /**
    * Set by resolveBaseType when an array base type was found; switches createElement to the array
    * form.
    */
   public boolean resolved;
   public XsdType baseType;
   /**
    * Incremented by resolveBaseType once for each trailing "[]" stripped from the arrayType value.
    */
   public int arrayDepth;
   /**
    * List being built by createElement, or null outside it; breaks recursion on self-referencing
    * types.
    */
   public ElementList building;

   public ComplexType(String localName, XsdSchema schema) {
      super(localName, schema);
      particleGroup = null;
      resolved = false;
      baseType = null;
      arrayDepth = 0;
      childElements = null;
      building = null;
   }

   @Override
   public ElementDecl getChild(int index) {
      // Negative or out-of-range indexes yield null instead of throwing; LinkedList.get walks the
      // list, so the lookup is linear.
      return (childElements != null && index >= 0 && index < childElements.size()
              ? childElements.get(index)
              : null);
   }

   @Override
   public int childCount() {
      return (childElements != null
              ? childElements.size()
              : 0);
   }

   @Override
   public boolean isVoid() {
      // Void only when there are no children and no array base type, so a resolved array without
      // declared children still yields elements.
      return (childCount() == 0 && !resolved ? true : false);
   }

   @Override
   public void addChild(ElementDecl child) {
      if (childElements == null) {
         childElements = new LinkedList<ElementDecl>();
      }
      childElements.add(child);
   }

   @Override
   public synchronized SoapElement createElement() {
      // un type référencé pendant sa propre construction renvoie une copie de l'élément en cours
      if (building != null) {
         return building.getClone();
      }

      XsdSchema schema = this.schema;
      ElementList element = null;
      // Structure form, used whenever no array base type was resolved.
      if (!resolved) {
         try {
            // Published in building before any child is created, so a child declaration typed with
            // this same type receives a clone.
            element = building = new ElementList(childCount());
            element.schema = this;
            // With elementFormDefault qualified, the element carries the schema's target
            // namespace.
            if (schema.elementFormQualified) {
               element.namespace = schema.getTargetNamespace();
            }

            if (childElements != null && childElements.size() > 0) {
               for (ElementDecl decl : childElements) {
                  XsdType type = decl.resolveType();
                  // Declarations with a null or void type are skipped and produce no child
                  // element.
                  if (type != null && !type.isVoid()) {
                     SoapElement child = type.createElement();
                     // The child takes the declaration's local name, not its type's name.
                     child.setNom(decl.qname.localPart);
                     if (child instanceof ElementList) {
                        ((ElementList)child).required = true;
                     }
                     element.addChild(child);
                  }
               }
            }
         }
         finally {
            // Cleared in finally, so an exception during construction does not leave later calls
            // returning clones of a half-built list.
            building = null;
         }
         return element;
      }

      // Array form: an initially empty list whose createChild builds each new item from baseType.
      element = new AbstractElementList(0) {

         @Override
         public SoapElement createChild() {
            SoapElement element = baseType.createElement();
            // An item whose type gave it no name is named after the base type, e.g. an item built
            // from type Address gets the name Address.
            if (StringUtils.isEmpty(element.getName())) {
               element.setNom(baseType.getLocalName());
            }
            return element;
         }
      };
      if (schema.elementFormQualified) {
         element.namespace = schema.getTargetNamespace();
      }
      return element;
   }

   @Override
   public void execute() {
      // Runs first so that resolved and baseType are already set when the SOAP-ENC array check
      // below uses them.
      resolveBaseType();

      if (particleGroup != null) {
         Iterator<ParticleBase> iterator = particleGroup.iterator();
         if (iterator != null) {
            while (iterator.hasNext()) {
               ParticleBase particle = iterator.next();
               // Each particle's own declarations are appended in particle order.
               Iterator<ElementDecl> children = particle.childIterator();
               if (children != null) {
                  while (children.hasNext()) {
                     ElementDecl decl = children.next();
                     addChild(decl);
                  }
               }

               // A named particle refers to another type whose child declarations are copied in
               // after the particle's own.
               QName typeName = particle.qname;
               if (typeName != null) {
                  XsdType type = schema.resolver.getDocument().findTypeDefinition(typeName);
                  // The SOAP-ENC array name may have no definition in the document; for a resolved
                  // array the base type is used instead.
                  if (type == null && resolved && WsdlParser.ELEMENT_SOAP_ENC_ARRAY.equals(typeName)) {
                     type = baseType;
                  }

                  // Only complex types contribute children; null, simple and primitive results are
                  // ignored. The copy happens now, so children added to the referenced type later
                  // are not seen.
                  if (type instanceof ComplexType) {
                     LinkedList childElements = ((ComplexType)type).childElements;
                     if (childElements != null) {
                        Iterator inheritedElements = childElements.iterator();
                        if (inheritedElements != null) {
                           while (inheritedElements.hasNext()) {
                              ElementDecl decl = (ElementDecl)inheritedElements.next();
                              addChild(decl);
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Linear scan comparing local names only, ignoring namespaces; e.g. children a, b, c and "b"
    * gives 1, an unknown name gives -1.
    */
   public final int indexOfChild(String localName) {
      int index = 0;
      if (childElements != null && childElements.size() > 0) {
         for (ElementDecl decl : childElements) {
            if (decl.qname.localPart.equals(localName)) {
               return index;
            }
            index++;
         }
      }
      return -1;
   }

   public final ElementDecl getChildByName(String localName) {
      int index = indexOfChild(localName);
      // The index is valid because indexOfChild found it in this same list.
      return (index >= 0 ? childElements.get(index) : null);
   }

   /**
    * Examines particles named SOAP-ENC Array to derive baseType and arrayDepth, then sets
    * resolved; does nothing without a particle group.
    */
   public final void resolveBaseType() {
      if (particleGroup != null) {
         Iterator<ParticleBase> iterator = particleGroup.iterator();
         if (iterator != null) {
            while (iterator.hasNext()) {
               ParticleBase particle = iterator.next();
               QName typeName = particle.qname;
               if (WsdlParser.ELEMENT_SOAP_ENC_ARRAY.equals(typeName)) {
                  Iterator<AttributeSet> attributes = particle.attributeIterator();
                  // With attribute sets present, the first set whose ref equals the arrayType
                  // reference decides the base type.
                  if (attributes != null) {
                     while (attributes.hasNext()) {
                        AttributeSet attribute = attributes.next();
                        QName ref = attribute.getAttributeByName("ref");
                        if (!WsdlParser.ELEMENT_SOAP_ENC_ARRAY_TYPE.equals(ref)) {
                           continue;
                        }

                        QName wsdlType = attribute.getAttribute(WsdlParser.ELEMENT_ARRAY_TYPE);
                        if (wsdlType != null) {
                           String namespace = wsdlType.namespaceUri;
                           String localName = wsdlType.localPart;
                           // chaque suffixe "[]" retiré ajoute une dimension au tableau
                           for (int index = localName.lastIndexOf("[]"); index != -1; index = localName.lastIndexOf("[]")) {
                              localName = localName.substring(0, index);
                              arrayDepth++;
                           }

                           // Looks up the stripped name in the arrayType value's namespace; an
                           // undefined name leaves baseType null.
                           baseType = schema.resolver.getDocument().findTypeDefinition(new QName(namespace, localName));
                        }
                        // Stops after the first matching attribute set, even when it carried no
                        // arrayType value.
                        break;
                     }
                  }
                  else {
                     // Without attribute sets, the first child declaration's type attribute names
                     // the item type and arrayDepth is unchanged.
                     Iterator<ElementDecl> children = particle.childIterator();
                     if (children != null && children.hasNext()) {
                        ElementDecl child = children.next();
                        QName type = child.getAttributeByName("type");
                        if (type != null) {
                           baseType = schema.resolver.getDocument().findTypeDefinition(new QName(type.namespaceUri, type.localPart));
                        }
                     }
                  }
               }

               // The first particle that yields a base type ends the search.
               if (baseType != null) {
                  break;
               }
            }
         }

         // resolved is true exactly when a base type is held after the search.
         resolved = (baseType != null);
      }
   }

   public final ParticleGroup createParticleGroup() {
      // Replaces any current group and returns the new one for the parser to fill.
      return particleGroup = new ParticleGroup();
   }

   public final ParticleGroup getParticleGroup() {
      return particleGroup;
   }

   public final XsdType getBaseType() {
      return baseType;
   }

   public static XsdType baseTypeOf(ComplexType type) {
      // Static form of getBaseType; a null argument throws NullPointerException.
      return type.baseType;
   }

   public final boolean isResolved() {
      return resolved;
   }

   @Override
   public void release() {
      super.release();
      // The particle group releases the declarations it owns, while childElements is only cleared,
      // because its entries belong to particles or to other types.
      if (particleGroup != null) {
         particleGroup.release();
         particleGroup = null;
      }

      if (childElements != null) {
         childElements.clear();
         childElements = null;
      }
   }
}
