package fr.pcsoft.wdjava.core.types;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** An ANSI text holds the bytes it is given. */
public class WDChaineATest
{
	@Test
	public void aBufferKeepsItsBytes()
	{
		byte[] octets = {(byte) 0x9C, (byte) 0xE9, 0x41};
		assertArrayEquals(octets, new WDChaineA(new WDBuffer(octets), -1).getDonneeBinaire());
		WDChaineA texte = new WDChaineA();
		texte.setValeur(new WDBuffer(octets));
		assertArrayEquals(octets, texte.getDonneeBinaire());
	}
}
