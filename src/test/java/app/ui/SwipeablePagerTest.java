/*
 * Checks two behaviours of SwipeablePager under Robolectric. Laying it out passes its single page
 * to the transformer set by setTransformer. With swipe turned off, a down event is neither
 * intercepted nor consumed.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import java.util.Map;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeablePagerTest {

    /** The job: with the swipe off the pager takes no touch; its pages are placed by its transformer. */
    @Test
    public void swipeOffAndPageTransformer() {
        SwipeablePager pager = new SwipeablePager(RuntimeEnvironment.getApplication());
        View page = new View(RuntimeEnvironment.getApplication());
        pager.addView(page);
        Map<View, Float> positions = new HashMap<>();
        pager.setTransformer((v, position) -> positions.put(v, position));
        pager.layout(0, 0, 100, 100);
        // After a 100x100 layout, the transformer must have been called for the page with position
        // 1.
        assertEquals(Float.valueOf(1f), positions.get(page));

        pager.setSwipeEnabled(false);
        long now = SystemClock.uptimeMillis();
        // A fresh ACTION_DOWN at (10,10), with equal down and event times. Both touch handlers
        // must return false for it.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        assertFalse(pager.onInterceptTouchEvent(down));
        assertFalse(pager.onTouchEvent(down));
    }
}
