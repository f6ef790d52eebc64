package soap.xml;

import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import xml.QName;

/**
 * DOM helpers of the WSDL parser: namespace-aware loading, qualified names, typed child walks.
 */
public final class XmlNodes {

   private XmlNodes() {
   }

   public static DocumentBuilder getDocumentBuilder() throws XmlException {
      try {
         DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
         factory.setNamespaceAware(true);
         DocumentBuilder builder = factory.newDocumentBuilder();
         // External entities and DTDs are read as empty: a description reaches no file or host through them.
         builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
         return builder;
      }
      catch (Exception e) {
         throw new XmlException(e.getMessage(), e.toString());
      }
   }

   /**
    * The location is a URL (with a scheme such as http: or file:) or a file path.
    */
   public static Document parse(DocumentBuilder builder, String location) throws XmlException {
      try {
         if (location.matches("^[a-zA-Z][a-zA-Z0-9+.-]+:/.*")) {
            try (InputStream in = new URL(location).openStream()) {
               return builder.parse(in, location);
            }
         }
         return builder.parse(new File(location));
      }
      catch (Exception e) {
         throw new XmlException(location + " : " + e.getMessage(), e.toString());
      }
   }

   public static QName getQName(Node node) {
      String localName = node.getLocalName();
      return new QName(node.getNamespaceURI(), localName != null ? localName : node.getNodeName());
   }

   /**
    * Null when the element has no such attribute; namespace null means an unqualified attribute.
    */
   public static String getAttributeValue(String name, String namespace, Element element) {
      if (namespace == null) {
         return element.hasAttribute(name) ? element.getAttribute(name) : null;
      }
      return element.hasAttributeNS(namespace, name) ? element.getAttributeNS(namespace, name) : null;
   }

   /**
    * Reads an attribute whose value is a qualified name ("prefix:local"): the prefix is resolved on the element; a name
    * without prefix takes defaultNamespace, or the element's default namespace when that is null.
    */
   public static QName getQNameAttribute(Element element, String name, String defaultNamespace, String attributeNamespace) {
      String value = getAttributeValue(name, attributeNamespace, element);
      if (value == null) {
         return null;
      }
      int colon = value.indexOf(':');
      if (colon >= 0) {
         return new QName(element.lookupNamespaceURI(value.substring(0, colon)), value.substring(colon + 1));
      }
      return new QName(defaultNamespace != null ? defaultNamespace : element.lookupNamespaceURI(null), value);
   }

   public static <T> T getFirstChild(Node node, Class<T> type) {
      return nextOfType(node.getFirstChild(), type);
   }

   public static <T> T getNextSibling(Node node, Class<T> type) {
      return nextOfType(node.getNextSibling(), type);
   }

   private static <T> T nextOfType(Node node, Class<T> type) {
      while (node != null && !type.isInstance(node)) {
         node = node.getNextSibling();
      }
      return type.cast(node);
   }
}
