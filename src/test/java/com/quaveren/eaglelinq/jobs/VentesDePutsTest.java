/*
 * Checks the put-sales repeater of the main window in two ways. First, a row inserted into
 * EL_BestOfTrades appears with its composed labels once the menu entry is clicked. Second, the
 * repeater's timestamp and strike edit fields turn keystrokes into masked text and store a value
 * in their own format. Both tests open the window through the inherited abonne fixture. The second
 * test types through an InputConnection in taper, so each key goes through the field's mask as it
 * would on a device.
 */
package com.quaveren.eaglelinq.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.quaveren.eaglelinq.Demarrage;
import com.quaveren.eaglelinq.wdgen.GWDFFEN_001;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/** Job 7: the put sales (req_bestoftrades) in ZR_REQ_BestOfTrades, each row with its derived labels. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = Demarrage.CONFIGURATION, shadows = Demarrage.ShadowDNSZone.class)
public class VentesDePutsTest extends Abonne.Job
{
	@Test
	public void lesVentesDePutsSAffichentAvecLeursLibellesDerives() throws Exception
	{
		// Gives a per-run symbol, so rows left in the shared table by earlier runs or other tests
		// are not taken for this one. nanoTime modulo 100000 gives up to five digits, for example
		// P4217.
		String symbole = "P" + (System.nanoTime() % 100000);
		Demarrage.sql("INSERT INTO EL_BestOfTrades (Symbol, Strike, Expiration, OTMP, RendementAn, AverageCost, TimeStamp, Pseudo) VALUES (?, 42, '20270115', 12, 35, 1.25, '20261202080000000', 'Vendeur')", symbole);
		GWDFFEN_001 fenetre = abonne.ouvrir();
		Abonne.vue((android.view.View) WDSlidingMenu.getMenu(fenetre, 0).getUIComp(), "Ventes de puts").performClick();
		WDZoneRepetee zr = fenetre.mWD_ONG_Display.mWD_ZR_REQ_BestOfTrades;
		// Waits, for at most 1000 ms, until rows are loaded and every one is laid out, so the text
		// search on the repeater's view further down can see them.
		abonne.demarrage.attendre(() -> zr.getNbLignes() > 0 && Abonne.lignesAffichees(zr) == zr.getNbLignes(), 1000);
		int n = zr.getNbLignes();
		// The repeater's row count must match the window's gnNbTrades counter.
		assertEquals(fenetre.vWD_gnNbTrades.getInt(), n);
		// Rows are 1-based. The loop returns once it meets the inserted row and reaches the
		// failure below only when that row is absent.
		for (int i = 1; i <= n; i++)
		{
			WDObjet ligne = zr.get(i);
			if (!ligne.get("SAI_Symbol").getString().equals(symbole)) continue;
			// Symbol and strike are joined by two spaces, so Strike 42 shows as P4217  42.
			assertEquals(symbole + "  42", ligne.get("LIB_PutS").getString());
			assertTrue(ligne.get("LIB_NT_Time").getString().endsWith("Vendeur:"));
			// The position label holds the row index over the row count, for example 3/17.
			assertTrue(ligne.get("LIB_Tradenum").getString().contains(i + "/" + n));
			assertTrue(ligne.get("LIB_PU").getString().startsWith("(") && ligne.get("LIB_PU").getString().endsWith("$)"));
			assertTrue(Abonne.textes(zr.getCompPrincipal()).contains(symbole + "  42"));
			return;
		}
		throw new AssertionError(symbole + " n'est pas affiché");
	}

	/** Its edit fields take what is typed through their input masks: a date and time, an amount (a French device). */
	@Test
	@Config(qualifiers = "fr-rFR")
	public void uneDateEtUnMontantSeSaisissentParLeursMasques() throws Exception
	{
		var zr = abonne.ouvrir().mWD_ONG_Display.mWD_ZR_REQ_BestOfTrades;
		EditText date = (EditText) zr.mWD_SAI_Timestamp.getCompPrincipal();
		date.requestFocus();
		// On focus, the empty field shows its mask's placeholder.
		assertEquals("__/__/____ __:__:__", date.getText().toString());
		taper(date, "05032025143000");
		assertEquals("05/03/2025 14:30:00", date.getText().toString());
		// Under the fr-rFR qualifier the mask is day first: 05032025143000 displays as 05/03/2025
		// 14:30:00. The value is stored as yyyyMMddHHmmss, which gives 20250305143000.
		assertEquals("20250305143000", zr.mWD_SAI_Timestamp.getString());
		EditText montant = (EditText) zr.mWD_SAI_strike.getCompPrincipal();
		montant.requestFocus();
		taper(montant, "12345.5");
		assertEquals("12345.5", zr.mWD_SAI_strike.getString());
		// Leaving the field applies the display format: a no-break space between thousands, a
		// decimal comma, two decimals and a euro sign.
		montant.clearFocus();
		assertEquals("12\u00a0345,50 \u20ac", montant.getText().toString());
	}

	/** Typed as a keyboard does, a key at a time. */
	private static void taper(EditText saisie, String touches)
	{
		// commitText with cursor position 1 sends one character at a time, so the mask reacts key
		// by key rather than to a pasted string.
		InputConnection clavier = saisie.onCreateInputConnection(new EditorInfo());
		for (char c : touches.toCharArray()) clavier.commitText(String.valueOf(c), 1);
	}
}
