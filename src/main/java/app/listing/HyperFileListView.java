/*
 * Pages the records of a data source into a list one screenful at a time, keeping only a window of
 * loaded items in itemList and moving the source cursor to refill it. Each positioning path
 * (seekEdge, the two scroll methods, setLimit, computeRowCount, reload, onScroll) first places the
 * cursor and then calls setFocusState, which reads records and binds them as items. The fields
 * positionPinned and wheelScrolling carry state between these calls: getVisibleCount writes the
 * first, onScroll writes the second, and scrollForward and setFocusState read both. Subclasses
 * supply countItemsBefore, setSelectionMode and selectRecordAt.
 */
package app.listing;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;

import app.binding.AccessTypes;
import app.binding2.BindingList;
import app.binding2.ListControl;
import app.binding2.ListItemBinding;
import app.binding2.RecordListItem;
import app.message.MessageBundles;
import app.platform.ErrorReporter;
import app.scheduling.UiDelay;
import db.query.AnalysisField;
import db.query.DataField;
import ui.ChildElement;

public abstract class HyperFileListView extends BaseListViewImpl {

    /**
     * Overwritten with its argument by every getVisibleCount call, so it reflects the last pin
     * value asked for; scrollForward reads it to trim how many items it removes.
     */
    public boolean positionPinned = false;

    /**
     * Returned by isRefreshEnabled; nothing in this class changes it.
     */
    public boolean refreshEnabled = true;
    /**
     * Set to true when onScroll jumps to the bottom and reset after the other onScroll branches;
     * while true, scrollForward and setFocusState reduce their counts by PLATFORM_CODE rows.
     */
    public boolean wheelScrolling = false;

    public HyperFileListView(BindingList listView) {
        super(listView, 0);
    }

