/*
 * Abstract cursor that loads records from a data source into a bound item list and maps each list
 * item to a stored record id. Record counting either finishes at once or hands off to one of three
 * repeating tasks held in pendingTask. Those tasks keep updating the shared recordCount on each
 * tick and cancel themselves when done, and forward seeks wait on them. Visible-count and
 * content-height math combine the list's items per row with the page index that subclasses supply.
 * Rubric setters, openFile and connect re-run binding setup or connectTo("I") once the list's init
 * flag is set.
 */
package app.listing;

import app.base.AbstractHfCursor;
import app.binding2.BindingList;
import app.binding2.ListItemBinding;
import app.binding2.ValueChangeHandler;
import app.event.Listener;
import app.scheduling.UiDelay;
import app.util.RepeatingHandler;
import db.query.AnalysisField;
import db.query.DataFile;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.jni.WDJNIException;

abstract public class AbstractHyperFileList extends AbstractHfCursor implements Listener<DataFile> {

    public static final int PLATFORM_CODE;

    static {
        PLATFORM_CODE = 1;
    }

    /**
     * Flag read by isReady and written by setReady; nothing else in this class changes it.
     */
    public boolean ready = false;
    public static final int PAGE_SIZE = 100;
    /** Scroll offset of the list, back to 0 when the list is refreshed. */
    public int scrollPosition;

    /**
     * Set to null by release(), so the methods that use it must not run after release.
     */
    public BindingList itemList;

    public AbstractHyperFileList(BindingList itemList) {
        this.itemList = itemList;
    }

    @Override
    public void flush() {
        super.flush();
    }

    @Override
    public boolean setFourthRubric(String name) {
        return super.setFourthRubric(name);
    }

    @Override
    public boolean deleteRecordAt(int idx, int direction) {
        // Only ids of 0 or above are deleted. recordCount drops only when the record was actually found.
        boolean deleted = false;
        int id = getRecordId(idx);
        if (id >= 0) {
            setCacheMode(id, false);
            if (direction != 0) {
                // The sign of direction goes in as the boolean flag and its magnitude as the
                // count, so -3 passes false with 3 and 2 passes true with 2.
                source._HLitSuivantPrecedent(mainRubric, direction > 0, true, Math.abs(direction), 0);
            }
            if (source.getHTrouve()) {
                // The last rubric is saved and restored around the delete, so the delete runs
                // against mainRubric and the caller's last rubric is left unchanged.
                AnalysisField clonedRubric = source.getDerniereRubrique();
                source.setDerniereRubrique(mainRubric);
                source._HSupprime(0, 0);
                source.setDerniereRubrique(clonedRubric);
                deleted = true;
                recordCount--;
            }
        }
        return deleted;
    }

    @Override
    public boolean removeItem(int index) {
        // Deletes at the current source position without moving it first.
        return deleteRecordAt(index, 0);
    }

    @Override
    public boolean isPositionVisible(int position) {
        int firstIndex = getFirstIndex();
        // The window runs from firstIndex up to but not including firstIndex plus the visible
        // count: with firstIndex 20 and 12 visible, positions 20 to 31 pass.
        return position >= firstIndex && position < getVisibleCount(hasMoreRows()) + firstIndex;
    }

    public abstract void onPageClear();

    @Override
    public boolean setThirdRubric(String name) {
        boolean updateBindedList = super.setThirdRubric(name);
        //update binding item value
        if (updateBindedList && itemList.isExecPCodeInit()) {
            if (thirdRubric != null) {
                int recordIndex;
                for (int i = 0; i < itemList.getModelItemCount(); i++) {
                    recordIndex = getRecordId(i);
                    if (recordIndex != -1) {
                        source._HRetourPosition(recordIndex, 2);
                        itemList.setItemStoredValue(i, thirdRubric.getValeur());
                    }
                }
            }
        }
        return updateBindedList;
    }

    public int getFirstPosition() {
        return getRecordId(0);
    }

    public int getLastPosition() {
        return getRecordId(itemList.getModelItemCount() - 1);
    }

    public int getLastRowItemCount() {
        int maxItemCountPerRow = itemList.getMaxItemCountPerRow();
        // The per-row count must be non-zero. With 23 records and 5 per row this gives 3, and with
        // 20 records it gives a full row of 5.
        int remainingItemCount = getSize() % maxItemCountPerRow;
        if (remainingItemCount == 0) {
            remainingItemCount = maxItemCountPerRow;
        }
        return remainingItemCount;
    }

