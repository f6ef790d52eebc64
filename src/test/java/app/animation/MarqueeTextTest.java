/*
 * Runs MarqueeText on TextViews in an activity. Starting it must move the view's horizontal scroll
 * and turn on its horizontal fading edge, and stopping it must reset both. A styled text must keep
 * its spans while it scrolls.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A text scrolls left in a loop, then stops and its view is given back as it was. */
@RunWith(RobolectricTestRunner.class)
public class MarqueeTextTest
{
	@Test
	public void theTextScrollsLeftAndStops()
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		TextView texte = new TextView(activite);
		texte.setText("Un texte bien plus long que la place qu'il a pour se montrer");
		// A view 100 px wide is far narrower than this sentence, so the text has room to scroll.
		activite.setContentView(texte, new android.view.ViewGroup.LayoutParams(100, 40));
		// The main looper is idled so the view is measured and laid out before tryStart looks at
		// it.
		shadowOf(Looper.getMainLooper()).idle();
		MarqueeText defilement = new MarqueeText.Builder(texte).setEnabled(true).setSpeed(3).build();
		assertTrue(defilement.tryStart());
		// idleFor moves the main looper's clock on 500 ms and runs the scroll steps due in that
		// time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(texte.getScrollX() > 0);
		assertTrue(texte.isHorizontalFadingEdgeEnabled());
		defilement.stop();
		assertFalse(defilement.isRunning());
		// After stop the scroll offset is back at 0 and the fading edge is off, as before the
		// start.
		assertEquals(0, texte.getScrollX());
		assertFalse(texte.isHorizontalFadingEdgeEnabled());
	}

	@Test
	public void aStyledTextKeepsItsStyleWhileScrolling()
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().get();
		TextView texte = new TextView(activite);
		// Single-line keeps the bold text on one line that is longer than 100 px.
		texte.setSingleLine(true);
		texte.setText(Html.fromHtml("<b>Un texte en gras bien plus long que sa place</b>"));
		activite.setContentView(texte, new android.view.ViewGroup.LayoutParams(100, 40));
		shadowOf(Looper.getMainLooper()).idle();
		// The builder's defaults are enough to start the scroll here.
		assertTrue(new MarqueeText.Builder(texte).build().tryStart());
		// Both copies of the text stay bold.
		assertEquals(2, ((Spanned) texte.getText()).getSpans(0, texte.length(), StyleSpan.class).length);
	}
}
