package app.binding2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SelectionModelTest {

    /** The job: one row selected replaces the last; the listener hears the rows that changed. */
    @Test
    public void singleSelectionReplacesAndNotifies() {
        SelectionModel model = new SelectionModel();
        List<int[]> events = new ArrayList<>();
        model.setListener(e -> events.add(new int[] {e.getFirstIndex(), e.getLastIndex()}));
        model.selectRange(2, 2);
        model.selectRange(5, 5);
        assertArrayEquals(new int[] {5}, model.getSelectedIndices());
        assertArrayEquals(new int[] {2, 5}, events.get(1));
        model.refresh();
        assertEquals(-1, model.getFirstSelected());
        assertEquals(0, model.countSelected());
    }

    /** Extend mode adds ranges; a removed bound moves inward; leaving it keeps the first row only. */
    @Test
    public void extendModeRanges() {
        SelectionModel model = new SelectionModel();
        model.setMode(4);
        model.selectRange(1, 3);
        model.extendRange(7, 8);
        assertArrayEquals(new int[] {1, 2, 3, 7, 8}, model.getSelectedIndices());
        model.replaceRange(1, 3);
        assertEquals(7, model.getFirstSelected());
        model.shiftSelection(7, 2);
        assertArrayEquals(new int[] {9, 10}, model.getSelectedIndices());
        model.setMode(3);
        assertArrayEquals(new int[] {9}, model.getSelectedIndices());
    }
}