    public int getRecordId(int index) {
        // Items that are not ListItemBinding yield -1, which callers treat as having no record.
        ValueChangeHandler item = itemList.getItemAt(index);
        if (item instanceof ListItemBinding) {
            return ((ListItemBinding) item).getStoredId();
        }
        return -1;
    }

    public int getContentHeight() {
        // Rounds up to whole rows: 23 records at 5 per row gives 5 rows, and at element height 40
        // that is 200.
        int colL = (int) Math.ceil((double) getSize() / itemList.getMaxItemCountPerRow());
        return colL * itemList.getElementHeight();
    }

    @Override
    public boolean setSecondRubric(String rubricName) {
        if (super.setSecondRubric(rubricName)) {
            if (itemList.isExecPCodeInit()) {
                // Connection is deferred until the list's init flag is set.
                connectTo("I");
            }
            return true;
        }
        return false;
    }

    public abstract int getFirstIndex();

    public abstract void prepareLoad();

    public abstract void onLoadStart();

    public abstract boolean hasMoreRows();

    public abstract void onLoadEnd();

    /**
     * getVisibleCount uses this as the number of rows currently shown.
     */
    public abstract int getPageIndex();

    public abstract int computeRowCount(boolean reset, boolean init);

    public abstract void setFocusState(boolean active, boolean fromUser);

    public abstract void setPageStart(int value);

    @Override
    public boolean setMainRubric(String rubricName) {

        if (super.setMainRubric(rubricName)) {
            if (itemList.isExecPCodeInit()) {
                connectTo("I");
            }
            return true;
        }
        return false;
    }

    /**
     * Counts records by reading forward from the source in chunks, one chunk per tick, and keeps
     * the reached position in id between ticks.
     */
    public class ScanTask extends RepeatingHandler {
        // position from which the next chunk is read, -1 before the first read
        public int id = -1;

        public ScanTask(int r) {
            super(r);
        }

        @Override
        public void onTick() {
            // The position saved here is handed back to setCacheMode with false in the finally
            // block, even when a tick returns early. This is skipped if savePosition gave -1.
            int lastCached_posid = savePosition();
            try {
                long size;
                int start;

                if (id == -1) {//first call
                    // On the first tick, a successful read counts one record, remembers where it
                    // is and reads 1000 ahead. If the read fails, the count is 0 and the task
                    // cancels itself.
                    if (source._HLitPremierDernier(mainRubric, true, false, 16384L)) {
                        recordCount = 1;
                        start = savePosition();
                        size = 1000;
                        source._HLitSuivantPrecedent(mainRubric, true, false, size, 0L);
                    } else {
                        recordCount = 0;
                        cancelPendingTask();
                        return;
                    }
                } else {//next call
                    setCacheMode(id, true);
                    start = id;
                    // Chunks grow with the count: at 4000 records the next read is 6000, and below
                    // 1000 it is 1500.
                    size = (long) (Math.max(1000, recordCount) * 1.5);
                    source._HLitSuivantPrecedent(mainRubric, true, false, size, 0L);
                }

                //end of file ?
                if (!source.getHEndehors()) {
                    // The whole chunk was read, so it is added in full. The previous handle is
                    // closed and id moves to the new position.
                    recordCount += size;
                    closeHandle(id);
                    id = savePosition();
                } else {
                    // count the remaining records one by one
                    setCacheMode(start, false);
                    int r = 0;
                    do {
                        if (source._HLitSuivantPrecedent(mainRubric, true, false, 1, 0L)) {
                            r++;
                        }
                    } while (!source.getHEndehors());
                    cancelPendingTask();
                    recordCount += r;
                }
                getContentHeight();
            } finally {
                if (lastCached_posid != -1) {
                    setCacheMode(lastCached_posid, false);
                }
            }
        }

        @Override
        public void onStopped() {
            // Only a position actually saved by onTick is closed, and a WDException here is
            // swallowed.
            if (id >= 0) {
                try {
                    closeHandle(id);
                } catch (WDException ignored) {
                }
            }
        }
    }

