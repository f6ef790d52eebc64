package app.xml;

import org.w3c.dom.Node;

/**
 * A position of an XML cursor kept by savePosition: its node, its flags and its search.
 */
public class SavedPosition {

    public Node node;
    public boolean positioned;
    public boolean empty;
    public SearchState search;

    public void release() {
        node = null;
        search = null;
    }
}
