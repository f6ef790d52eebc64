/*
 * Lays out fixed-size views in a FlowLayout exactly 100 pixels wide and checks where each lands.
 * Children go left to right with the horizontal gap between them. A child that would pass the
 * width with its gap starts a new row, placed below the tallest child of the row before plus the
 * vertical gap.
 */
package flexbox;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    @Test
    public void childrenWrapIntoRowsWhenTheWidthIsFull() {
        // Gaps of 10 pixels across and 5 down; every child is 40 by 20.
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        flow.setHorizontalSpacing(10);
        flow.setVerticalSpacing(5);
        View[] children = new View[3];
        for (int i = 0; i < 3; i++) {
            children[i] = new View(flow.getContext());
            flow.addView(children[i], new FlowLayout.LayoutParams(40, 20));
        }
        // The height is UNSPECIFIED, so the layout measures to the height its rows need.
        flow.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 100, flow.getMeasuredHeight());
        // The second child starts after the first's 40 pixels plus the 10-pixel gap: 50.
        assertEquals(50, children[1].getLeft());
        // The third would span 50 + 40 + 10 = 100 to 140, past the width of 100, so it wraps to
        // the left edge.
        assertEquals(0, children[2].getLeft());
        // Second row top is 20 (row height) + 5 (vertical gap) = 25.
        assertEquals(25, children[2].getTop());
        // Two rows: 20 + 5 + 20 = 45.
        assertEquals(45, flow.getMeasuredHeight());
    }

    @Test
    public void aChildThatFitsOnlyWithoutTheGapWraps() {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        flow.setHorizontalSpacing(10);
        flow.setVerticalSpacing(5);
        View first = new View(flow.getContext());
        View second = new View(flow.getContext());
        flow.addView(first, new FlowLayout.LayoutParams(40, 20));
        // 40 + 55 = 95 would fit, but with the 10-pixel gap the second child needs 105 > 100, so
        // it wraps.
        flow.addView(second, new FlowLayout.LayoutParams(55, 20));
        flow.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 100, flow.getMeasuredHeight());
        // The wrapped child starts the new row at 0, 20 + 5 = 25 pixels down.
        assertEquals(0, second.getLeft());
        assertEquals(25, second.getTop());
    }
}