    public class RowCountTask extends RepeatingHandler {
        public RowCountTask(int r) {
            super(r);
        }

        @Override
        public void onTick() {
            long count;
            try {
                // A non-negative result means the count is ready: the exact count is fetched and
                // polling stops. Otherwise the absolute value of the negative result is used as a
                // provisional count.
                if ((count = source.getAccesHF().s(source.getIdFichierHF())) >= 0) {
                    count = source.getNbEnreg(1, "", null, true);
                    cancelPendingTask();
                }
                recordCount = Math.abs((int) count);
                getContentHeight();
                // When more records exist than items and the list is still below its visible
                // count, more items are loaded from the first index. Otherwise the list is only
                // told that its data changed.
                if (recordCount > itemList.getModelItemCount() && itemList.getModelItemCount() < getVisibleCount(false)) {
                    setLimit(getFirstIndex());
                } else {
                    itemList.notifyDataSetChanged();
                }
            } catch (WDJNIException e) {
                // Errors are passed to WDHF_Manager.H and polling carries on at the next tick.
                WDHF_Manager.H(e, source.getAccesHF());
            }
        }
    }

    public class CountPollTask extends RepeatingHandler {
        public CountPollTask(int r) {
            super(r);
        }

        @Override
        public void onTick() {
            long count;
            // Each tick asks for up to size more records; for example, recordCount 2000 gives
            // 3000. A reply of 1200 is added, giving 3200, and because it is short of 3000 the
            // task cancels.
            long size = (long) (Math.max(1000, recordCount) * 1.5);

            try {
                count = source.getAccesHF().w0(source.getIdFichierHF(), mainRubric.getName(), size, 0);
                if (count < size) cancelPendingTask();
                recordCount += count;
                getContentHeight();

                if (recordCount > itemList.getRowCount() && itemList.getModelItemCount() < getVisibleCount(false)) {
                    setLimit(getFirstIndex());
                }
            } catch (WDJNIException e) {
                WDHF_Manager.H(e, source.getAccesHF());
            }
        }
    }


    @Override
    public void connect() throws WDException {
        // Read-only cursors skip connecting. Bindings are set up only if super.connect left a
        // source.
        if (!isReadOnly()) {
            super.connect();
            if (source != null) {
                itemList.initLiaisonsBinding();
            }
        }
    }

