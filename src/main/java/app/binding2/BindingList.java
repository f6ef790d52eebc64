package app.binding2;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A list field whose rows are bound to a source (a data file or memory): what the list views that
 * fill it read and change.
 */
public interface BindingList {
    String getName();

    ListSelectionModel getSelectionModel();

    int getFirstVisibleElement();

    void setFirstVisibleElement(int index);

    int getMaxVisibleRowCount();

    int getMaxItemCountPerRow();

    int getElementHeight();

    int getModelItemCount();

    int getItemCount();

    int getRowCount();

    int getRowCount(int page);

    ListItemBinding getItemAt(int index);

    ListItemBinding addBindingItem(int position);

    ListItemBinding createBindingItem();

    void removeBindingItemAt(int position);

    void setItemStoredValue(int index, WDObjet value);

    boolean isExecPCodeInit();

    void initLiaisonsBinding();

    boolean isSelectionParProgrammation();

    void setSelectionParProgrammation(boolean programmation);

    boolean isChangeSourcePositionOnSelection();

    void invalidateDrawCache();

    void notifyDataSetChanged();
}
