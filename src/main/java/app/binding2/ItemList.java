/*
 * Declares a list contract with positional insert, set, lookup and removal, plus sorting by a
 * supplied comparator.
 */
package app.binding2;

import java.util.Comparator;

public interface ItemList {
    void sort(Comparator comp);

    void insert(Object ob, int position, boolean override);

    void add(Object o);

    int size();

    Object get(int position);

    void removeAt(int position);

    void set(Object ob, int position);

    int indexOf(Object ob);

    void supprimerTout();
}