    /**
     * Removes up to count items from the front when dir is true, else from the end, and returns
     * how many went. This is less than count if the list empties, and 0 for count of 0 or less.
     */
    public int removeItems(int count, boolean dir) {
        int cur = 0;
        boolean etatSelectionProgrammation = itemList.isSelectionParProgrammation();
        // Programmatic selection is forced on during removal and the earlier setting is restored
        // in finally, even if removal throws.
        itemList.setSelectionParProgrammation(true);
        try {
            while (cur < count && itemList.getModelItemCount() > 0) {
                int posid = dir ? 0 : itemList.getModelItemCount() - 1;
                Integer id = getRecordId(posid);
                // Items without a record id are dropped from the list without deleteRecord.
                if (id.intValue() >= 0) {
                    deleteRecord(id);
                }
                itemList.removeBindingItemAt(posid);
                cur++;
            }
        } finally {
            itemList.setSelectionParProgrammation(etatSelectionProgrammation);
        }
        return cur;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void bindItem(int pos, int recordId) {
        // addBindingItem may return null, and then no id is stored; any other item is cast to
        // ListItemBinding.
        ValueChangeHandler item = itemList.addBindingItem(pos);
        if (item != null) {
            ((ListItemBinding) item).setStoredId(recordId);
        }
    }

    /**
     * At most one count task is held at a time: countRecords cancels the old one before starting
     * another.
     */
    public RepeatingHandler pendingTask = null;

    @Override
    public int seekPosition(boolean dir) {
        // Only forward seeks wait, pausing until the task stops running or is cleared, before the
        // length is read.
        if (dir && pendingTask != null) {
            // wait until the background count has finished
            while (pendingTask != null && pendingTask.running) {
                UiDelay.pauseFor(-1);
            }
        }
        return getLength();
    }

    /**
     * The task is stopped only if it is running, but the reference is always cleared.
     */
    public final void cancelPendingTask() {
        if (pendingTask != null) {
            if (pendingTask.running) {
                pendingTask.stop();
            }
            pendingTask = null;
        }
    }

    @Override
    public long countRecords() {
        // With no source, the count is 0.
        if (source == null) {
            return 0;
        }
        if (source.isHyperFile()) {
            // The returned value is separate from recordCount, which is set only in the exact
            // query branch below and by the tasks.
            cancelPendingTask();
            recordCount = 0;
            long occurrenceNumber;
            try {
                if (source.isRequete()) {
                    if (source.getAccesHF().T(source.getIdFichierHF())) {
                        occurrenceNumber = source.getAccesHF().s(source.getIdFichierHF());
                        // A positive value gets the exact count. Otherwise RowCountTask polls
                        // every 300 after a 300 delay, and the absolute value is returned
                        // meanwhile.
                        if (occurrenceNumber > 0) {
                            occurrenceNumber = source.getNbEnreg(1, "", null, true);
                            recordCount = (int) occurrenceNumber;
                        } else {
                            pendingTask = new RowCountTask(300);
                            pendingTask.startDelayed(300);
                        }
                        occurrenceNumber = Math.abs(occurrenceNumber);
                    } else {
                        // The scan starts at once and 0 is returned, since recordCount was just
                        // reset.
                        pendingTask = new ScanTask(100);
                        pendingTask.startDelayed(0);
                        return recordCount;
                    }
                } else {
                    if (!source.getAccesHF().d6(source.getIdFichierHF(), mainRubric.getName())) {
                        occurrenceNumber = source.getNbEnreg(0, "", null, true);
                    } else {
                        long size = 1000;
                        occurrenceNumber = source.getAccesHF().w0(source.getIdFichierHF(), mainRubric.getName(), size, 2);
                        // A short reply is final: 999 becomes 1000, and 0 is checked with a single
                        // read that gives 1 or 0. A full 1000 becomes 1001 as a provisional value
                        // while CountPollTask goes on counting.
                        if (occurrenceNumber < size) {
                            if (occurrenceNumber == 0) {
                                source._HLitPremierDernier(mainRubric, true, true, 16384L);
                                if (!source.getHEndehors()) {
                                    occurrenceNumber = 1;
                                } else {
                                    occurrenceNumber = 0;
                                }
                            } else {
                                occurrenceNumber = Math.max(0, occurrenceNumber + 1);
                            }

                        } else {
                            occurrenceNumber++;
                            pendingTask = new CountPollTask(300);
                            pendingTask.startDelayed(300);
                        }
                    }
                }
            } catch (WDJNIException e) {
                // Errors are passed to WDHF_Manager.H and counted as 0.
                WDHF_Manager.H(e, source.getAccesHF());
                return 0;
            }
            return occurrenceNumber;
        }
        // Sources that are not HyperFile use the inherited count.
        return super.countRecords();
    }

    @Override
    public void release() {
        super.release();
        // Any running count task is stopped after the base release.
        cancelPendingTask();
        itemList = null;
    }

    @Override
    public void syncPosition(int idx, int fetchMode, boolean select) {
        // The source follows selection only when the list asks for it, and only for items with a
        // record id and a non-null source.
        if (itemList.isChangeSourcePositionOnSelection()) {
            int id = getRecordId(idx);
            if (id >= 0 && source != null) {
                source._HRetourPosition(id, 2);
            }
        }
    }

    @Override
    public boolean openFile(String s) throws WDException {
        boolean isOpen;
        isOpen = super.openFile(s);
        if (isOpen) {
            // Bindings are set up only after a successful open, then connected once the init flag
            // is set.
            itemList.initLiaisonsBinding();
            if (itemList.isExecPCodeInit()) {
                connectTo("I");
            }
        }
        return isOpen;
    }

    public int getVisibleCount(boolean updateScrollRange) {
        int vc;
        int columnSize = itemList.getMaxItemCountPerRow();
        if (updateScrollRange) {
            // Counting the last row as partial: at page 4, 5 per row and 18 records, this gives 15
            // + 3 = 18. The other branch gives 20, which the cap cuts to 18.
            vc = getPageIndex() - 1;
            vc *= columnSize;
            vc += getLastRowItemCount();
        } else {
            vc = getPageIndex() * columnSize;
        }
        return Math.min(vc, getSize());
    }

}
