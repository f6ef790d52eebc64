/*
 * Holds a 256-bit identifier in the public 32-byte array data, which Generator fills from one
 * shared SecureRandom. getString writes each byte as two lowercase hex digits, and setValeur reads
 * them back.
 */
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.security.SecureRandom;

/** A 256-bit WL identifier: 32 bytes, written as 64 hexadecimal digits. */
public class WDUUID256 extends WDObjet
{
	/** Makes random identifiers. */
	public static class Generator
	{
		private static final SecureRandom ALEA = new SecureRandom();

		public static WDUUID256 create()
		{
			WDUUID256 u = new WDUUID256();
			ALEA.nextBytes(u.data);
			return u;
		}
	}

	public byte[] data = new byte[32];

	public WDUUID256()
	{
	}

	public WDUUID256(String texte)
	{
		setValeur(texte);
	}

	public WDUUID256(WDUUID256 valeur)
	{
		// Clones the array so the two values share no bytes; a null source leaves 32 zero bytes.
		if (valeur != null) data = valeur.data.clone();
	}

	@Override
	public String getString()
	{
		StringBuilder sb = new StringBuilder();
		for (byte b : data) sb.append(String.format("%02x", b));
		return sb.toString();
	}

	@Override
	public int getTypeVar()
	{
		return 155;
	}

	@Override
	public WDUUID256 getUUID256()
	{
		return this;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		String s = v.getString().trim();
		data = new byte[32];
		// Reads hex pairs from the left. A text shorter than 64 digits leaves the remaining bytes
		// zero, and digits past 64 are ignored: "ff01" gives data[0] = -1 and data[1] = 1. A
		// non-hex pair makes parseInt throw after data was already reset.
		for (int i = 0; i < 32 && 2 * i + 2 <= s.length(); i++) data[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
	}
}
