/*
 * Subclasses TripleViewPager with plain views that record their callbacks, moves forward then
 * back, and checks three things: the callback order, that the pager returns to the same middle
 * view, and that it still has three children.
 */
package app.scheduling;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TripleViewPagerTest {

  @Test
  public void swipeSettlesBackOnTheMiddlePage() {
    StringBuilder calls = new StringBuilder();
    TripleViewPager<View> pager = new TripleViewPager<View>(RuntimeEnvironment.getApplication()) {
      public View createView(Context c) { return new View(c); }
      public void onMovedNext() { calls.append("next,"); }
      public void onMovedPrevious() { calls.append("previous,"); }
      public void onSettled() { calls.append("settled,"); }
    };
    View middle = pager.getCurrentView();
    // With false, each move and its settling run before the call returns, since the calls log is
    // read right after.
    pager.showNext(false);
    pager.showPrevious(false);
    assertEquals("next,settled,previous,settled,", calls.toString());
    assertEquals(middle, pager.getCurrentView());
    assertEquals(3, pager.getChildCount());
  }
}
