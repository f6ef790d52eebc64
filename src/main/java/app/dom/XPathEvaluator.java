package app.dom;

import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Evaluates an XPath expression on a document.
 */
public final class XPathEvaluator {

    private XPathEvaluator() {
    }

    /**
     * The result of expr from context: its text value when asText, else the markup of the first
     * node it selects ("" when none).
     */
    public static String evaluate(Document document, Node context, boolean asText, String expr) throws Exception {
        XPath xpath = XPathFactory.newInstance().newXPath();
        if (asText) {
            return xpath.evaluate(expr, context);
        }
        Node node = (Node) xpath.evaluate(expr, context, XPathConstants.NODE);
        if (node == null) {
            return "";
        }
        StringWriter out = new StringWriter();
        javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        transformer.transform(new DOMSource(node), new StreamResult(out));
        return out.toString();
    }
}
