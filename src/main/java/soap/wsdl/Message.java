/*
 * WSDL component holding an ordered list of MessagePart attributes and a nillable flag. The list
 * is created on the first add, so before that the count is 0 and getAttribute and
 * attributeIterator both return null. createAttribute links the new part back through setSequence
 * and then appends it.
 */
package soap.wsdl;

import xml.QName;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Composant WSDL portant une liste ordonnée d'attributs.
 */
public class Message extends WsdlComponent {
  public LinkedList<MessagePart> attributes = null;
  public boolean         nillable   = false;

  public Message(final QName p_qName) {
    super(p_qName);
  }

  public final MessagePart getAttribute(final int p_nIndex) {
    // Out-of-range indexes give null instead of throwing: with 3 attributes, indexes -1 and 3 both
    // return null.
    return this.attributes != null && p_nIndex >= 0 && p_nIndex < this.attributes.size()
             ? this.attributes.get(p_nIndex)
             : null;
  }

  public final void setNillable(final boolean p_nillable) {
    this.nillable = p_nillable;
  }

  /**
   * Crée et ajoute un attribut.
   *
   * @param p_name Nom de l'attribut.
   * @return L'attribut cr&eacute;&eacute;.
   */
  public final MessagePart createAttribute(final String p_name) {
    final MessagePart WDAttribute = new MessagePart(p_name);
    WDAttribute.setSequence(this);

    this.addAttribute(WDAttribute);

    return WDAttribute;
  }

  public final void addAttribute(final MessagePart p_attribute) {
    if (this.attributes == null) {
      this.attributes = new LinkedList<MessagePart>();
    }

    this.attributes.add(p_attribute);
  }

  public Iterator<MessagePart> attributeIterator() {
    // Callers must test for null before iterating, because no list exists until an attribute is
    // added.
    return this.attributes != null ? this.attributes.iterator() : null;
  }

  /**
   * Obtient le nombre d'attributs.
   *
   * @return Nombre d'attributs.
   */
  public final int getAttributeCount() {
    return this.attributes != null ? this.attributes.size() : 0;
  }

  public final boolean isNillable() {
    return this.nillable;
  }

  @Override
  public void release() {
    //  inherited
    super.release();

    if (this.attributes != null) {
      // Parts are released before the list is cleared and dropped.
      for (MessagePart element : this.attributes) {
        element.release();
      }

      this.attributes.clear();
      this.attributes = null;
    }
  }
}
