/*
 * Gives a MinSizeLayout an exact 400×400 size and one child placed by its params at left 10, top
 * 20, 100 wide and 30 high, then checks where the child lands. It then moves the child to (50,
 * 60), lays it out again, and checks that the new position applies and the size is kept.
 */
package app.binding2;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MinSizeLayoutTest {

    /** The job: a field is laid out at the position and size of its params; moved, it shows at its new place once laid out again. */
    @Test
    public void childPlacedAtItsPosition() {
        MinSizeLayout layout = new MinSizeLayout(RuntimeEnvironment.getApplication());
        View champ = new View(RuntimeEnvironment.getApplication());
        MinSizeLayout.PositionedLayoutParams p = new MinSizeLayout.PositionedLayoutParams(10, 20, 100, 30);
        layout.addView(champ, p);
        // The layout has no parent to run its passes, so measure and layout are called by hand, in
        // that order.
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 400);
        assertEquals(10, champ.getLeft());
        assertEquals(20, champ.getTop());
        assertEquals(100, champ.getWidth());
        // setPosition changes only the left and top. The 100×30 size stays, as the final height
        // check shows.
        p.setPosition(50, 60);
        // requestLayout marks the child so that the next measure and layout pass reads its changed
        // params.
        champ.requestLayout();
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 400);
        assertEquals(50, champ.getLeft());
        assertEquals(60, champ.getTop());
        assertEquals(30, champ.getHeight());
    }
}
