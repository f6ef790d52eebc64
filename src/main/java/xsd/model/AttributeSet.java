/*
 * Holds an attribute map from attribute QName to value QName that is supplied later. Lookups
 * return null until setAttributes has stored a map, and release clears that map and drops it.
 */
package xsd.model;

import java.util.Map;

import logging.Logger;
import xml.QName;

public class AttributeSet implements Releasable {

   public Map<QName, QName> attributes;

   public AttributeSet() {
      super();
      attributes = null;
   }

   public final QName getAttribute(QName qname) {
      return ((attributes != null)
              ? attributes.get(qname)
              : null);
   }

   public final QName getAttributeByName(String localName) {
      return getAttribute(new QName(localName));
   }

   public final void setAttributes(Map<QName, QName> attributes) {
      // Reports through Logger when a map was already stored, so each instance is expected to
      // receive its map once.
      Logger.assertNull(this.attributes, "La liste des attributs déclarés par l'élément a déjà été initialisée.");
      this.attributes = attributes;
   }

   @Override
   public void release() {
      if (attributes != null) {
         // The stored map is the caller's own instance, so clearing it empties it for every other
         // holder too.
         attributes.clear();
         attributes = null;
      }
   }
}
