/*
 * Keeps the wheel's entries as an ordered list with one selected index, where -1 means no
 * selection. Insertions and removals shift the selected index so it follows the same entry where
 * possible. Each change to the list, except clear(false), notifies the optional listener through
 * onDataChanged. Selection set through setFirstVisibleIndex is reported through
 * onSelectionChanged.
 */
package fr.pcsoft.wdjava.ui.champs.wheel;

import java.util.ArrayList;
import java.util.Locale;

import app.util.StringUtils;

import display.ListControlBase.Item;

public class WheelModel {
    public final ArrayList<Item> items = new ArrayList<>();
    public ModelListener listener;
    /**
     * Stays -1 until the first insertion, which sets it to 0; clear resets it to -1.
     */
    public int selectedIndex=-1;

    public interface ModelListener {
        void onSelectionChanged(int newIndex);

        void onDataChanged();
    }

    public int size() {
        return items.size();
    }

    /**
     * When sensMaj is false, both sides are lowercased with the French locale and stripped of
     * accents, so "e" matches "Été". Returns the first index at or after start whose label, or
     * stored value when surValeurMemo is set, begins with the prefix, and -1 when none does.
     */
    public int indexOfPrefix(String prefix, boolean sensMaj, int start, boolean surValeurMemo) {
        if (!sensMaj)
            prefix = StringUtils.stripAccents(prefix.toLowerCase(Locale.FRENCH));
        final int size = size();
        for (int i = start; i < size; i++) {
            Item item = getItem(i);
            String s = surValeurMemo?item.getValeurMemorisee():item.getLibelle(true);
            if (!sensMaj) {
                s = StringUtils.stripAccents(s.toLowerCase(Locale.FRENCH));
            }
            if (s.startsWith(prefix)) {
                return i;
            }
        }
        return -1;
    }

    public String getText(int position, boolean zeroBased) {
        Item item = getItem(position);
        if (item == null) {
            return null;
        }
        return item.getLibelle(zeroBased);
    }

    public final Item getItem(int indice) {
        if (indice < 0 || indice >= items.size()) {
            return null;
        }
        return items.get(indice);
    }

    /**
     * Returns null when the index is out of range. A null stored value clears the item's stored
     * value.
     */
    public Item updateItem(int indice, String text, String storedValue) {
        if (indice < 0 || indice >= size()) {
            return null;
        }
        Item item = getItem(indice);
        item.setValeur(text);
        if(storedValue!=null) {
            item.valeurMemorisee = storedValue;
        } else {
            item.valeurMemorisee = null;
        }
        notifyDataChanged();
        return item;
    }

    public void setListener(ModelListener newListener) {
        listener = newListener;
    }

    public void clear(boolean shouldUpdate) {
        items.clear();
        selectedIndex = -1;
        if (shouldUpdate) {
            notifyDataChanged();
        }
    }

    /**
     * The index is clamped to 0..size, and the item is given its final position. For example, with
     * index 2 selected, inserting at 1 moves the selection to 3 so it stays on the same entry.
     */
    public boolean insertItem(Item item, int index) {
        final int size = size();
        if(index>size) {
            index = size;
        } else if(index<0) {
            index = 0;
        }
        items.add(index,item);
        item.setIndice(index,true);
        if(selectedIndex==-1) {
            selectedIndex = 0;
        } else if(index<=selectedIndex) {
            selectedIndex++;
        }
        notifyDataChanged();
        return true;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public final void notifySelection(int index) {
        if(listener!=null) {
            listener.onSelectionChanged(index);
        }
    }

    public void notifyDataChanged() {
        if(listener!=null) {
            listener.onDataChanged();
        }
    }

    /**
     * Removing an entry before the selection shifts the selection down. Removing the selected
     * entry keeps the index unless it falls off the end. For example, removing index 2 from
     * [a,b,c] with 2 selected leaves index 1 selected.
     */
    public boolean removeItem(int indice) {
        if(indice<0 || indice>=size()) {
            return false;
        }
        items.remove(indice);
        if(items.isEmpty()) {
            selectedIndex = -1;
        } else {
            if(indice<selectedIndex) {
                selectedIndex--;
            } else if(indice==selectedIndex) {
                if(selectedIndex>=items.size()) {
                    selectedIndex = items.size()-1;
                }
            }
        }
        notifyDataChanged();
        return true;
    }
    /**
     * The listener is dropped before clearing, so no data-change notice is sent.
     */
    public final void release() {
        listener = null;
        clear(false);
    }

    /**
     * An out-of-range index is ignored; a valid one is stored and reported to the listener.
     */
    public final void setFirstVisibleIndex(int index) {
        if(index>=0 && index<size()) {
            selectedIndex = index;
            notifySelection(index);
        }
    }

    /**
     * Sets the index without a range check or any notification.
     */
    public void restoreIndex(int index) {
        selectedIndex = index;
    }
}
