package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/** A WL text. Its characters are numbered from 1. */
public class WDChaine extends WDObjet
{
	protected String valeur = "";

	public WDChaine()
	{
	}

	public WDChaine(String valeur)
	{
		this.valeur = valeur == null ? "" : valeur;
	}

	public WDChaine(boolean valeur)
	{
		this.valeur = valeur ? "1" : "0";
	}

	public WDChaine(int valeur)
	{
		this.valeur = Integer.toString(valeur);
	}

	public WDChaine(double valeur)
	{
		this.valeur = new WDReel(valeur).getString();
	}

	public WDChaine(byte[] valeur)
	{
		this.valeur = new String(valeur, StandardCharsets.UTF_8);
	}

	public WDChaine(InputStream flux)
	{
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			flux.transferTo(out);
			this.valeur = out.toString(StandardCharsets.UTF_8);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	@Override
	public String getString()
	{
		return valeur;
	}

	@Override
	public boolean isChaine()
	{
		return true;
	}

	@Override
	public int getTypeVar()
	{
		return 16;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		valeur = v.getString();
	}

	@Override
	public void setValeur(String v)
	{
		valeur = v == null ? "" : v;
	}

	/** The WL type code of the texts: 17 (ANSI) in ANSI mode, else 16 (Unicode). */
	public static int Z1()
	{
		return fr.pcsoft.wdjava.core.context.WDAppelContexte.getContexte().isModeAnsi() ? 17 : 16;
	}

	/** The size: characters of a text, bytes of a buffer. */
	public int a2()
	{
		return valeur.length();
	}

	/** The bytes of a, then those of b. */
	public static byte[] concatBytes(byte[] a, byte[] b)
	{
		byte[] r = java.util.Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, r, a.length, b.length);
		return r;
	}
}
