/*
 * Tracks a set of selected indices in a BitSet and caches the lowest and highest set bit in
 * minIndex and maxIndex, with UNSET_LIMIT and -1 meaning empty. Every change goes through
 * selectIndex or deselectIndex, which keep those bounds up to date and widen the changed span.
 * flushChanges then reports that span once to the single listener and resets it. While notifying
 * is true, flushed spans are also merged into a pending span, which flushPending reports when
 * setNotifying toggles. The range operations selectRange, extendRange and replaceRange all reduce
 * to applyRange, which walks the union of an old and a new span.
 */
package app.binding2;

import java.util.BitSet;
import java.util.EventListener;
import java.util.EventObject;

import logging.Logger;

public class SelectionModel implements ListSelectionModel {

    public static final int NO_INDEX = -1;
    public static final int UNSET_LIMIT = 2147483647;

    /**
     * Only the value 4 is treated here as extend mode; isBatchActive also tests for 3.
     */
    public int mode = 3;
    public SelectionListener listener;
    public boolean pendingNotify = false;
    /**
     * Lowest selected index. Together with maxIndex at -1, the starting value UNSET_LIMIT
     * (Integer.MAX_VALUE) makes isEmpty true.
     */
    public int minIndex = UNSET_LIMIT;
    public int maxIndex = -1;
    /**
     * Span gathered while notifying and reported by flushPending; pendingMax at -1 means nothing
     * is pending.
     */
    public int pendingMin = UNSET_LIMIT;
    public int pendingMax = -1;
    /**
     * Span touched since the last flushChanges; changedMax at -1 means there is nothing to report.
     */
    public int changedMin = UNSET_LIMIT;
    public int changedMax = -1;
    public boolean notifying = false;
    public BitSet selectionBits = new BitSet(32);

    @Override
    public final boolean isEmpty() {
        return this.minIndex > this.maxIndex;
    }

    public final boolean hasNoSelection() {
        return this.isEmpty();
    }

    @Override
    public final boolean isBatchActive() {
        return this.mode == 3 && this.pendingNotify;
    }

    @Override
    public final boolean isExtendMode() {
        return this.mode == 4;
    }

    @Override
    public final int countSelected() {
        int count = 0;

        // Starts at getFirstSelected. On an empty model (first -1, max -1) only index -1 is
        // checked, and the bounds test in isSelected rejects it.
        for(int i = this.getFirstSelected(); i <= this.maxIndex; ++i) {
            if(this.isSelected(i)) {
                ++count;
            }
        }

        return count;
    }

    @Override
    public final int getFirstSelected() {
        return this.isEmpty()?-1:this.minIndex;
    }

    @Override
    public final int getLastSelected() {
        return this.maxIndex;
    }

    @Override
    public final boolean isSelected(int index) {
        // Testing the cached bounds first keeps negative and out-of-range indices away from
        // BitSet.get, which throws on negative indices.
        return index >= this.minIndex && index <= this.maxIndex?this.selectionBits.get(index):false;
    }

    @Override
    public final int getMode() {
        return this.mode;
    }

    @Override
    public final int[] getSelectedIndices() {
        int iFirstSelected = this.getFirstSelected();
        int iLastSelected = this.getLastSelected();
        if(iFirstSelected != -1 && iLastSelected != -1) {
            // The array is sized for the whole span and then trimmed: bits {2, 5} give a 4-slot
            // array with 2 slots filled, returned as [2, 5].
            int[] result = new int[iLastSelected - iFirstSelected + 1];
            int count = 0;

            for(int i = iFirstSelected; i <= iLastSelected; ++i) {
                if(this.isSelected(i)) {
                    result[count++] = i;
                }
            }

            if(count < result.length) {
                int[] trimmed = new int[count];
                System.arraycopy(result, 0, trimmed, 0, count);
                return trimmed;
            } else {
                return result;
            }
        } else {
            return new int[0];
        }
    }

    @Override
    public void refresh() {
        // Clears the whole selection. The start equals minIndex, so replaceRange deselects
        // minIndex..maxIndex. On an empty model maxIndex is -1 and nothing happens.
        this.replaceRange(this.minIndex, this.maxIndex);
    }

    @Override
    public void selectRange(int startIndex, int endIndex) {
        if(startIndex != -1 && endIndex != -1) {
            // Outside extend mode the anchor is endIndex, so the range shrinks to that single
            // index. The old span is the whole current selection and needsDeselect is true, so the
            // result replaces it. In extend mode with 2..4 selected, selectRange(3, 6) leaves
            // 3..6.
            int anchor = this.isExtendMode()?startIndex:endIndex;
            this.applyRange(this.minIndex, this.maxIndex, Math.min(anchor, endIndex), Math.max(anchor, endIndex), true);
        }
    }

