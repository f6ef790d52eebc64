/*
 * Checks the scroll events of a vertical scroll container. A scrollTo call is reported as a user
 * scroll, with start and move at once and end only after the main looper runs.
 * setVerticalScrollPosition reports only a programmatic move. The shared helper builds a 100×300
 * container over content 1000 pixels tall and records each callback as text.
 */
package ui.scroll;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScrollContainerTest {

    /** The job: a scroll reports its move, then its start, then its end once the position holds. */
    @Test
    public void userScrollReportsStartMoveAndEnd() {
        List<String> heard = new ArrayList<>();
        VerticalScrollContainer vue = scrolling(heard);
        // scrollTo is treated as a user scroll here: the move is recorded with prog false.
        vue.scrollTo(0, 120);
        assertEquals(List.of("start", "move 120 false"), heard);
        // End arrives only once the posted check runs, and 250 ms of main-looper time is enough
        // here. Until then the list holds two entries.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        assertEquals(List.of("start", "move 120 false", "end"), heard);
    }

    /** A move made by the program is reported as such and starts no gesture. */
    @Test
    public void programmaticMoveStartsNoGesture() {
        List<String> heard = new ArrayList<>();
        VerticalScrollContainer vue = scrolling(heard);
        // Only a move with prog true is recorded, with no start and no end, and the new position
        // reads back at once.
        vue.setVerticalScrollPosition(50);
        assertEquals(List.of("move 50 true"), heard);
        assertEquals(50, vue.getVerticalScrollPosition());
    }

    private static VerticalScrollContainer scrolling(List<String> heard) {
        VerticalScrollContainer vue = new VerticalScrollContainer(RuntimeEnvironment.getApplication(), null);
        View contenu = new View(RuntimeEnvironment.getApplication());
        contenu.setMinimumHeight(1000);
        vue.addView(contenu);
        // Measured and laid out by hand because no window does it here. The container is 300 high
        // over 1000 pixels of content.
        vue.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        vue.layout(0, 0, 100, 300);
        vue.setOnScrollListener(new OnScrollListener() {
            public void onScrollStart(Scrollable v) { heard.add("start"); }
            public void onScrollEnd(Scrollable v) { heard.add("end"); }
            // Records only dy and the programmatic flag, the two values these tests check.
            public void onScrollChanged(Scrollable v, int dx, int dy, boolean prog) { heard.add("move " + dy + " " + prog); }
            public void onScrollViewportSizeChanged(Scrollable v, int w, int h) { }
        });
        return vue;
    }
}
