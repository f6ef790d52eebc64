/*
 * Builds a table control with one text column the way generated window code does, then checks what
 * the column reads, shows and accepts. The table's initialiserObjet registers the column and then
 * initialises and finishes it; the test calls the table's terminerInitialisation before adding
 * rows. It checks that the column reads row values, shows them in the row views and keeps an
 * in-place edit once another row is selected. It also checks the width, state and naming rules.
 */
package app.table.column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A table with a text column, described as the generated code describes its controls. */
@RunWith(RobolectricTestRunner.class)
public class TableColumnTest
{
	public class GWDTABLE_Clients extends WDTable
	{
		public class GWDCOL_Nom extends TextFieldComponent<WDChampSaisieSimple>
		{
			@Override
			public WDChampSaisieSimple createChamp()
			{
				return new WDChampSaisieSimple();
			}

			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				setTitre("Nom");
			}
		}

		public GWDCOL_Nom mWD_COL_Nom = new GWDCOL_Nom();

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setNom("TABLE_Clients");
			super.setParamAffichage(0, 0, 1, 200, 40);
			// The column is registered under "COL_Nom", the same name that cloneColumn later
			// refuses to reuse, before its own initialisation and finishing run.
			ajouterColonne("COL_Nom", mWD_COL_Nom);
			mWD_COL_Nom.initialiserObjet();
			mWD_COL_Nom.terminerInitialisation();
		}
	}

	/**
	 * Walks the table's main view to the editor of a row: the first child holds one view per row,
	 * indexed from 0, and the cell is that row view's last child.
	 */
	private static EditText celluleAffichee(WDTable table, int ligne)
	{
		ViewGroup lignes = (ViewGroup) ((ViewGroup) table.getCompPrincipal()).getChildAt(0);
		ViewGroup vueLigne = (ViewGroup) lignes.getChildAt(ligne);
		return (EditText) vueLigne.getChildAt(vueLigne.getChildCount() - 1);
	}

	@Test
	public void cellShowsItsRowValueAndAnEditIsKept()
	{
		// The table's views need an Activity context, so an Activity is built and set up before
		// the table is made.
		AppContextHolder.instance.context = Robolectric.buildActivity(Activity.class).setup().get();
		GWDTABLE_Clients table = new GWDTABLE_Clients();
		table.initialiserObjet();
		table.terminerInitialisation();
		table.ajouterLigne(new WDObjet[] {new WDChaineU("Alice")});
		table.ajouterLigne(new WDObjet[] {new WDChaineU("Bob")});
		// getCompPrincipal builds the view, and idling the main looper runs the work posted to the
		// main thread, so the row views exist before they are read.
		table.getCompPrincipal();
		shadowOf(Looper.getMainLooper()).idle();

		TextFieldComponent<WDChampSaisieSimple> colonne = table.mWD_COL_Nom;
		assertEquals("Nom", colonne.getTitle());
		// The column's get takes a 1-based row, so 2 is "Bob". celluleAffichee takes a 0-based
		// view index, so 0 is "Alice".
		assertEquals("Bob", colonne.get(2).getString());
		assertEquals("Alice", celluleAffichee(table, 0).getText().toString());

		// The user edits the first row's cell, then selects the second row.
		assertTrue(colonne.editCell(0));
		// editCell counts rows from 0, so row 0 is Alice's. The editor starts out holding the
		// stored text.
		EditText edition = celluleAffichee(table, 0);
		assertEquals("Alice", edition.getText().toString());
		// The typed text sits only in the editor until the row change that follows; the stored
		// value of row 1 is read only after that change.
		edition.setText("Alicia");
		((ViewGroup) ((ViewGroup) table.getCompPrincipal()).getChildAt(0)).getChildAt(1).performClick();

		// The edit reached both the stored value of row 1 and the redrawn cell. getValeur now
		// reads the newly selected row, "Bob".
		assertEquals("Alicia", colonne.get(1).getString());
		assertEquals("Alicia", celluleAffichee(table, 0).getText().toString());
		assertEquals("Bob", colonne.getValeur().getString());
	}

	@Test
	public void widthStateAndEditRules()
	{
		AppContextHolder.instance.context = Robolectric.buildActivity(Activity.class).setup().get();
		GWDTABLE_Clients table = new GWDTABLE_Clients();
		table.initialiserObjet();
		table.terminerInitialisation();
		table.ajouterLigne(new WDObjet[] {new WDChaineU("Alice")});
		TextFieldComponent<WDChampSaisieSimple> colonne = table.mWD_COL_Nom;

		// Raising the minimum width grows the column; the width never goes below it.
		colonne.setWidth(60, false);
		// Width 60 with a new minimum of 80 makes the width 80. The later setWidth(30) is held at
		// 80 as well.
		colonne.setProp(EWDPropriete.PROP_LARGEURMIN, new WDEntier4(80));
		assertEquals(80, colonne.getProp(EWDPropriete.PROP_LARGEUR).getInt());
		colonne.setWidth(30, false);
		assertEquals(80, colonne.getWidth());

		// Rows out of range are not edited; a greyed column is not edited and cannot be shown.
		assertFalse(colonne.editCell(1));
		// After setState(4), editCell refuses even the valid row 0, and setVisible(true) does not
		// make the column visible again.
		colonne.setState(4);
		assertFalse(colonne.editCell(0));
		colonne.setVisible(false);
		colonne.setVisible(true);
		assertFalse(colonne.isVisible());
		// A second column may not take an existing column's name.
		try
		{
			// Reusing the column's own name throws IllegalArgumentException. Reaching fail() would
			// mean a copy was made under a duplicate name.
			colonne.cloneColumn("COL_Nom");
			fail();
		}
		catch (IllegalArgumentException e)
		{
		}
	}
}
