package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import app.activity.ActivityIntents;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Trace lines go to the floating window over the current activity, which shows and lists them. */
@RunWith(RobolectricTestRunner.class)
public class TraceWindowTest
{
	@Test
	public void lignesDeTrace()
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().visible().get();
		AppContextHolder.start(activite);
		ActivityIntents.currentActivity = activite;
		TraceWindow fenetre = TraceWindow.getInstance();
		assertFalse(fenetre.isShowing());
		fenetre.setMessage("Début");
		fenetre.setMessage("a\tb");
		assertTrue(fenetre.isShowing());
		ViewGroup lignes = (ViewGroup) fenetre.logList.getChildAt(0);
		assertEquals(2, lignes.getChildCount());
		// Control characters are shown spaced out, or as tokens once that option is off.
		assertEquals("a    b", ((TextView) lignes.getChildAt(1)).getText().toString());
		fenetre.showControlChars = false;
		fenetre.adapter.notifyDataSetChanged();
		assertEquals("a<TAB>b", ((TextView) lignes.getChildAt(1)).getText().toString());
		fenetre.clear();
		assertEquals(0, lignes.getChildCount());
		// A dismiss task run from the message loop hides it.
		new DismissTask().run();
		assertFalse(fenetre.isShowing());
	}
}
