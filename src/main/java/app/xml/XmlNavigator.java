/*
 * Declares how an XML cursor moves (to a first child or a sibling), reads the current node, runs a
 * search set up by startSearch, and saves positions as int values that restorePosition takes back.
 */
package app.xml;

import org.w3c.dom.Node;

import app.dom.XmlException;

/**
 * Moving through an XML document and searching it, as the XML functions do.
 */
public interface XmlNavigator {

    boolean moveToFirstChild() throws XmlException;

    boolean moveToNextSibling() throws XmlException;

    boolean moveToPreviousSibling() throws XmlException;

    String getNodeName() throws XmlException;

    String getNodeValue() throws XmlException;

    int getNodeKind() throws XmlException;

    /**
     * Takes the same parameters as the SearchState constructor.
     */
    void startSearch(String pattern, boolean isNameEnabled, int nameComparisonType, int valueCrit, boolean caseSensitive,
            int whereCrit) throws XmlException;

    boolean findNextMatch(Node tourStart) throws XmlException;

    boolean findPreviousMatch(Node tourStart) throws XmlException;

    void clearSearch();

    int savePosition() throws XmlException;

    boolean restorePosition(int position, int flags) throws XmlException;
}
