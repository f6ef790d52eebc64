/*
 * Drives a swipe handler on a four-row ListView by passing touch events straight to its onTouch,
 * and records each callback to check their order. One test swipes the second row to the right with
 * a right action enabled. It checks the callbacks and that the row's offset returns to zero after
 * the main looper runs. The other test drags the first row by its left handle and checks the drag
 * and drop positions and the row's restored view. gestes supplies the swipe range and maps
 * positions to child views.
 */
package ui.swipe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SwipeListHandlerTest {

    /** A row swiped to the right past half its range is dismissed, its action runs, then it comes back. */
    @Test
    public void aRowSwipedPastHalfItsRangeRunsItsAction() {
        ListView liste = liste();
        List<String> heard = new ArrayList<>();
        SwipeListHandler gestes = gestes(liste);
        // The flags enable both the right swipe and its action, and every boolean callback returns
        // true.
        gestes.setSwipeOptions(SwipeListHandler.FLAG_RIGHT_SWIPE | SwipeListHandler.FLAG_RIGHT_ACTION, new SwipeListHandler.SwipeCallback() {
            public boolean onPrepareSwipe(int position) { heard.add("prepare " + position); return true; }
            public boolean onSwipe(int position, int direction) { heard.add("swipe " + position + " " + direction); return true; }
            public void onSwipeStart(int position, int direction) { heard.add("start " + position + " " + direction); }
            public void onSwipeEnd(int position) { heard.add("end " + position); }
            public void onPostSwipe(int position, int direction) { heard.add("post " + position + " " + direction); }
        });
        // Five pixels into the second child, so the touch maps to position 1.
        int y = liste.getChildAt(1).getTop() + 5;
        long t = SystemClock.uptimeMillis();
        // Down at x=20, then moves to 60, 120, 180 and 240. The row follows the finger by 240−20 =
        // 220 pixels, more than half of the 300 that getSwipeRange gives.
        gestes.onTouch(liste, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int x = 60; x <= 240; x += 60) {
            gestes.onTouch(liste, MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        assertEquals(220, (int) liste.getChildAt(1).getTranslationX());
        // Lifting at 240 and then idling two seconds lets the posted work finish. The callbacks
        // then read prepare, start, swipe, post, end, with direction 1 for the right swipe.
        gestes.onTouch(liste, MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 240, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("prepare 1", "start 1 1", "swipe 1 1", "post 1 1", "end 1"), heard);
        assertEquals(0, (int) liste.getChildAt(1).getTranslationX());
    }

    /** A row dragged by its handle (the left edge) over the rows below is dropped there, in a snapshot that follows the finger. */
    @Test
    public void aRowDraggedByItsHandleIsDroppedLower() {
        app.activity.ActivityIntents.setCurrentActivity(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get());
        ListView liste = liste();
        List<String> heard = new ArrayList<>();
        SwipeListHandler gestes = gestes(liste);
        // MODE_LEFT puts the handle on the row's left edge, which is why every touch below is at
        // x=5.
        gestes.setDragMode(SwipeListHandler.MODE_LEFT, new SwipeListHandler.DragCallback() {
            public boolean onDrag(int position) { heard.add("drag " + position); return true; }
            public boolean onDrop(int from, int to) { heard.add("drop " + from + " " + to); return true; }
        });
        int h = liste.getChildAt(0).getHeight();
        long t = SystemClock.uptimeMillis();
        // Down at the middle of the first row, then five moves of half a row each. The finger ends
        // 2.5 row heights lower, at 3h.
        gestes.onTouch(liste, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, h / 2, 0));
        for (int k = 1; k <= 5; k++) {
            gestes.onTouch(liste, MotionEvent.obtain(t, t + 50 * k, MotionEvent.ACTION_MOVE, 5, h / 2 + k * h / 2, 0));
        }
        gestes.onTouch(liste, MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 5, h / 2 + 5 * h / 2, 0));
        // The row's centre went over the third row: dropped at position 2, the rows shown as before.
        assertEquals(List.of("drag 0", "drop 0 2"), heard);
        // After the drop, the row's child is visible again.
        assertEquals(View.VISIBLE, liste.getChildAt(0).getVisibility());
        // The height is -2, which is LayoutParams.WRAP_CONTENT, so the row has its normal layout
        // again.
        assertEquals(-2, liste.getChildAt(0).getLayoutParams().height);
    }

    private static ListView liste() {
        // Four rows in a 300×600 list, measured and laid out by hand so that every row exists as a
        // child with a position.
        ListView liste = new ListView(RuntimeEnvironment.getApplication());
        liste.setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(), android.R.layout.simple_list_item_1, new String[] {"a", "b", "c", "d"}));
        liste.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        liste.layout(0, 0, 300, 600);
        return liste;
    }

    /** What a list control gives (none in the tree extends the handler): a swipe runs over the row's width, a position's row is its child. */
    private static SwipeListHandler gestes(ListView liste) {
        // The range of 300 is the list's width. getRowView subtracts the first visible position to
        // turn an adapter position into a child index. With all four rows visible, the two are
        // equal.
        return new SwipeListHandler(liste) {
            public int getSwipeRange(int position, int direction) { return 300; }
            public View getRowView(int position) { return liste.getChildAt(position - liste.getFirstVisiblePosition()); }
        };
    }
}