    // Clears the given range; outside extend mode the range reaches the last selected index
    @Override
    public void replaceRange(int startIndex, int endIndex) {
        if(startIndex != -1 && endIndex != -1) {
            int newMin = Math.min(startIndex, endIndex);
            int newMax = Math.max(startIndex, endIndex);
            int upper;
            // Example outside extend mode: with 1..9 selected, replaceRange(4, 5) clears 4..9 and
            // keeps 1..3.
            if(!this.isExtendMode() && newMin > this.minIndex) {
                upper = this.maxIndex >= newMax?this.maxIndex:newMax;
            } else {
                upper = newMax;
            }

            // Passing the cleared span as the old range and an empty new range (UNSET_LIMIT, -1)
            // makes applyRange deselect every index in it.
            this.applyRange(newMin, upper, UNSET_LIMIT, -1, false);
        }
    }

    @Override
    public void shiftSelection(int startIndex, int shiftAmount) {
        // Copies from the top down so that, for a positive shift, each bit is read before a write
        // can land on it. With {3, 5} selected, shiftSelection(3, 2) writes 7 and 5, then clears 3
        // and 4, leaving {5, 7}.
        int i = this.maxIndex;

        while(i >= startIndex) {
            if(this.selectionBits.get(i)) {
                this.selectIndex(i + shiftAmount);
            } else {
                this.deselectIndex(i + shiftAmount);
            }

            --i;
        }

        for(i = startIndex; i <= startIndex + shiftAmount - 1; ++i) {
            this.deselectIndex(i);
        }

        this.flushChanges();
    }

    @Override
    public void extendRange(int startIndex, int endIndex) {
        if(startIndex != -1 && endIndex != -1) {
            int anchor = this.isExtendMode()?startIndex:endIndex;
            // The old range is empty, so nothing is deselected and the new span is added to the
            // existing selection.
            this.applyRange(UNSET_LIMIT, -1, Math.min(anchor, endIndex), Math.max(anchor, endIndex), true);
        }
    }

    @Override
    public void moveRangeTo(int newStart, int minIndex) {
        int min = Math.min(newStart, minIndex);
        // The parameter minIndex shadows the field. max is the larger of the two arguments.
        int max = Math.max(newStart, minIndex);

        // Pulls every bit above the span down by its length (max - min + 1), which removes the
        // span. The loop bound rereads maxIndex, which shrinks as the tail is cleared: {2, 6, 8}
        // with moveRangeTo(3, 4) becomes {2, 4, 6}.
        for(int i = min; i <= this.maxIndex; ++i) {
            if(this.selectionBits.get(max - min + 1 + i)) {
                this.selectIndex(i);
            } else {
                this.deselectIndex(i);
            }
        }

        this.flushChanges();
    }

    public void fireSelectionChanged(int oldIndex, int newIndex, boolean valueChanged) {
        // Reads the field once into a local, so the null check and the call use the same listener.
        SelectionListener listener = this.listener;
        if(listener != null) {
            listener.onSelectionChanged(new SelectionEvent(this, oldIndex, newIndex, valueChanged));
        }

    }

    public final void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public final SelectionListener getListener() {
        return this.listener;
    }

    public boolean isNotifying() {
        return this.notifying;
    }

    public void setNotifying(boolean notifying) {
        if(notifying != this.notifying) {
            this.notifying = notifying;
            // The new flag is passed on as valueChanged for the pending span.
            this.flushPending(notifying);
        }

    }

    public void flushPending(boolean valueChanged) {
        if(this.pendingMax == -1) {
            return;
        }

        // Resets the pending span before firing, so a listener that flushes again finds nothing
        // pending.
        int minIndex = this.pendingMin;
        int maxIndex = this.pendingMax;
        this.pendingMin = UNSET_LIMIT;
        this.pendingMax = -1;
        this.fireSelectionChanged(minIndex, maxIndex, valueChanged);
    }

    public void release() {
        // Later calls that touch selectionBits would meet null, so release must be the last call.
        this.selectionBits = null;
        this.listener = null;
    }

    public final void selectIndex(int index) {
        // An index that is already set returns early, so a repeat neither widens the changed span
        // nor causes a later event.
        if(this.selectionBits.get(index)) {
            return;
        }
        this.selectionBits.set(index);
        this.trackChangeRange(index);
        this.minIndex = Math.min(this.minIndex, index);
        this.maxIndex = Math.max(this.maxIndex, index);
    }

