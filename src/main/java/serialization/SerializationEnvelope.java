/*
 * Builds and reads SOAP envelopes. write wraps the outgoing body in Envelope and Body tags under
 * the namespace picked by version, then writes either a SoapNode as one named element or a
 * PropertyContainer as bare member elements. Nested containers recurse, and leaf values go through
 * the adapter registered for their class, else their toString text. parse skips an optional
 * Header, reads the first Body element into bodyIn through the recursive read, and turns a Fault
 * into an IOException. The adapters inherited from Registry serve both directions, so they must be
 * registered on this envelope before write or parse.
 */
package serialization;

import java.io.IOException;
import java.util.Hashtable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import protocol.Envelope;

/**
 * SOAP envelope that writes its body from a SoapNode or a PropertyContainer, values through the registered type
 * adapters, and reads the answer's body into SoapNode trees (leaves as text, or as the adapter of their xsi:type
 * reads them).
 */
public class SerializationEnvelope extends Registry implements Envelope, ReadContext {
   public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

   public int version;
   public String env;
   public Object bodyOut;
   /** The answer's first body element. */
   public Object bodyIn;
   public boolean dotNet;
   public boolean configured;

   public SerializationEnvelope(int version) {
      this.version = version;
      // Any version other than 120, such as 110 or 0, gets the SOAP 1.1 namespace.
      env = (version == 120 ? ENV_12 : ENV_11);
   }

   @Override
   public int getVersion() {
      return version;
   }

   public void setBodyOut(Object body) {
      bodyOut = body;
   }

   @Override
   public void write(XmlSerializer writer) throws IOException {
      writer.setPrefix("soap", env);
      writer.startTag(env, "Envelope");
      writer.startTag(env, "Body");
      writeBody(writer);
      writer.endTag(env, "Body");
      writer.endTag(env, "Envelope");
   }

   public void writeBody(XmlSerializer writer) throws IOException {
      // Anything other than a SoapNode is treated as a PropertyContainer.
      if (bodyOut instanceof SoapNode) {
         writeObjectBody(writer, (SoapNode)bodyOut);
      }
      else {
         writeContainerBody(writer, (PropertyContainer)bodyOut);
      }
   }

   /** The node's element and its members, in the node's namespace. */
   public void writeObjectBody(XmlSerializer writer, SoapNode node) throws IOException {
      writer.startTag(node.namespace, node.name);
      writeMembers(writer, node, node.namespace);
      writer.endTag(node.namespace, node.name);
   }

   /** The container's members, each as an element. */
   public void writeContainerBody(XmlSerializer writer, PropertyContainer container) throws IOException {
      writeMembers(writer, container, "");
   }

   private void writeMembers(XmlSerializer writer, PropertyContainer container, String namespace) throws IOException {
      PropertyDescriptor info = new PropertyDescriptor();
      for (int i = 0, n = container.size(); i < n; i++) {
         // One descriptor is reused for every member, so the namespace is reset each time; a
         // fillInfo that leaves it alone writes the member in the parent's namespace.
         info.namespace = namespace;
         container.fillInfo(i, (Hashtable)null, info);
         Object value = container.getItem(i);
         writer.startTag(info.namespace, info.name);
         // A null value leaves an empty element.
         if (value instanceof PropertyContainer) {
            writeMembers(writer, (PropertyContainer)value, info.namespace);
         }
         else if (value != null) {
            // The lookup goes by the value's runtime class; slot 3 is the adapter, null when that
            // class was never registered.
            TypeAdapter adapter = (TypeAdapter)getInfo(null, value)[3];
            if (adapter != null) {
               adapter.write(writer, value);
            }
            else {
               writer.text(value.toString());
            }
         }
         writer.endTag(info.namespace, info.name);
      }
   }

   @Override
   public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
      parser.nextTag();
      parser.require(XmlPullParser.START_TAG, null, "Envelope");
      // After Envelope comes either Header, skipped whole, or Body, which the require below
      // insists on.
      if (parser.nextTag() == XmlPullParser.START_TAG && "Header".equals(parser.getName())) {
         skip(parser);
         parser.nextTag();
      }
      parser.require(XmlPullParser.START_TAG, null, "Body");
      bodyIn = null;
      // An empty Body leaves bodyIn null.
      if (parser.nextTag() == XmlPullParser.START_TAG) {
         bodyIn = read(parser);
         if (bodyIn instanceof SoapNode && "Fault".equals(((SoapNode)bodyIn).name)) {
            SoapNode fault = (SoapNode)bodyIn;
            // faultstring is the SOAP 1.1 form, Reason/Text the SOAP 1.2 one; with neither, the
            // message is "null".
            Object reason = fault.getProperty("faultstring");
            if (reason == null && fault.getProperty("Reason") instanceof SoapNode) {
               reason = ((SoapNode)fault.getProperty("Reason")).getProperty("Text");
            }
            throw new IOException(String.valueOf(reason));
         }
      }
   }

   /** Reads the element the parser stands on, up to its end tag. */
   public Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
      String namespace = parser.getNamespace();
      String name = parser.getName();
      // A nil element is consumed up to its end tag and read as null.
      if ("true".equals(parser.getAttributeValue(XSI, "nil"))) {
         skip(parser);
         return null;
      }
      String type = parser.getAttributeValue(XSI, "type");
      if (type != null) {
         // For "xsd:int" the colon is at 3, the prefix "xsd" is resolved to its namespace, and the
         // key "namespace int" matches what addType stored; with no prefix the colon is -1, giving
         // the default namespace and the whole text as the name.
         int colon = type.indexOf(':');
         String typeNamespace = parser.getNamespace(colon > 0 ? type.substring(0, colon) : "");
         TypeAdapter adapter = adaptersByType.get(typeNamespace + " " + type.substring(colon + 1));
         if (adapter != null) {
            return adapter.read(parser, namespace, name, this);
         }
      }
      SoapNode node = new SoapNode(namespace, name);
      StringBuilder text = new StringBuilder();
      // Children are read recursively and kept in document order under their local names; text
      // pieces are gathered alongside.
      for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next()) {
         if (event == XmlPullParser.START_TAG) {
            String child = parser.getName();
            node.addProperty(child, read(parser));
         }
         else if (event == XmlPullParser.TEXT) {
            text.append(parser.getText());
         }
      }
      // Only a childless element with text becomes a String; an element with children drops its
      // text, and an empty one stays an empty node.
      return node.size() == 0 && text.length() > 0 ? text.toString() : node;
   }

   private static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
      // Starts at depth 1 on a start tag and stops right after its matching end tag.
      for (int depth = 1; depth > 0; ) {
         int event = parser.next();
         depth += (event == XmlPullParser.START_TAG ? 1 : event == XmlPullParser.END_TAG ? -1 : 0);
      }
   }
}
