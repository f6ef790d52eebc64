/*
 * Checks the WLanguage string, number and date functions that the application's code calls through
 * WDAPIChaine, WDAPINum, WDAPIMath and WDAPIDate_Commun. Positions are 1-based and searches answer
 * 0 when nothing is found. A helper rebuilds one of the project's working-day procedures from
 * these calls, so the test runs the same call sequence on known dates.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDReel;

import org.junit.Test;

public class WDAPIChaineDateTest
{
	/**
	 * Wraps a Java string as a WDChaineU so the API calls get the WL string type they take.
	 */
	private static WDChaineU s(String v)
	{
		return new WDChaineU(v);
	}

	/** The slicing and search that the DNS TXT reading and the licence key check rest on. */
	@Test
	public void decoupeEtCherche()
	{
		WDObjet txt = s("\"WS=https://h/ws\"");
		// Start at position 2 and take 17 - 2 = 15 characters, which drops both quotes.
		WDObjet sans = WDAPIChaine.milieu(txt, 2, WDAPIChaine.taille(txt).getInt() - 2);
		assertEquals("WS=https://h/ws", sans.getString());
		// With no length, milieu runs to the end: from position 4, just past "WS=".
		assertEquals("https://h/ws", WDAPIChaine.milieu(sans, 4).getString());
		assertEquals(1, WDAPIChaine.position(sans, s("WS=")).getInt());
		assertEquals(0, WDAPIChaine.position(sans, s("QLM=")).getInt());
		// With SANS_CASSE "rhino" matches "Rhino" at position 3.
		assertEquals(3, WDAPIChaine.position(s("LeRhino"), s("rhino"), 1, WDAPIChaine.SANS_CASSE).getInt());
		// From position 5 only "b" is left, so no match gives 0; from position 2 the next "ab"
		// starts at 4.
		assertEquals(0, WDAPIChaine.position(s("ab ab"), s("ab"), 5, 0).getInt());
		assertEquals(4, WDAPIChaine.position(s("ab ab"), s("ab"), 2, 0).getInt());
		// The first 6 letters plus the last 7, "abcdef" + "tuvwxyz", uppercased.
		assertEquals("ABCDEFTUVWXYZ", WDAPIChaine.majuscule(WDAPIChaine.gauche(s("abcdefghijklmnopqrstuvwxyz"), 6).opPlus(WDAPIChaine.droite(s("abcdefghijklmnopqrstuvwxyz"), 7))).getString());
		// Asking for more characters than there are returns the whole string.
		assertEquals("abc", WDAPIChaine.droite(s("abc"), 8).getString());
		assertEquals("pseudo", WDAPIChaine.tronque(s("pseudo"), 10).getString());
		// Strips spaces, tabs, CR and LF on both sides.
		assertEquals("x", WDAPIChaine.sansEspace(s(" \tx \r\n")).getString());
		assertEquals("A000", s("A").opPlus(WDAPIChaine.repete(s("0"), 3)).getString());
		assertEquals("2 sur 5", WDAPIChaine.chaineConstruit(s("%1 sur %2"), "2", "5").getString());
		// A buffer's size counts bytes: 0xE9 and 65 give 2.
		WDBuffer octets = new WDBuffer(new byte[] {(byte) 0xE9, 65});
		assertEquals(2, WDAPIChaine.taille(octets).getInt());
		// extraireSousElement(1) takes the first byte, and asc reads it unsigned: 0xE9 is 233, not
		// -23.
		assertEquals(233, WDAPIChaine.asc(octets.extraireSousElement(1)).getInt());
		// The two UTF-8 bytes C3 A9 decode to the single character é.
		assertEquals("é", WDAPIChaine.UTF8VersChaine(new WDBuffer(new byte[] {(byte) 0xC3, (byte) 0xA9})).getString());
	}

	/** The numbers the windows write: signed coefficients, rounded prices, the tallest text. */
	@Test
	public void nombres()
	{
		// "+d" forces a sign on positive values too.
		assertEquals("+3", WDAPINum.numeriqueVersChaine(new WDReel(3), s("+d")).getString());
		assertEquals("-2", WDAPINum.numeriqueVersChaine(new WDReel(-2), s("+d")).getString());
		// Width 5, zero-padded, 2 decimals: 3.14159 gives "3.14", one character short, so one zero
		// is added in front.
		assertEquals("03.14", WDAPINum.numeriqueVersChaine(new WDReel(3.14159), s("05.2f")).getString());
		// The test expects 2.345 to two decimals to round up to 2.35.
		assertEquals("2.35", WDAPIMath.arrondi(new WDReel(2.345), 2).getString());
		// max mixes a real, a string and a real, and compares them as numbers: 3, "7" and -1 give
		// 7.
		assertEquals(7, WDAPINum.max(new WDReel(3), s("7"), new WDReel(-1)).getInt());
	}

	/** JourOuvréAVANT as FEN_001 writes it: one day back, then back over the week-end. */
	private static WDObjet jourOuvreAvant(WDObjet d)
	{
		// An invalid date skips the loop and is returned as given.
		WDObjet r = new WDDate(d);
		if (WDAPIDate_Commun.dateValide(r).getBoolean())
		{
			// Steps back one day first, so a weekday gives the day before it.
			r.opPreDecrementProp(EWDPropriete.PROP_JOUR);
			while (WDAPIDate_Commun.dateVersJour(r).opSup(5)) r.opPreDecrementProp(EWDPropriete.PROP_JOUR);
		}
		// Day numbers run 1 for Monday to 7 for Sunday, so above 5 means a week-end. From
		// 20260302, a Monday: back one day to Sunday the 1st (7), Saturday the 28th (6), then
		// Friday the 27th (5) stops.
		return r;
	}

	@Test
	public void joursOuvres()
	{
		// 20260302 is a Monday (1) and 20260301 a Sunday (7), which fixes the numbering the helper
		// relies on.
		assertEquals(1, WDAPIDate_Commun.dateVersJour(s("20260302")).getInt());
		assertEquals(7, WDAPIDate_Commun.dateVersJour(s("20260301")).getInt());
		assertEquals("20260227", jourOuvreAvant(s("20260302")).getString());
		assertEquals("20260227", jourOuvreAvant(s("20260301")).getString());
		assertEquals("20260303", jourOuvreAvant(s("20260304")).getString());
		// February 2026 has 28 days, so the 30th is invalid; 2024 is a leap year, so the 29th is
		// valid.
		assertFalse(WDAPIDate_Commun.dateValide(s("20260230")).getBoolean());
		assertTrue(WDAPIDate_Commun.dateValide(s("20240229")).getBoolean());
		// Second date minus first: from 1 February to 1 March is 28 days, plus 3 to the 4th, 31.
		assertEquals(31, WDAPIDate_Commun.dateDifference(s("20260201"), new WDDate("20260304")).getInt());
		// A second date before the first gives a negative count.
		assertEquals(-1, WDAPIDate_Commun.dateDifference(s("20260101"), s("20251231")).getInt());
		// JJJJ writes the day's full name, Lundi for this Monday.
		assertEquals("Lundi 02/03/2026 14:05", WDAPIDate_Commun.dateVersChaine(new fr.pcsoft.wdjava.core.types.WDDateHeure("20260302140500"), "JJJJ JJ/MM/AAAA HH:mm").getString());
	}
}
