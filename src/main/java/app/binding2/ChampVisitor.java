package app.binding2;

import ui.ChildElement;

/**
 * Visits the elements and the fields of a container; returning false stops the walk.
 */
public interface ChampVisitor {
    boolean visitElement(ChildElement element);

    /** A visitor implements this one or visitChamp, its other name; each calls the other. */
    default boolean visitField(FieldComponent field)
    {
        return visitChamp(field);
    }

    default boolean visitChamp(FieldComponent field)
    {
        return visitField(field);
    }

    /** Visits an element of the container (a control's part, an option). */
    default boolean visit(ChildElement element)
    {
        return visitElement(element);
    }
}
