/*
 * Drives a horizontal scroll container with synthetic touch events and records each listener
 * callback as a word. The recorded sequence is then checked: start first, then only rightward
 * moves, then end once the finger is up and the main looper has run. The content is 1000 pixels
 * wide inside a 300-pixel container, which leaves room to scroll.
 */
package ui.scroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HorizontalScrollContainerTest {

    /** A finger dragged to the left scrolls the row: start, moves to the right, then the end once the finger is up. */
    @Test
    public void aDragScrollsTheRowAndReportsStartMovesAndEnd() {
        List<String> heard = new ArrayList<>();
        HorizontalScrollContainer vue = new HorizontalScrollContainer(RuntimeEnvironment.getApplication(), null);
        View contenu = new View(RuntimeEnvironment.getApplication());
        contenu.setMinimumWidth(1000);
        vue.addView(contenu);
        // Measured and laid out by hand because no window does it here. This gives the container
        // its 300×100 size over the wider content.
        vue.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        vue.layout(0, 0, 300, 100);
        vue.setOnScrollListener(new OnScrollListener() {
            public void onScrollStart(Scrollable v) { heard.add("start"); }
            public void onScrollEnd(Scrollable v) { heard.add("end"); }
            // A finger moving left scrolls the content, so a user move is recorded as "right" only
            // with dx positive, dy zero and prog false. Any other report keeps its values, so a
            // failing assertion shows them.
            public void onScrollChanged(Scrollable v, int dx, int dy, boolean prog) { heard.add(dx > 0 && dy == 0 && !prog ? "right" : "other " + dx + " " + dy); }
            public void onScrollViewportSizeChanged(Scrollable v, int w, int h) { }
        });
        long t = SystemClock.uptimeMillis();
        // Down at x=250, then ten moves from 230 to 50 in steps of 20, each 20 ms after the last:
        // 200 pixels of finger travel in all.
        vue.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, 50, 0));
        for (int x = 230; x >= 50; x -= 20) {
            vue.dispatchTouchEvent(MotionEvent.obtain(t, t + 250 - x, MotionEvent.ACTION_MOVE, x, 50, 0));
        }
        // More than half of the 200 dragged pixels must have reached the scroll position.
        assertTrue(vue.getHorizontalScrollPosition() > 100);
        assertEquals("start", heard.get(0));
        assertTrue(heard.subList(1, heard.size()).stream().allMatch("right"::equals));
        vue.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 50, 50, 0));
        // Three seconds of main-looper time lets the work posted after the finger lifts run before
        // the last record is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("end", heard.get(heard.size() - 1));
    }
}
