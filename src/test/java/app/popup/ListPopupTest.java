package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A command list popup anchored on a view: the command touched is handed to its listener, and the popup closes. */
@RunWith(RobolectricTestRunner.class)
public class ListPopupTest
{
	@Test
	public void commandeChoisie()
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().visible().get();
		AppContextHolder.start(activite);
		Button ancre = new Button(activite);
		activite.setContentView(ancre);
		ListPopup popup = new ListPopup.ListBuilder(activite).setOrientation(ListPopup.Orientation.VERTICAL)
				.addItem(new ListPopup.Item(1, "Copier", null)).addItem(new ListPopup.Item(2, "Tout sélectionner", null)).build();
		List<Integer> choisies = new ArrayList<>();
		popup.setListener(item -> choisies.add(item.getId()));
		popup.showAnchored(ancre, 0);
		assertTrue(popup.isShowing());
		assertEquals(2, popup.layout.getChildCount());
		ViewGroup seconde = (ViewGroup) popup.layout.getChildAt(1);
		assertEquals("Tout sélectionner", ((TextView) seconde.getChildAt(0)).getText().toString());
		seconde.performClick();
		assertEquals(List.of(2), choisies);
		assertFalse(popup.isShowing());
	}
}
