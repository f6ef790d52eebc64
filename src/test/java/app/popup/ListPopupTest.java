/*
 * Exercises ListPopup under Robolectric on a button set as the content of a visible activity,
 * after AppContextHolder.start has been given that activity. The first test builds a two-command
 * vertical popup, shows it anchored, clicks its second row and checks that the listener got id 2
 * and that the popup closed. The second test feeds showAt an anchor rectangle near the top of the
 * screen, then one near the bottom, and reads the popup's y and the arrow's y back through
 * onPositioned.
 */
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
		// The lambda receives the touched Item; collecting ids in a list lets the final check
		// prove both which command fired and that it fired once.
		popup.setListener(item -> choisies.add(item.getId()));
		popup.showAnchored(ancre, 0);
		assertTrue(popup.isShowing());
		assertEquals(2, popup.layout.getChildCount());
		// Rows sit in popup.layout in the order the items were added, so index 1 is the second
		// row; each row is a ViewGroup whose first child is its label.
		ViewGroup seconde = (ViewGroup) popup.layout.getChildAt(1);
		assertEquals("Tout sélectionner", ((TextView) seconde.getChildAt(0)).getText().toString());
		seconde.performClick();
		assertEquals(List.of(2), choisies);
		assertFalse(popup.isShowing());
	}

	/** The popup opens below its anchor, or above it when there is more room above; its arrow points at the anchor. */
	@Test
	public void placementSelonLaPlace()
	{
		Activity activite = Robolectric.buildActivity(Activity.class).setup().visible().get();
		AppContextHolder.start(activite);
		Button ancre = new Button(activite);
		activite.setContentView(ancre);
		int hauteurEcran = activite.getWindowManager().getDefaultDisplay().getHeight();
		// onPositioned writes the popup's y into slot 0 and the arrow's y into slot 1.
		int[] position = new int[2];
		ListPopup popup = new ListPopup.ListBuilder(activite).addItem(new ListPopup.Item(1, "Copier", null)).build();
		popup.setListener(new BasePopup.PopupListener()
		{
			public void onShow(BasePopup p)
			{
			}

			public void onDismiss2(BasePopup p)
			{
			}

			public void onPositioned(BasePopup p, int x, int y, int flecheX, int flecheY)
			{
				position[0] = y;
				position[1] = flecheY;
			}
		});
		// The anchor rectangle runs from y 100 to 150 and leaves most of the screen below it, so
		// the popup is placed at the anchor's bottom edge, y 150, under an up arrow.
		popup.showAt(ancre, new fr.pcsoft.wdjava.ui.utils.WDGraphicObjects.Rect(100, 100, 200, 150), 0, -1);
		assertEquals(150, position[0]);
		assertEquals(android.view.View.VISIBLE, popup.arrowUpView.getVisibility());
		assertEquals(android.view.View.GONE, popup.arrowDownView.getVisibility());
		popup.dismiss();
		// An anchor from hauteurEcran - 150 to hauteurEcran - 100 leaves 100 pixels below and more
		// room above, so the popup's bottom meets the anchor's top: its y is haut minus the
		// container's measured height, and the down arrow points at haut.
		int haut = hauteurEcran - 150;
		popup.showAt(ancre, new fr.pcsoft.wdjava.ui.utils.WDGraphicObjects.Rect(100, haut, 200, haut + 50), 0, -1);
		assertEquals(haut - popup.container.getMeasuredHeight(), position[0]);
		assertEquals(haut, position[1]);
		assertEquals(android.view.View.VISIBLE, popup.arrowDownView.getVisibility());
		assertEquals(android.view.View.GONE, popup.arrowUpView.getVisibility());
	}
}
