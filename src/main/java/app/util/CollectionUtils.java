/*
 * Static helpers for lists and framework collections: identity-based index lookup, bounds-checked
 * moves and swaps, an in-place heap sort, duplicate removal by comparator, and conversion to
 * arrays. heapSort drives siftDown, and both rely on swapElements, whose IndexException siftDown
 * propagates and heapSort logs. The array conversions read elements by position up to the
 * collection's total count.
 */
package app.util;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

import app.config.ValueConverter;

import logging.Logger;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

public class CollectionUtils {

    /**
     * Returns the position of o, comparing by identity (==), not equals. It returns -1 when o is
     * absent, when o cannot take the collection's element type, or on any exception, which is
     * logged.
     */
    public static int indexOf(IWDCollection coll, WDObjet o) {
        int ret = -1;

        try {
            WDObjet wo = null;
            Class<?> s = coll.getClasseType();
            // With a declared element type, both o and each element are converted with checkType
            // before comparing.
            if (s != null) {
                WDObjet wdo = (WDObjet) o.checkType(s);
                if (wdo == null) {
                    return -1;
                } else {
                    wo = wdo;
                }
            }

            int c = (int) coll.getNbElementTotal();
            for (int i = 0; i < c; i++) {
                if (wo != null) {
                    WDObjet co = coll.getElementByIndice(i);
                    if (co.checkType(s) == wo) {
                        return i;
                    }
                } else {
                    WDObjet co = coll.getElementByIndice(i);
                    if (co == o) {
                        return i;
                    }
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        return ret;
    }

    public static void moveElement(List l, int origIndex, int newIndex) throws IndexException {
        // Equal indices return before any bounds check, so moveElement(l, 9, 9) on a short list
        // does nothing.
        if (origIndex == newIndex) {
            return;
        } else if (origIndex < 0 || origIndex >= l.size()) {
            throw new IndexException(origIndex);
        }

        // newIndex is clamped to 0..size, and after the removal the list is one shorter, so the
        // add clamps again. Example: in [a,b,c], moving 0 to 5 clamps to 3, the removal leaves
        // [b,c], and a is added at 2, giving [b,c,a].
        newIndex = Math.max(0, newIndex);
        newIndex = Math.min(l.size(), newIndex);

        Object o = l.remove(origIndex);
        l.add(newIndex > l.size() ? l.size() : newIndex, o);
    }

    /**
     * Sorts in place into ascending comparator order: it builds a max-heap, then repeatedly moves
     * the root to the end of a shrinking heap. An IndexException is logged rather than thrown.
     */
    public static <T> void heapSort(List<T> list, Comparator<T> comparator) {
        try {
            // count / 2 - 1 is the last index with a child (for example, 2 for 7 elements), so
            // heap building starts there and walks back to the root.
            int count = list.size();

            // Build the heap.
            for (int i = count / 2 - 1; i >= 0; i--) {
                siftDown(list, comparator, count, i);
            }

            // Sort the heap.
            for (int i = count - 1; i >= 0; i--) {
                // Swap the root (maximum value) of the heap with the
                // last element of the heap.
                swapElements(list, 0, i);
                // Put the heap back in max-heap order.
                siftDown(list, comparator, i, 0);
            }
        } catch (CollectionUtils.IndexException ex) {
            Logger.logError("Erreur lors du tri des données (heap sort).", ex);
        }
    }

    /**
     * Restores max-heap order below root within the first count elements, recursing into the child
     * it swapped with; recursion depth is about log2(count).
     */
    public static <T> void siftDown(List<T> list, Comparator<T> comparator, int count, int root) throws IndexException {
        // In the array-backed heap, the children of root sit at 2*root+1 and 2*root+2.
        int left = 2 * root + 1;
        int right = 2 * root + 2;
        int largest = root;
        // If the left child is larger than the root ...
        if (left < count && comparator.compare(list.get(left), list.get(largest)) > 0) {
            largest = left;
        }
        // If the right child is larger than the largest so far ...
        if (right < count && comparator.compare(list.get(right), list.get(largest)) > 0) {
            largest = right;
        }
        if (largest != root) {
            // Swap the root and the selected child.
            swapElements(list, root, largest);
            // Put the heap back in max-heap order.
            siftDown(list, comparator, count, largest);
        }
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static WDObjet[] toObjetArray(IWDCollection coll) {
        // The long count is cast to int, and each element is read by position.
        int c = (int) coll.getNbElementTotal();
        WDObjet[] r = new WDObjet[c];
        for (int i = 0; i < c; i++) {
            r[i] = coll.getElementByIndice(i);
        }
        return r;
    }

    public static void swapElements(List<?> list, int i1, int i2) throws IndexException {
        // Equal indices return without a bounds check.
        if (i1 == i2) {
            return;
        } else if (i1 < 0 || i1 >= list.size()) {
            throw new IndexException(i1);
        } else if (i2 < 0 || i2 >= list.size()) {
            throw new IndexException(i2);
        } else {
            Collections.swap(list, i1, i2);
        }
    }

    /**
     * Keeps the last occurrence of each group the comparator rates equal and preserves order.
     * Example: in [a1, b, a2] with a1 equal to a2, a2 is kept first from the back, then b, and a1
     * is dropped, giving [b, a2].
     */
    public static <T> void removeDuplicates(List<T> list, Comparator<T> comparator) {
        TreeSet<T> s = new TreeSet<>(comparator);
        s.addAll(list);

        // Walking backwards means remove(i) shifts only indices already visited.
        for (int i = list.size() - 1; i >= 0; i--) {
            T e = list.get(i);
            if (s.contains(e)) {
                s.remove(e);
            } else {
                list.remove(i);
            }
        }
    }

    public static String[] toStringArray(IWDCollection coll) {
        int c = (int) coll.getNbElementTotal();
        String[] r = new String[c];
        for (int i = 0; i < c; i++) {
            r[i] = coll.getElementByIndice(i).getString();
        }
        return r;
    }

    /**
     * Carries the zero-based index that failed a bounds check.
     */
    public static final class IndexException extends Exception {

        public int index;

        public IndexException(int index) {
            this.index = index;
        }

        public final int getIndex() {
            return index;
        }

        /**
         * Returns the index as converted by ValueConverter.toOneBased.
         */
        public final int describe() {
            return ValueConverter.toOneBased(index);
        }
    }

}
