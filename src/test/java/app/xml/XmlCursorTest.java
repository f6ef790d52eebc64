package app.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;

public class XmlCursorTest {

    static XmlCursor open(String xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return new XmlCursor("doc", factory.newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));
    }

    static final String ORDER = "<cmd xmlns:q='urn:q'><client id='7'>Dupont</client><q:ligne>Stylo</q:ligne><!--fin--></cmd>";

    /** The cursor walks the document: children (namespace declarations left out), siblings, names without prefix. */
    @Test
    public void walksChildrenAndSiblings() throws Exception {
        XmlCursor cursor = open(ORDER);
        assertTrue(cursor.moveToFirstChild());
        assertEquals("client", cursor.getNodeName());
        assertEquals("Dupont", cursor.getNodeValue());
        int saved = cursor.savePosition();
        assertTrue(cursor.moveToNextSibling());
        assertEquals("ligne", cursor.getNodeName());
        assertEquals("Stylo", cursor.getNodeValue());
        cursor.restorePosition(saved, 0);
        assertEquals("client", cursor.getNodeName());
    }

    /** A search for a value that contains the pattern, ignoring case, finds it in the subtree. */
    @Test
    public void searchFindsValueInSubtree() throws Exception {
        XmlCursor cursor = open(ORDER);
        cursor.startSearch("STY", false, 4, 1, false, 0x10);
        assertTrue(cursor.findNextMatch(null));
        assertEquals("ligne", cursor.getNodeName());
        cursor.startSearch("id", true, 0, 0, true, 0x10);
        cursor.currentNode = cursor.document.getDocumentElement();
        assertTrue(cursor.findNextMatch(null));
        assertEquals(2, cursor.getNodeKind());
        assertEquals("7", cursor.getNodeValue());
    }

    /** XPath: the text value of an expression, or the markup of the node it selects. */
    @Test
    public void evaluatesXPath() throws Exception {
        XmlCursor cursor = open(ORDER);
        assertEquals("7", cursor.evaluateXPath(0, "/cmd/client/@id"));
        assertEquals("<client id=\"7\">Dupont</client>", cursor.evaluateXPath(2, "/cmd/client"));
    }
}
