/*
 * Holds the WSDL definitions of one target namespace. Factory methods build bindings, elements,
 * port types, messages and the type registry, point each one back here through setSchema, and
 * index it by qualified name in a map created on first use. Lookups use the same maps and return
 * null for a kind that was never registered. WsdlDocument owns several of these and searches them
 * in turn, and release tears down every child and drops all references.
 */
package soap.wsdl;

import xml.QName;
import java.util.HashMap;
import java.util.Map;
import logging.Logger;

/**
 * Définitions WSDL rattachées à un namespace cible.
 */
public class Definitions implements WsdlNode {
  public WsdlDocument document = null;
  /**
   * Starts empty and is never set to null by setNamespace; the ByName factories use it as the
   * namespace of the names they build, so set it before calling them.
   */
  public String namespace = "";
  public TypeRegistry types  = null;
  public Map<QName, Message> elements = null;
  public Map<QName, PortType> portTypes = null;
  public Map<QName, Binding>  bindings = null;
  public Map<QName, PartList> messages = null;

  /**
   * HashMap.put is keyed by qname, so a second binding with an equal name replaces the first one
   * in the index.
   */
  private void registerBinding(final Binding p_binding) {
    if (this.bindings == null) {
      this.bindings = new HashMap<QName, Binding>();
    }

    this.bindings.put(p_binding.qname, p_binding);
  }

  private void registerElement(final Message p_element) {
    if (this.elements == null) {
      this.elements = new HashMap<QName, Message>();
    }

    this.elements.put(p_element.qname, p_element);
  }

  private void registerPortType(final PortType p_portType) {
    if (this.portTypes == null) {
      this.portTypes = new HashMap<QName, PortType>();
    }

    this.portTypes.put(p_portType.qname, p_portType);
  }

  public Definitions() {
  }

  public final Binding createBinding(final QName p_qName) {
    final Binding WDPort = new Binding(p_qName);
    WDPort.setSchema(this);

    this.registerBinding(WDPort);

    return WDPort;
  }

  @Override
  public final WsdlDocument getDocument() {
    return this.document;
  }

  public final TypeRegistry createTypes() {
    final TypeRegistry WDTypes = new TypeRegistry();
    WDTypes.setSchema(this);

    this.setTypes(WDTypes);

    return WDTypes;
  }

  public final void setDocument(final WsdlDocument p_document) {
    // checkNull only reports a second association; the assignment below still replaces the earlier
    // document.
    Logger.checkNull(this.document, "L'élément est déjà associé à un document WSDL");

    this.document = p_document;
  }

  public final void registerMessage(final PartList p_message) {
    if (this.messages == null) {
      this.messages = new HashMap<QName, PartList>();
    }

    this.messages.put(p_message.qname, p_message);
  }

  public final void setTypes(final TypeRegistry p_types) {
    // Unlike setDocument, a second registry is reported and then ignored, so the first one set
    // stays in place.
    Logger.checkNull(this.types, "Un élément Types a déjà été déclaré.");

    if (this.types == null) {
      this.types = p_types;
    }
  }

  public final Message createElement(final QName p_qName) {
    final Message WDElement = new Message(p_qName);
    WDElement.setSchema(this);

    this.registerElement(WDElement);

    return WDElement;
  }

  /**
   * Crée un élément dans le namespace courant.
   * @param p_name Nom local de l'élément.
   * @return L'élément créé.
   */
  public final Message createElementByName(final String p_name) {
    // A null name becomes an empty local part, so null gives the key (namespace, empty string).
    return this.createElement(new QName(namespace, p_name != null ? p_name : ""));
  }

  public String getNamespace() {
    return this.namespace;
  }

  public final PortType createPortType(final QName p_qName) {
    final PortType WDPortType = new PortType(p_qName);
    WDPortType.setSchema(this);

    this.registerPortType(WDPortType);

    return WDPortType;
  }

  public final PortType createPortTypeByName(final String p_name) {
    return this.createPortType(new QName(namespace, p_name));
  }

  public final Binding findBinding(final QName p_qName) {
    return this.bindings != null ? this.bindings.get(p_qName) : null;
  }

  public final PartList createMessage(final String p_name) {
    // Messages are keyed by a QName in the current namespace and kept in their own map, apart from
    // elements, so a message and an element may share a name.
    final PartList partList = new PartList(new QName(namespace, p_name));
    partList.setSchema(this);

    this.registerMessage(partList);

    return partList;
  }

  public final TypeRegistry getTypes() {
    return this.types;
  }

  public final Message findElement(final QName p_qName) {
    return this.elements != null ? this.elements.get(p_qName) : null;
  }

  @Override
  public void release() {
    // The namespace becomes null rather than empty, so ByName factories used after release build
    // names with a null namespace.
    this.document  = null;
    this.namespace = null;

    // Each child is released before its map is cleared, so children drop their own links while
    // they are still reachable from here.
    if (this.types != null) {
      this.types.release();
      this.types = null;
    }

    if (this.elements != null) {
      for (Message elt : this.elements.values()) {
        elt.release();
      }

      this.elements.clear();
      this.elements = null;
    }

    if (this.portTypes != null) {
      for (PortType portType : this.portTypes.values()) {
        portType.release();
      }

      this.portTypes.clear();
      this.portTypes = null;
    }

    if (this.bindings != null) {
      for (Binding binding : this.bindings.values()) {
        binding.release();
      }

      this.bindings.clear();
      this.bindings = null;
    }

    if (this.messages != null) {
      for (PartList message : this.messages.values()) {
        message.release();
      }

      this.messages.clear();
      this.messages = null;
    }
  }

  public final void setNamespace(final String p_namespace) {
    this.namespace = p_namespace != null
                       ? p_namespace : "";
  }

  public final PortType findPortType(final QName p_qName) {
    return this.portTypes != null ? this.portTypes.get(p_qName) : null;
  }

  public final PartList findMessage(final QName p_qName) {
    return this.messages != null ? this.messages.get(p_qName) : null;
  }

  public final Binding createBindingByName(final String p_name) {
    return this.createBinding(new QName(namespace, p_name));
  }
}
