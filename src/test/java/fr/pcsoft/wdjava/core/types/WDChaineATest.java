/*
 * Checks that WDChaineA stores bytes taken from a WDBuffer unchanged, and converts between text
 * and bytes in the code page passed to its constructor.
 */
package fr.pcsoft.wdjava.core.types;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** An ANSI text holds the bytes it is given, in its code page. */
public class WDChaineATest
{
	@Test
	public void aBufferKeepsItsBytes()
	{
		// Two of the bytes are above 0x7F, so they come back equal only if the buffer is kept as
		// bytes and not re-encoded.
		byte[] octets = {(byte) 0x9C, (byte) 0xE9, 0x41};
		WDChaineA texte = new WDChaineA();
		texte.setValeur(new WDBuffer(octets));
		assertArrayEquals(octets, texte.getDonneeBinaire());
	}

	@Test
	public void aTextGivesTheBytesOfItsCodePage()
	{
		// Here, in code page 1251, U+0414 and U+0430 become the bytes 0xC4 and 0xE0.
		assertArrayEquals(new byte[] {(byte) 0xC4, (byte) 0xE0}, new WDChaineA("\u0414\u0430", 1251).getDonneeBinaire());
	}

	@Test
	public void bytesAreReadInTheirCodePage()
	{
		byte[] octets = {(byte) 0xC4, (byte) 0xE0};
		assertEquals("\u0414\u0430", new WDChaineA(octets, 1251).getString());
		// The byte-array constructor and the WDBuffer constructor must decode the same bytes to
		// the same text.
		assertEquals("\u0414\u0430", new WDChaineA(new WDBuffer(octets), 1251).getString());
	}
}
