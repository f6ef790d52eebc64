/*
 * Keeps the bytes in octets, which starts empty and never holds null because the setters turn a
 * null into an empty array. Texts are encoded and decoded as UTF-8, a2 counts bytes, and the
 * byte[] setter and getDonneeBinaire clone the array, so the buffer and its callers never share
 * one.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.nio.charset.StandardCharsets;

/** A WL buffer: bytes, read as UTF-8 text when a text is asked for. */
public class WDBuffer extends WDChaine
{
	private byte[] octets = new byte[0];

	public WDBuffer()
	{
	}

	public WDBuffer(int taille, int option)
	{
	}

	public WDBuffer(byte[] octets)
	{
		setValeur(octets);
	}

	public WDBuffer(byte[] octets, int option)
	{
		setValeur(octets);
	}

	public WDBuffer(String valeur, int option)
	{
		setValeur(valeur);
	}

	public WDBuffer(WDObjet valeur, int option)
	{
		setValeur(valeur);
	}

	@Override
	public String getString()
	{
		return new String(octets, StandardCharsets.UTF_8);
	}

	@Override
	public byte[] getDonneeBinaire()
	{
		return octets.clone();
	}

	@Override
	public int getTypeVar()
	{
		return 28;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		octets = v.getDonneeBinaire();
	}

	@Override
	public void setValeur(String v)
	{
		octets = (v == null ? "" : v).getBytes(StandardCharsets.UTF_8);
	}

	@Override
	public void setValeur(byte[] v)
	{
		octets = v == null ? new byte[0] : v.clone();
	}

	/** b[i]: the byte at position i (from 1) as a one-byte buffer. */
	@Override
	public WDObjet extraireSousElement(int debut, int fin)
	{
		// Positions count from 1 and both ends are inclusive and clamped: with 5 bytes, (2, 4)
		// gives d=1, f=4 and bytes 2 to 4; a start below 1 counts as 1, an end past the last byte
		// stops there, and an end before the start gives an empty buffer.
		int d = Math.max(debut, 1) - 1, f = Math.min(fin, octets.length);
		byte[] r = new byte[Math.max(f - d, 0)];
		if (r.length > 0) System.arraycopy(octets, d, r, 0, r.length);
		return new WDBuffer(r);
	}

	@Override
	public int a2()
	{
		return octets.length;
	}
}