    /**
     * Searches a record by value and returns its 1-based index in the list, or -1 when not found.
     */
    @Override
    public int locate(DataField field, String value, int direction, int count) {
        // An invalid view answers "not found" before the source cursor is touched.
        if (!isValid()) return -1;

        // With no field given, the search runs on mainRubric, and it fails with -1 if that is also
        // unset.
        if (field == null) {
            if (mainRubric == null) {
                return -1;
            }
            field = mainRubric;
        }

        // Direction 2 and counts above 1 are reported as unsupported through WDErreurManager.declencherErreur.
        if ((direction == 2) || (count > 1)) {
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTIONNALITE_NON_SUPPORTEE_ACCES_FICHIER_DIRECT",
                    itemList.getName()));
        }

        // Direction 0 adds 0x1000 to the search flags and 0x4000 is always added, so direction 0
        // searches with 0x5000 and any other direction with 0x4000.
        boolean recursive = (direction == 0);

        int flags = (recursive ? 0x1000 : 0);
        // The field must resolve by its label in the source; otherwise -1 is returned before any
        // position is saved, so there is nothing to restore.
        if (source.getRubriqueByName(field.getLabel()) == null) return -1;
        flags += 0x4000;

        AnalysisField rubrique = (AnalysisField) field;
        // The cursor position is saved before the search so it can be put back at the end, whether
        // or not a record is found.
        int position = source._HSauvePosition(rubrique, 0);
        source._HLitRecherche(rubrique, new WDChaine(value), ascending, true, flags);

        // Steps forward count-1 more matches while records keep being found; count 3 gives two
        // extra reads, and count 0 or 1 gives none.
        for (int i = count; i > 1 && source.getHTrouve(); i--) {
            source._HLitSuivantPrecedent(rubrique, ascending, true, 1, 0);
        }

        // The search is cancelled before the found flag is read; that flag is still checked
        // afterwards.
        source.annulerRecherche(rubrique);

        int foundIndex;
        if (source.getHTrouve()) {
            // computeRowCount returns a 0-based row, and its key-switch argument is true only when
            // the searched field differs from mainRubric. A row of 4 becomes 5; -1 stays -1.
            foundIndex = computeRowCount(field == mainRubric ? false : true, false);
            if (foundIndex >= 0) {
                foundIndex++;
            }
        } else {
            foundIndex = -1;
        }
        // The cursor is restored only when the save returned a real position.
        if (position != -1) {
            source._HRetourPosition(position, 0);
        }

        return foundIndex;
    }

    public boolean isPositionPinned() {
        return positionPinned;
    }

    /**
     * Refills the list from one end of the data. With an empty list and atEnd, it starts at the
     * opposite end (inverse of ascending) and skips countItemsBefore() records. With !atEnd, it
     * starts at the front and skips getFirstIndex()-1 records, then prepends items. A non-empty
     * list with atEnd changes nothing. The programmatic-selection flag is raised for the duration
     * and restored to its earlier value.
     */
    public void seekEdge(boolean atEnd) {
        boolean programmingSelection = itemList.isSelectionParProgrammation();
        itemList.setSelectionParProgrammation(true);
        try {
            if ((itemList.getModelItemCount() == 0) && (atEnd)) {
                int position = countItemsBefore();
                source._HLitPremierDernier(mainRubric, !ascending, true, 0x4000);
                // If the cursor is out of range after positioning, the loaded items are dropped
                // instead of being filled.
                if (source.getHEndehors()) {
                    refresh();
                } else if (position > 0) {
                    source._HLitSuivantPrecedent(mainRubric, !ascending, true, position, 0);
                    if (source.getHEndehors()) {
                        refresh();
                    } else {
                        setFocusState(true, true);
                    }
                } else {
                    setFocusState(true, true);
                }
            } else if (!atEnd) {
                // A first index of 10 skips 9 records after the front; a first index of 0 or 1
                // skips none.
                int position = getFirstIndex() - 1;
                source._HLitPremierDernier(mainRubric, ascending, true, 0x4000);
                if (!source.getHEndehors()) {
                    if (position > 0) {
                        source._HLitSuivantPrecedent(mainRubric, ascending, true, position, 0);
                    }
                    setFocusState(false, false);
                } else {
                    refresh();
                }
            }
        } finally {
            itemList.setSelectionParProgrammation(programmingSelection);
        }
    }

    /**
     * Scrolls the list, reading the records that follow the last loaded one.
     *
     * @param columnCount number of rows scrolled.
     */
    public final void scrollBackward(int columnCount) {
        // Calculate the new index to reach with the first record displayed
        int nDecrement = columnCount * itemList.getMaxItemCountPerRow();

        if (itemList.getModelItemCount() > 0) {
            // The fast path resumes from the last loaded record, but only if its position is valid
            // and the cursor can return to it with option 0x0002.
            int lastPosition = getLastPosition();
            if ((lastPosition >= 0) && source._HRetourPosition(lastPosition, 0x0002)) {
                // With 2 rows of 3 items, nDecrement is 6; if removeItems returns 4, the cursor
                // then steps 3 records.
                nDecrement = (nDecrement	// Position of the record to display on the top of the window.
                        - removeItems(nDecrement, true))	// Delete elements from the list.
                        + 1;								// The current item does not changed
                source._HLitSuivantPrecedent(mainRubric, ascending, true, nDecrement, 0);
            }
            else
            {
                // Clear the list
                removeItems(itemList.getModelItemCount(), true);

                // Fallback after clearing: restart from the front and skip getFirstIndex()
                // records, or drop everything if the data is empty.
                source._HLitPremierDernier(mainRubric, ascending, true, 0x4000);
                if (source.getHEndehors()) {
                    refresh();
                }
                else if (getFirstIndex() > 0) {
                    source._HLitSuivantPrecedent(mainRubric, ascending, true, getFirstIndex(), 0);
                }
            }
        }
        // Runs on every path, including an empty model and the refresh fallback, appending items
        // at the end.
        setFocusState(true, true);
    }

    /**
     * Scrolls the list, reading the records that precede the first loaded one.
     *
     * @param columnCount number of rows scrolled.
     */
    public final void scrollForward(int columnCount) {
        int nDecrement = columnCount * itemList.getMaxItemCountPerRow();
        // When pinned, the removal is capped at one page of items, minus the empty slots in a
        // partial last row. For example, 5 rows of 3 gives 15, capped at 4 pages of 3 as 12; with
        // 2 items in the last row, 12-(3-2) leaves 11.
        if (isPositionPinned()) {
            // Minimize the number of row to delete to exactly the number of elements to display.
            nDecrement = Math.min(nDecrement, getPageIndex() * itemList.getMaxItemCountPerRow())
                    // we make a adjustment to not delete rows that are not full
                    - (itemList.getMaxItemCountPerRow() - getLastRowItemCount());
        }

        if (itemList.getModelItemCount() > 0) {
            int firstPosition = getFirstPosition();
            if ((firstPosition >= 0) && source._HRetourPosition(firstPosition, 0x2)) {
                // After a wheel jump to the bottom, PLATFORM_CODE rows fewer are removed, measured
                // by the last row's item count when pinned and by a full row otherwise.
                if (wheelScrolling) {
                    nDecrement -= (isPositionPinned() ? getLastRowItemCount()
                            : itemList.getMaxItemCountPerRow()) * PLATFORM_CODE;
                }
                // Only the adjusted count is removed, but the cursor steps back by the full
                // columnCount rows, against the ascending direction.
                removeItems(nDecrement, false);
                source._HLitSuivantPrecedent(mainRubric, !ascending, true, columnCount
                        * itemList.getMaxItemCountPerRow(), 0);
            } else {
                // Clear the list
                removeItems(itemList.getModelItemCount(), true);

                // Fallback: refill forward from the front, skipping getFirstIndex() records, and
                // return early so the prepending fill below does not also run.
                source._HLitPremierDernier(mainRubric, ascending, true, 0x4000);
                if (getFirstIndex() > 0) {
                    source._HLitSuivantPrecedent(mainRubric, ascending, true, getFirstIndex(), 0);
                }

                setFocusState(true, true);
                return;
            }
        }

        // Fills with isFirst false and isForward true, so setFocusState inserts items at positions
        // 0, 1, 2 and keeps read order at the top of the list.
        setFocusState(false, true);
    }

    @Override
    public void clear() {
    }

    /**
     * Takes a 0-based index. An empty or invalid list is reported but execution continues. An
     * index inside the loaded window is served from memory: with first index 20 and 10 loaded
     * items, index 25 gives item 5. Any other in-range index is read from the front of the data,
     * which leaves the source cursor on that record. A new binding item is built from
     * savePosition().
     */
    @Override
    public Object getItem(int index) {
        int nItemCount = getSize();
        if ((nItemCount == 0) || (!isValid())) {
            ErrorReporter.appendError(new StringBuilder().append(MessageBundles.getErrorMessage("#LISTE_VIDE")).append("\n"),
                    MessageBundles.getErrorMessage("#INDICE_INVALIDE_CHAMP", itemList.getName(), String.valueOf(index + 1)));
        }

        final ListItemBinding item;
        if ((index >= 0) && (index < nItemCount)) {
            final int firstVisibleIndex = getFirstIndex();
            if ((index >= firstVisibleIndex) && (index < (itemList.getModelItemCount() + firstVisibleIndex))) {
                item = itemList.getItemAt(index - firstVisibleIndex);
            } else {
                source._HLitPremierDernier(mainRubric, ascending, true, 0x4000);
                if (index > 0) {
                    source._HLitSuivantPrecedent(mainRubric, ascending, true, index, 0);
                }
                if (!source.getHEndehors()) {
                    item = itemList.createBindingItem();
                    item.setPosition(index, false);
                    ((RecordListItem) item).setRecordId(savePosition());
                } else {
                    item = null;
                }
            }
        } else {
            item = null;
        }
        // An index out of range, or a read past the end, yields null and raises the invalid-index
        // error with the 1-based index.
        if (item == null) {
            WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#INDICE_INVALIDE_LISTE_FICHIER",
                    String.valueOf(index + 1), itemList.getName()));
        }
        return item;
    }

    /**
     * Finds the 0-based list row of the current record and rebuilds the list around it. It returns
     * -1 when no position can be obtained; in that case the list is displayed through
     * listeAffiche(1).
     */
    @Override
    public int computeRowCount(boolean position, boolean flush) {
        // Invalidate measure cache of list item view
        itemList.invalidateDrawCache();

        // Redefine current cle
        if (position) {
            source._HChangeCle(mainRubric, 0x4000);
        }

        // Calculate the position on file
        if ((source.isHyperFile()) || (source.getEnregCourant() != null) || (source._HLitPremierDernier(mainRubric, ascending, true, 0x4000))) {
            int positionCourante;
            try {
                // The result is treated as a value on a 0 to 1000 scale: it is flipped for
                // descending order and scaled by getLength()/1000.
                positionCourante = source._HPositionCourante(mainRubric, 0x411);
            } catch (WDException e) {
                // Code 70019 on a hyper file is retried once after moving to the front; if that
                // move fails, the list is displayed and -1 returned. Other exceptions propagate.
                if ((source.isHyperFile()) && (e.getCode() == 70019)) {
                    if (source._HLitPremierDernier(mainRubric, ascending, true, 0x4000)) {
                        positionCourante = source._HPositionCourante(mainRubric, 0x411);
                    } else {
                        ((ListControl) itemList).listeAffiche(1);
                        return -1;
                    }
                } else {
                    throw e;
                }
            }

            if (!ascending && positionCourante > -1) {
                positionCourante = 1000 - positionCourante;
            }

            if (positionCourante > -1) {
                // Estimate the list index
                int index = positionCourante * getLength() / 1000;

                int indexOfCurrent = index;
                if (ascending) {
                    indexOfCurrent--;
                } else {
                    indexOfCurrent++;
                }

                boolean isInit = false;
                int maindexOfCurrent;
                // Below 1000, the estimate is replaced by an exact count: the cursor steps
                // backward record by record until out of range, then returns to the saved
                // position. Three earlier records give 3.
                if (indexOfCurrent < 1000) {
                    // Count the records before the current one
                    maindexOfCurrent = savePosition();
                    source._HLitSuivantPrecedent(mainRubric, !ascending, true, 1, 0);
                    indexOfCurrent = 0;
                    while (!source.getHEndehors()) {
                        indexOfCurrent++;
                        source._HLitSuivantPrecedent(mainRubric, !ascending, true, 1, 0);
                    }
                    source._HRetourPosition(maindexOfCurrent, 0);
                    isInit = true;
                }

                int itemCount = getSize();
                // The current record fits in the data after the loaded items. For an exact count
                // the cursor backs up index % perRow records so the fill starts on a row boundary;
                // index 7 with 3 per row backs up 1.
                if (itemList.getModelItemCount() + indexOfCurrent <= itemCount) {
                    if (isInit) {
                        // Move to the file top, getting the appropriate row when beginning
                        maindexOfCurrent = indexOfCurrent % itemList.getMaxItemCountPerRow();
                        if (maindexOfCurrent > 0) {
                            source._HLitSuivantPrecedent(mainRubric, !ascending, true, maindexOfCurrent, 0);
                        }
                    }

                    // Clear the list
                    removeItems(itemList.getModelItemCount(), true);
                    setFocusState(true, true);
                    setFirstVisible(indexOfCurrent, false);
                } else {
                    // Estimates of 1000 or more are counted from the end: with 5000 items and 2
                    // records after the current one, the result is 4997.
                    if (indexOfCurrent >= 1000) {
                        // Count the records after the current one from the end of the list
                        maindexOfCurrent = savePosition();
                        indexOfCurrent = itemCount - 1;
                        while (true) {
                            source._HLitSuivantPrecedent(mainRubric, ascending, true, 1, 0);
                            if (source.getHEndehors()) {
                                break;
                            }
                            indexOfCurrent--;
                        }
                        source._HRetourPosition(maindexOfCurrent, 0);
                    }

                    // If every record fits on screen, the list is rebuilt from the front.
                    // Otherwise the work is handed to setSelectionMode followed by
                    // UiDelay.pauseFor(-1).
                    if (itemCount <= getVisibleCount(true)) {
                        // Clear the list
                        removeItems(itemList.getModelItemCount(), true);
                        source._HLitPremierDernier(mainRubric, ascending, true, 0x4000);
                        if (source.getHEndehors()) {
                            refresh();
                        } else {
                            setFocusState(true, true);
                        }
                    } else {
                        setSelectionMode(true);
                        UiDelay.pauseFor(-1);
                    }
                }
                return indexOfCurrent;
            } else {
                ((ListControl) itemList).listeAffiche(1);
            }
        } else {
            ((ListControl) itemList).listeAffiche(1);
        }

        return -1;
    }

    @Override
    public void refresh() {
        // Drops every loaded item without moving the source cursor; callers refill through
        // setFocusState or a later scroll.
        removeItems(itemList.getModelItemCount(), true);
        scrollPosition = 0;
    }

    /**
     * The search runs on secondRubric but is cancelled on the current key. If found, the list is
     * recomputed. Either way the cursor is returned to the saved position.
     */
    @Override
    public boolean searchObject(WDObjet obj) {
        // Returns false without touching the source when secondRubric is unset or the view is
        // invalid.
        if ((secondRubric == null) || (!isValid())) return false;
        int pos = source._HSauvePosition(secondRubric, 0);
        source._HLitRecherche(secondRubric, obj, ascending, true, 0);
        source.annulerRecherche(mainRubric);
        if (source.getHTrouve()) {
            // The key is switched only when the two fields differ.
            computeRowCount(mainRubric != secondRubric, true);
            source._HRetourPosition(pos, 0);
            return true;
        }
        source._HRetourPosition(pos, 0);
        return false;
    }

    @Override
    public void setFocusState(boolean isFirst, boolean isForward) {
        // Main fill loop; it does nothing for an invalid view. D(1159, …) is always paired with
        // t0() in finally.
        if (!isValid()) return;

        WDContexte context = WDAppelContexte.getContexte();
        context.D(1159, (ChildElement) itemList);
        try {
            if (!source.getHEndehors()) {
                final boolean realDirection = (isForward ? ascending : !ascending);
                // hasMoreRows feeds getVisibleCount, which also updates positionPinned as a side
                // effect.
                final int visibleCount = getVisibleCount(hasMoreRows());
                final int pageIndex = getPageIndex();
                int switchIndex = visibleCount;
                // During a wheel jump with more rows below, PLATFORM_CODE rows fewer are bound.
                if (wheelScrolling && hasMoreRows()) {
                    switchIndex = switchIndex - (PLATFORM_CODE * itemList.getMaxItemCountPerRow());
                }
                int idx = 0;
                // The first iteration binds the current record without reading; later iterations
                // step in realDirection. Binding stops at switchIndex items, when getRowCount(1)
                // exceeds the page size, or at the end of the data.
                while ((itemList.getRowCount(1) <= pageIndex) && (idx < switchIndex)) {
                    if (idx > 0) {
                        source._HLitSuivantPrecedent(mainRubric, realDirection, true, 1, 0);
                    }
                    if (source.getHEndehors()) {
                        break;
                    }
                    int position = savePosition();

                    // A forward first fill appends each item. Forward with isFirst false inserts
                    // at idx, keeping order at the top. A backward fill always inserts at 0, so
                    // records read in reverse end up in display order.
                    bindItem(isForward ? (isFirst ? itemList.getModelItemCount() : idx) : 0, position);
                    idx++;

                }
            } else {
                // If the cursor is already out of range on entry, the list is refilled from an
                // edge instead.
                seekEdge(isFirst);
            }
        } finally {
            context.t0();
        }
    }

    /**
     * Dispatches a scroll move. Equal arguments do nothing, and the selection flag is restored
     * there because that return happens before the try.
     */
    @Override
    public void onScroll(int firstVisibleItem, int visibleItemCount) {
        if (!isValid()) return;
        // Placer le lock de la selection par programmation.
        boolean programmingSelection = itemList.isSelectionParProgrammation();
        itemList.setSelectionParProgrammation(true);

        if (visibleItemCount == firstVisibleItem) {
            itemList.setSelectionParProgrammation(programmingSelection);
            return;
        }

        try {
            if (firstVisibleItem == 0) {
                // Clear the list
                removeItems(itemList.getModelItemCount(), true);
                // Scrolling to the top reloads from the front using option 0x6000.
                source._HLitPremierDernier(mainRubric, ascending, true, 0x6000);
                setFocusState(true, true);
                wheelScrolling = false;
            } else if (hasMoreRows()) { // Bottom
                // The bottom jump sets wheelScrolling before filling, so setFocusState reduces its
                // count, and the list is filled backward from the opposite end.
                wheelScrolling = true;
                removeItems(itemList.getModelItemCount(), false);
                source._HLitPremierDernier(mainRubric, !ascending, true, 0x6000);
                setFocusState(false, false);
            } else if (visibleItemCount < firstVisibleItem) {
                // With firstVisibleItem 8 and visibleItemCount 5, scrollBackward(3) is called.
                scrollBackward(firstVisibleItem - visibleItemCount);
                wheelScrolling = false;
            } else if (visibleItemCount > firstVisibleItem) {
                scrollForward(visibleItemCount - firstVisibleItem);
                wheelScrolling = false;
            }
        } finally {
            itemList.setSelectionParProgrammation(programmingSelection);
        }
    }

    @Override
    public AccessTypes.StorageMode getStorageMode() {
        return AccessTypes.StorageMode.DIRECT_ACCESS;
    }

    @Override
    public int getVisibleCount(boolean pin) {
        // Stores the pin request as a side effect; scrollForward reads it later through
        // isPositionPinned.
        this.positionPinned = pin;
        return super.getVisibleCount(pin);
    }

    /**
     * Clears the list and reloads it from a row-aligned index. With null source or mainRubric,
     * only the cache invalidation and the selection-flag toggle happen; a negative value only
     * flushes. The selection flag ends false rather than at its earlier value.
     */
    @Override
    public void setLimit(int value) {
        // Invalidate measure cache of list item view
        itemList.invalidateDrawCache();

        // Placer le lock de la selection par programmation.
        itemList.setSelectionParProgrammation(true);

        if (!(source == null || mainRubric == null)) {
            flush();

            if (value >= 0) {
                // Clear the list
                removeItems(itemList.getModelItemCount(), true);

                // List the file from its first record
                source._HLitPremierDernier(mainRubric, ascending, true, 0x4000);

                // Rounds down to the start of a row: 7 with 3 per row becomes 6.
                value = value - value % itemList.getMaxItemCountPerRow();
                // Scroll to the index
                if (value > 0) {
                    source._HLitSuivantPrecedent(mainRubric, ascending, true, value, 0);
                }

                // If the subclass cannot select the record, the list is filled from the cursor
                // here and the adapter is notified.
                if (!selectRecordAt(value)) {
                    // Load items
                    setFocusState(true, true);

                    // Notify the adapter that underlying data changed
                    itemList.notifyDataSetChanged();
                }
            }
        }

        // Retirer le Lock de la selection par programmation.
        itemList.setSelectionParProgrammation(false);
    }

    @Override
    public void reload() {
        // Appends from the front without clearing, so items already loaded stay in front of the
        // new ones.
        source._HLitPremierDernier(mainRubric, ascending, true, 0x4000);
        setFocusState(true, true);
    }

    @Override
    public boolean setFilterValue(WDObjet fileFilter, boolean isFilterRef) {
        boolean result = super.setFilterValue(fileFilter, isFilterRef);
        if (result) {
            // A filter change reconnects with "I". In the base class this restarts at 0, or
            // re-executes a query whose parameters changed.
            connectTo("I");
        }
        return result;
    }

    @Override
    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    /**
     * Number of records to skip backwards when an empty list is filled from the end of the file.
     */
    public abstract int countItemsBefore();

    /**
     * Called when the list holds more records than the visible area while positioning.
     */
    public abstract void setSelectionMode(boolean waitCursor);

    /**
     * Called by setLimit with the row-aligned index; returning false makes setLimit fill the list
     * and notify the adapter itself.
     */
    public abstract boolean selectRecordAt(int index);

}
