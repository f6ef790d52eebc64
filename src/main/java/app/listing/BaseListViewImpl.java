package app.listing;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import app.binding2.BindingList;
import app.binding2.ListSelectionModel;
import app.binding2.BorderedView;
import app.message.MessageBundles;
import hf.query.HfQuery;
import ui.ChildElement;

/**
 * Shared list behaviour: selection trimming after a flush, scroll helpers, and the connect modes.
 */
public abstract class BaseListViewImpl extends AbstractHyperFileList {

    public BaseListViewImpl(BindingList listView) {
        super(listView);
    }

    public BaseListViewImpl(BindingList listView, int mode) {
        super(listView);
    }

    /**
     * Shrinks the selection when the number of records decreased.
     */
    @Override
    public void flush() {
        // Item count already loaded
        int loadedSize = getSize();

        // Sizes are taken before and after the flush to detect removed records.
        super.flush();

        // New request size
        int updatedSize = getSize();

        // Remove ghosts when size dont match
        if (loadedSize > updatedSize) {

            // Update selection
            if (updatedSize >= 0) {
                ListSelectionModel selectionModel = itemList.getSelectionModel();
                // An empty result clears the selection. A single selection past the new end moves
                // to the last remaining row: 10 rows down to 6 with row 8 selected selects row 5.
                if (updatedSize == 0) {
                    selectionModel.clearSelection();
                } else if (selectionModel.isMultipleSelection() || (selectionModel.getMinSelectionIndex() < updatedSize)) {
                    selectionModel.removeSelectionInterval(updatedSize, loadedSize - 1);
                } else {
                    selectionModel.setSelectionInterval(updatedSize - 1, updatedSize - 1);
                }
            }
        }
    }

    /**
     * Define the new index for the first visible record
     *
     * @param index    a positive index starting with 0
     * @param minRange not used here
     */
    @Override
    public void setFirstVisible(int index, boolean minRange) {
        itemList.setFirstVisibleElement(index);
    }

    /**
     * Compute the number of row count for the current query
     *
     * @return the row count
     */
    @Override
    public int seekPosition(boolean poolPosition) {
        return getLength();
    }

    /**
     * Maximum number of rows loaded in the list.
     *
     * @return the row count
     */
    @Override
    public int getPageIndex() {
        // Loaded rows exceed the visible rows by PLATFORM_CODE.
        return itemList.getMaxVisibleRowCount() + PLATFORM_CODE;
    }

    /**
     * Return the first column displayed on-screen.
     *
     * @return the first column displayed on-screen
     */
    @Override
    public int getFirstIndex() {
        return itemList.getFirstVisibleElement();
    }

    @Override
    public void prepareLoad() {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public boolean hasMoreRows() {
        // True when the visible area, less PLATFORM_CODE, reaches the last row. This also sets
        // positionPinned to false in HyperFileListView.
        return (getVisibleCount(false) + getFirstIndex() - PLATFORM_CODE >= getSize());
    }

    @Override
    public void onPageClear() {

    }

    @Override
    public void onLoadEnd() {

    }

    /**
     * Mode values are "Reset", "I", "Reexecute", "P" and "*", case-insensitive. Anything else is
     * reported as invalid.
     */
    @Override
    public void connectTo(String whatToConnect) {
        boolean flagWindowEnabledChanged = false;
        boolean selectFirstRecord = false;
        try {

            if (whatToConnect.equalsIgnoreCase("Reset") || whatToConnect.equalsIgnoreCase("I")) {
                if (whatToConnect.equalsIgnoreCase("Reset")) {
                    ((ChildElement) itemList).appelPCode(14);
                    flagWindowEnabledChanged = true;
                }

                // A missing source, a non-query source, or a query whose parameters have not
                // changed since it was last executed is reread from the top. Otherwise the query
                // is executed again.
                if ((source == null) || (!source.isRequete()) || ((!((HfQuery) source).isModifParamDepuisDerniereExec()) && ((HfQuery) source).isInit())) {
                    setLimit(0);
                    selectFirstRecord = true;
                } else {
                    connectTo("Reexecute");
                }
            } else if (whatToConnect.equalsIgnoreCase("Reexecute")) {
                if (source != null && source.isRequete()) {
                    refresh();

                    if (!((HfQuery) source).executer("", 0, null, true)) {
                        WDErreurManager.declencherErreur(
                                WDAPIHF.hErreurInfo(1089).getString(),
                                WDAPIHF.hErreurInfo(1070).getString());
                        // The finally block still runs; with selectFirstRecord false, nothing is
                        // selected.
                        return;
                    }

                    // Once executed we get the best key when no rubric was given
                    if (rubricNames[1].equals("")) {
                        // After execution, an empty key name picks the source's best field.
                        mainRubric = source.getBestRub();
                    }

                    // Requery from the file top
                    setLimit(0);
                    selectFirstRecord = true;
                } else {
                    // A missing or non-query source falls back to "I", which does not come back here.
                    connectTo("I");
                }
            } else if (whatToConnect.equalsIgnoreCase("P")) {
                setLimit(getFirstIndex());
            } else if (whatToConnect.equalsIgnoreCase("*")) {
                flush();
                computeRowCount(true, true);
            } else {
                WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#VALEUR_CONSTANTE_INVALIDE",
                        whatToConnect));
            }
        } finally {
            // The pcode 35 call pairs with the pcode 14 call made for "Reset". The nested finally
            // still selects the first row if that call throws.
            try {
                if (flagWindowEnabledChanged) {
                    ((ChildElement) itemList).appelPCode(35);
                }
            } finally {
                // Select the first record and set the focus on list
                if (selectFirstRecord && getSize() > 0) {
                    // appelPCode(33) runs only if row 0 actually became selected.
                    ListSelectionModel selectionModel = itemList.getSelectionModel();
                    selectionModel.setSelectionInterval(0, 0);
                    if (!selectionModel.isSelectionEmpty() && selectionModel.isSelectedIndex(0)) {
                        ((BorderedView) itemList).appelPCode(33);
                    }
                }
            }
        }
    }

    @Override
    public void onItemCountChanged(int count) {
    }
}
