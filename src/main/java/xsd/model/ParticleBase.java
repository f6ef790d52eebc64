/*
 * Base for sequence and choice particles. It holds an optional qname naming another type, a list
 * of element declarations and a list of attribute sets. Both lists stay null until their first
 * add, and their iterators then return null, so callers such as ComplexType check for null before
 * looping. release cascades to every owned declaration and attribute set.
 */
package xsd.model;

import java.util.Iterator;
import java.util.LinkedList;

import xml.QName;

public abstract class ParticleBase implements Releasable, ChildContainer {

   /**
    * When set, ComplexType.execute copies the children of the type with this name, and
    * resolveBaseType compares it with the SOAP-ENC array name.
    */
   public QName qname;
   public LinkedList<ElementDecl> elements;
   public LinkedList<AttributeSet> attributes;

   public ParticleBase() {
      super();
      qname = null;
      elements = null;
      attributes = null;
   }

   public final AttributeSet createAttribute() {
      // Registers the new empty set before returning it, so the caller fills it afterwards through
      // setAttributes.
      AttributeSet child = new AttributeSet();
      addAttribute(child);
      return child;
   }

   public void addAttribute(AttributeSet attr) {
      if (attributes == null) {
         attributes = new LinkedList<AttributeSet>();
      }
      attributes.add(attr);
   }

   @Override
   public void addChild(ElementDecl child) {
      if (elements == null) {
         elements = new LinkedList<ElementDecl>();
      }
      elements.add(child);
   }

   public final void setQName(QName qname) {
      this.qname = qname;
   }

   public final QName getQName() {
      return qname;
   }

   public final Iterator<AttributeSet> attributeIterator() {
      // Returns null rather than an empty iterator when nothing was added.
      return ((attributes != null)
              ? attributes.iterator()
              : null);
   }

   public final Iterator<ElementDecl> childIterator() {
      return ((elements != null)
              ? elements.iterator()
              : null);
   }

   @Override
   public void release() {
      qname = null;
      if (elements != null) {
         // Declarations are released before the list is cleared, and ComplexType.childElements
         // holds these same objects, so they are released there as well.
         for (ElementDecl element : elements) {
            element.release();
         }
         elements.clear();
         elements = null;
      }
      if (attributes != null) {
         for (AttributeSet attribute : attributes) {
            attribute.release();
         }
         attributes.clear();
         attributes = null;
      }
   }
}
