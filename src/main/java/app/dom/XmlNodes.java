package app.dom;

import org.w3c.dom.Node;

/**
 * Names and values of DOM nodes as the XML functions show them.
 */
public final class XmlNodes {

    private XmlNodes() {
    }

    /** The node's name, with its namespace prefix or without it (its local name). */
    public static String getName(Node node, boolean withPrefix) {
        String name = node.getNodeName();
        if (withPrefix) {
            return name;
        }
        int colon = name.indexOf(':');
        return colon < 0 ? name : name.substring(colon + 1);
    }

    /**
     * The node's value: an element's text (its own text children, or with deep all the text below
     * it); an attribute's, comment's or CDATA section's value.
     */
    public static String getValue(Node node, boolean deep) {
        if (node.getNodeType() != Node.ELEMENT_NODE) {
            String value = node.getNodeValue();
            return value == null ? "" : value;
        }
        if (deep) {
            return node.getTextContent();
        }
        StringBuilder text = new StringBuilder();
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(child.getNodeValue());
            }
        }
        return text.toString();
    }
}
