package app.xml;

import java.util.Stack;

import org.w3c.dom.Node;

/**
 * A search of an XML cursor: what it looks for (names of elements and attributes, values), how
 * it compares (2 starts with, 4 contains, else equal; 0x20 names with their prefix), where it
 * goes (scope bits 0x10, 0x20, 0x40), and where it stands (the position and the index path the
 * subtree walk pushes).
 */
public class SearchState {

    public final String pattern;
    public final boolean nameSearch;
    public final int compareMode;
    public final boolean valueSearch;
    public final boolean ignoreCase;
    public final int scope;
    public Node position;
    public Stack<Integer> indexStack = new Stack<>();

    public SearchState(String pattern, boolean isNameEnabled, int nameComparisonType, int valueCrit, boolean caseSensitive,
            int whereCrit) {
        this.pattern = pattern;
        this.nameSearch = isNameEnabled;
        this.compareMode = nameComparisonType;
        this.valueSearch = valueCrit != 0;
        this.ignoreCase = !caseSensitive;
        this.scope = whereCrit;
    }

    public String getPattern() {
        return pattern;
    }

    /** Names searched: 1 other nodes, 2 attributes. */
    public int getNameFlags() {
        return nameSearch ? 3 : 0;
    }

    public int getCompareMode() {
        return compareMode;
    }

    public boolean isValueSearch() {
        return valueSearch;
    }

    public boolean isIgnoreCase() {
        return ignoreCase;
    }

    public int getScope() {
        return scope;
    }

    public Node getPosition() {
        return position;
    }

    public void setPosition(Node node) {
        position = node;
    }

    public Stack<Integer> getIndexStack() {
        return indexStack;
    }

    public void release() {
        indexStack.clear();
        position = null;
    }
}
