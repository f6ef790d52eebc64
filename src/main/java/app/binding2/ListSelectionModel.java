package app.binding2;

/**
 * The index selection of a list field: what {@link SelectionModel} implements and the list views
 * and the wheel read.
 */
public interface ListSelectionModel {
    boolean isEmpty();
    boolean isBatchActive();
    boolean isExtendMode();
    int countSelected();
    int getFirstSelected();
    int getLastSelected();
    boolean isSelected(int index);
    int getMode();
    int[] getSelectedIndices();
    void refresh();
    void selectRange(int startIndex, int endIndex);
    void replaceRange(int startIndex, int endIndex);
    void shiftSelection(int startIndex, int shiftAmount);
    void extendRange(int startIndex, int endIndex);
    void moveRangeTo(int newStart, int minIndex);

    /** The names the list views (app.listing) call, on the ones above. */
    default void clearSelection() {
        refresh();
    }

    default boolean isMultipleSelection() {
        return isExtendMode();
    }

    default int getMinSelectionIndex() {
        return getFirstSelected();
    }

    default void removeSelectionInterval(int startIndex, int endIndex) {
        replaceRange(startIndex, endIndex);
    }

    default void setSelectionInterval(int startIndex, int endIndex) {
        selectRange(startIndex, endIndex);
    }

    default boolean isSelectionEmpty() {
        return isEmpty();
    }

    default boolean isSelectedIndex(int index) {
        return isSelected(index);
    }
}
