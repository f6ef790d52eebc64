/*
 * Links nodes into an intrusive doubly linked tree. A parent holds only firstChild and lastChild,
 * and its children reach each other through nextSibling and previousSibling. Every insertion
 * method first detaches the moving node, so that no node sits in two places at once, and then
 * rewires its neighbours and the parent's end pointers. detach is the single point of unlinking,
 * and clear builds on it by also dropping the value.
 */
package app.config;

/**
 * Represents a node in a tree structure, storing a generic value and references to its parent and child nodes.
 * This abstract class provides generic implementation for tree operations such as appending, inserting, and removing children.
 *
 * @param <T> the type of the value contained in the node
 */
public abstract class TreeNode<T> {
    public TreeNode<T> firstChild;
    public TreeNode<T> lastChild;
    public TreeNode<T> nextSibling;
    public TreeNode<T> parent;
    public TreeNode<T> previousSibling;
    public T value;

    public TreeNode(T value) {
        this.value = value;
        this.parent = null;
        this.firstChild = null;
        this.lastChild = null;
        this.previousSibling = null;
        this.nextSibling = null;
    }

    public final T getValue() {
        return this.value;
    }

    public void appendChild(TreeNode<T> node) {
        // Detaching first also handles a node that is already a child here: it is unlinked, its
        // old neighbours are joined, and it is re-added at the end.
        node.detach();
        node.parent = this;
        TreeNode<T> last = this.lastChild;
        if (last != null) {
            last.nextSibling = node;
            node.previousSibling = last;
            this.lastChild = node;
        } else {
            this.firstChild = node;
            this.lastChild = node;
        }
    }

    public TreeNode<T> getFirstChild() {
        return this.firstChild;
    }

    /**
     * This node needs a parent when it is the last child, because node.parent.lastChild is then
     * written through the copied parent reference.
     */
    public void insertAfter(TreeNode<T> node) {
        node.detach();
        node.nextSibling = this.nextSibling;
        TreeNode<T> next = node.nextSibling;
        if (next != null) {
            next.previousSibling = node;
        }
        node.previousSibling = this;
        this.nextSibling = node;
        node.parent = this.parent;
        if (node.nextSibling == null) {
            node.parent.lastChild = node;
        }
    }

    public TreeNode<T> getLastChild() {
        return this.lastChild;
    }

    /**
     * This node needs a parent when it is the first child, because node.parent.firstChild is then
     * written through the copied parent reference.
     */
    public void insertBefore(TreeNode<T> node) {
        node.detach();
        node.previousSibling = this.previousSibling;
        TreeNode<T> previous = node.previousSibling;
        if (previous != null) {
            previous.nextSibling = node;
        }
        node.nextSibling = this;
        this.previousSibling = node;
        node.parent = this.parent;
        if (node.previousSibling == null) {
            node.parent.firstChild = node;
        }
    }

    public TreeNode<T> getNextSibling() {
        return this.nextSibling;
    }

    /**
     * Mirrors appendChild at the front. On an empty parent, both end pointers are set to the new
     * node.
     */
    public void prependChild(TreeNode<T> node) {
        node.detach();
        node.parent = this;
        TreeNode<T> first = this.firstChild;
        if (first != null) {
            first.previousSibling = node;
            node.nextSibling = first;
            this.firstChild = node;
        } else {
            this.firstChild = node;
            this.lastChild = node;
        }
    }

    public TreeNode<T> getParent() {
        return this.parent;
    }

    /**
     * Changes only the parent pointer; sibling links and the old or new parent's child pointers
     * are left as they were.
     */
    public final void setParent(TreeNode<T> node) {
        this.parent = node;
    }

    public TreeNode<T> getPreviousSibling() {
        return this.previousSibling;
    }

    /**
     * The node is unlinked before its value is dropped; its own children stay linked beneath it.
     */
    public final void clear() {
        detach();
        this.value = null;
    }

    /**
     * Example: detaching B from A-B-C under P links A.next to C and C.previous to A; detaching an
     * only child sets both P.firstChild and P.lastChild to null.
     */
    public final void detach() {
        TreeNode<T> previous = this.previousSibling;
        if (previous != null) {
            previous.nextSibling = this.nextSibling;
        } else {
            TreeNode<T> parentNode = this.parent;
            if (parentNode != null) {
                parentNode.firstChild = this.nextSibling;
            }
        }
        TreeNode<T> next = this.nextSibling;
        if (next != null) {
            next.previousSibling = this.previousSibling;
        } else {
            TreeNode<T> parentNode = this.parent;
            if (parentNode != null) {
                parentNode.lastChild = this.previousSibling;
            }
        }
        // These are cleared last because the branches above still read the parent and sibling
        // links.
        this.parent = null;
        this.nextSibling = null;
        this.previousSibling = null;
    }
}
