package app.binding2;

import ui.ChildElement;

/**
 * Visits the elements and the fields of a container; returning false stops the walk.
 */
public interface ChampVisitor {
    boolean visitElement(ChildElement element);

    boolean visitField(FieldComponent field);
}
