package element;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * A WL object held by the runtime's native library (an HTML node, a mail session, a spreadsheet...):
 * its native handle, and its properties that hold elements, each described by a PropertyAccessor.
 */
public abstract class ElementBase extends WDObjet {

    /** The native object, 0 when none. */
    public long handle;

    public ElementBase() {
    }

    public ElementBase(long handle) {
        this.handle = handle;
    }

    /** The element type code of the object. */
    public abstract int getElementType();

    /** Index of a property among the object's element properties. */
    public abstract int getPropertyIndex(EWDPropriete property);

    /** The accessors of the object's element properties, in the order of getPropertyIndex; none by default. */
    public PropertyAccessor[] getPropertyAccessors() {
        return new PropertyAccessor[0];
    }

    /** An element property is answered by its accessor. */
    @Override
    public WDObjet getProp(EWDPropriete property) {
        PropertyAccessor[] accessors = getPropertyAccessors();
        int index = getPropertyIndex(property);
        return index < accessors.length ? accessors[index] : super.getProp(property);
    }

    /** The element of that name of the element property at index, null when there is none (none here by default: the native library holds them). */
    public WDObjet getPropertyElement(int index, String name) {
        return null;
    }

    /** The property with this member name, null when the object has none. */
    public WDObjet getPropertyAccessor(String memberName) {
        for (EWDPropriete property : EWDPropriete.values()) {
            if (property.name().equalsIgnoreCase("PROP_" + memberName)) {
                return getProp(property);
            }
        }
        return null;
    }

    /** A member by name; an unknown one is null (reported by the object when mustExist). */
    public WDObjet getElement(String memberName, boolean mustExist) {
        return getPropertyAccessor(memberName);
    }

    /**
     * A property of the object that holds elements: one (or an array of) WL objects of getClasseType,
     * read and changed through the object.
     */
    public abstract class PropertyAccessor extends WDObjet {

        /** The element type code of the elements. */
        public abstract int getTypeElement();

        public Class<?> getClasseType() {
            return WDObjet.class;
        }

        /** Index of the property in the object. */
        public int getIndex() {
            return 0;
        }

        public boolean isAssignable() {
            return true;
        }

        public boolean isMultiValued() {
            return false;
        }

        public int getElementCount() {
            return 0;
        }

        public int getOptionIndex() {
            return 0;
        }

        /** Elements changed from position (count of them); nothing by default. */
        public void c(int position, int count) {
        }

        /** Elements changed from position (count of them); nothing by default. */
        public void n(int position, int count) {
        }

        /** Adds an element; nothing by default. */
        public void X0(WDObjet number, WDObjet... extras) {
        }

        /** Removes an element; nothing by default. */
        public void p1(WDObjet number) {
        }

        /** Looks an element up; none (0) by default. */
        public int t(WDObjet... values) {
            return 0;
        }

        /** The element at a row and a column. */
        public WDObjet get(int row, int column) {
            return get(row).get(column);
        }

        public WDObjet get(int row, WDObjet column) {
            return get(row, column.getInt());
        }

        public WDObjet get(WDObjet row, int column) {
            return get(row.getInt(), column);
        }

        public WDObjet get(WDObjet row, WDObjet column) {
            return get(row.getInt(), column.getInt());
        }
    }

    /** A property whose elements have a value of their own when they are missing. */
    public abstract class TypedPropertyAccessor extends PropertyAccessor {

        /** The value of a missing element. */
        public abstract WDObjet z1();

        /** The message for an element that doesn't exist. */
        public String W1(String name) {
            return name;
        }

        /** The element of that name; an unknown one raises the error of W1. */
        @Override
        public WDObjet get(String name) {
            WDObjet element = getPropertyElement(getIndex(), name);
            if (element == null) WDErreurManager.declencherErreur(W1(name));
            return element;
        }

        /** The element of that rank (from 1): the one named by its rank. */
        @Override
        public WDObjet get(int rank) {
            return get(String.valueOf(rank));
        }
    }
}
