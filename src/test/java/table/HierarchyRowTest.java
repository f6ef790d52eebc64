/*
 * Checks which rows of a hierarchical table are shown as rows are added under parents and then
 * collapsed or expanded through the collapse property. It then checks the view built for those
 * rows. affichees joins the first-column texts of the shown rows, so the shown order can be
 * compared as one string.
 */
package table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.table.WDTableHierarchique;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rows of a hierarchical table: a row shows while its ancestors are expanded; collapsing and expanding go through the table. */
@RunWith(RobolectricTestRunner.class)
public class HierarchyRowTest
{
	private static String affichees(WDTableHierarchique table)
	{
		StringBuilder s = new StringBuilder();
		for (HierarchyRow r : table.getLignesAffichees())
		{
			s.append(r.getValeurColonne(0).getString()).append(' ');
		}
		// trim drops the space after the last text, and a table showing no rows gives "".
		return s.toString().trim();
	}

	@Test
	public void rowsShowUnderExpandedAncestorsOnly()
	{
		AppContextHolder.instance.context = Robolectric.buildActivity(Activity.class).setup().get();
		WDTableHierarchique table = new WDTableHierarchique();
		// A null parent adds a top-level row, and false leaves the new row expanded.
		HierarchyRow a = table.ajouterFils(null, false, new WDChaineU("A"));
		table.ajouterFils(a, false, new WDChaineU("A1"));
		// A2 is added with true and reads back as collapsed, which is why its child A2a is missing
		// from the first listing.
		HierarchyRow a2 = table.ajouterFils(a, true, new WDChaineU("A2"));
		HierarchyRow a2a = table.ajouterFils(a2, false, new WDChaineU("A2a"));
		table.ajouterFils(null, false, new WDChaineU("B"));
		assertEquals("A A1 A2 B", affichees(table));
		// Depth counts from zero at the top level: A is 0, A2 is 1, A2a is 2.
		assertEquals(2, a2a.getDepth());
		assertTrue(a2.getProp(EWDPropriete.PROP_ENROULE).getBoolean());

		// Collapsing A hides A1, A2 and A2a, whatever A2's own state is.
		a.setProp(EWDPropriete.PROP_ENROULE, new WDBooleen(true));
		assertEquals("A B", affichees(table));
		// A leaf neither collapses nor expands its ancestors.
		assertFalse(a2a.expandAncestors());
		// Expanding a row expands its ancestors too; the view shows the rows, indented.
		a2.setProp(EWDPropriete.PROP_ENROULE, new WDBooleen(false));
		assertEquals("A A1 A2 A2a B", affichees(table));
		ViewGroup vue = (ViewGroup) table.getCompPrincipal();
		// The main view holds one child per shown row, in shown order, so index 3 is A2a after A,
		// A1 and A2.
		assertEquals("A2a", ((TextView) vue.getChildAt(3)).getText().toString());
		// A2a is one level deeper than A2, so its left padding is larger.
		assertTrue(vue.getChildAt(3).getPaddingLeft() > vue.getChildAt(2).getPaddingLeft());
		// A2a is A2's only child, and so also its last.
		assertTrue(a2a.isLastChild());
	}
}