    public final void deselectIndex(int index) {
        if(!this.selectionBits.get(index)) {
            return;
        }
        this.selectionBits.clear(index);
        this.trackChangeRange(index);
        // Removing an end bit scans inward to the next set bit: with {2, 5}, deselecting 2 moves
        // minIndex past 3 and 4 to 5.
        if(index == this.minIndex) {
            ++this.minIndex;
            while (this.minIndex <= this.maxIndex && !this.selectionBits.get(this.minIndex)) {
                ++this.minIndex;
            }
        }
        if(index == this.maxIndex) {
            --this.maxIndex;
            while (this.minIndex <= this.maxIndex && !this.selectionBits.get(this.maxIndex)) {
                --this.maxIndex;
            }
        }
        // When the last bit goes, min passes max. Resetting to the sentinels keeps isEmpty correct
        // and lets later Math.min/Math.max updates start fresh.
        if(this.isEmpty()) {
            this.minIndex = UNSET_LIMIT;
            this.maxIndex = -1;
        }
    }

    public final void trackChangeRange(int index) {
        this.changedMin = Math.min(this.changedMin, index);
        this.changedMax = Math.max(this.changedMax, index);
    }

    public final void flushChanges() {
        if(this.changedMax == -1) {
            return;
        }
        // While notifying, the span is reported now with valueChanged true and also merged into
        // the pending span for flushPending.
        boolean valueChanged = this.isNotifying();
        if(this.isNotifying()) {
            this.pendingMin = Math.min(this.pendingMin, this.changedMin);
            this.pendingMax = Math.max(this.pendingMax, this.changedMax);
        }
        int min = this.changedMin;
        int max = this.changedMax;
        this.changedMin = UNSET_LIMIT;
        this.changedMax = -1;
        this.fireSelectionChanged(min, max, valueChanged);
    }

    /**
     * Walks the union of both spans. Indices only in the old span are deselected and indices only
     * in the new span are selected. For the overlap, needsDeselect true keeps them selected and
     * false deselects them. Old-span indices that were never set are skipped by deselectIndex.
     * Listeners hear a single flushChanges at the end.
     */
    public final void applyRange(int oldMin, int oldMax, int newMin, int newMax, boolean needsDeselect) {
        int min = Math.min(newMin, oldMin);
        int max = Math.max(newMax, oldMax);

        for(int i = min; i <= max; ++i) {
            boolean oldSelected = i >= oldMin && i <= oldMax;
            boolean newSelected = i >= newMin && i <= newMax;
            if(newSelected && oldSelected) {
                if(needsDeselect) {
                    oldSelected = false;
                } else {
                    newSelected = false;
                }
            }

            if(newSelected) {
                this.selectIndex(i);
            } else if(oldSelected) {
                this.deselectIndex(i);
            }
        }

        this.flushChanges();
    }

    public final boolean setMode(int m) {
        boolean changed;
        if(m == this.mode) {
            changed = false;
        } else {
            Logger.assertValue(m, 99L, "Mode de sélection utilisé uniquement en génération");
            // Leaving extend mode with more than one index selected collapses the selection to the
            // first one. selectRange runs before the mode changes, so it still uses startIndex as
            // the anchor. The method returns false when m equals the current mode.
            if(this.isExtendMode() && this.countSelected() > 1) {
                int iFirstSelected = this.getFirstSelected();
                this.selectRange(iFirstSelected, iFirstSelected);
            }

            this.mode = m;
            changed = true;
        }

        return changed;
    }

    public final void markPending() {
        this.pendingNotify = true;
    }

    /**
     * Carries the changed span and the notifying flag, which the constructor receives as
     * isAnimated.
     */
    public static class SelectionEvent extends EventObject {
        public int firstIndex;
        public int lastIndex;
        public boolean notifying;

        public SelectionEvent(Object source, int pos1, int pos2, boolean isAnimated) {
            super(source);
            this.firstIndex = pos1;
            this.lastIndex = pos2;
            this.notifying = isAnimated;
        }

        public int getFirstIndex() {
            return this.firstIndex;
        }

        public int getLastIndex() {
            return this.lastIndex;
        }

        public boolean isNotifying() {
            return this.notifying;
        }
    }

    public interface SelectionListener extends EventListener {
        void onSelectionChanged(SelectionEvent selectionEvent);
    }

}
