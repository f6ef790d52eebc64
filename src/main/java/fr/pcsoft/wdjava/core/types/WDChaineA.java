package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** An ANSI WL text: its bytes are those of its code page (ISO-8859-1 when none is given or the JDK does not know it). */
public class WDChaineA extends WDChaine
{
	private int codePage = -1;
	private Charset charset = null;

	public WDChaineA()
	{
	}

	public WDChaineA(String valeur, int codePage)
	{
		super(valeur);
		this.codePage = codePage;
		this.charset = charsetDe(codePage);
	}

	public WDChaineA(String valeur, String nomCharset)
	{
		super(valeur);
		this.charset = Charset.forName(nomCharset);
	}

	public WDChaineA(WDObjet valeur, int codePage)
	{
		this.codePage = codePage;
		this.charset = charsetDe(codePage);
		setValeur(valeur);
	}

	public WDChaineA(byte[] valeur, int codePage)
	{
		this(new String(valeur, charsetDe(codePage)), codePage);
	}

	/** The charset of a Windows code page (1252, 1251, 932...), which the JDK names "windows-" and its number; ISO-8859-1 for -1 or a page it does not know. */
	private static Charset charsetDe(int codePage)
	{
		return Charset.isSupported("windows-" + codePage) ? Charset.forName("windows-" + codePage) : StandardCharsets.ISO_8859_1;
	}

	public int getCodePage()
	{
		return codePage;
	}

	@Override
	public int getTypeVar()
	{
		return 17;
	}

	/** A buffer gives its bytes, read in the text's charset. */
	@Override
	public void setValeur(WDObjet v)
	{
		valeur = v instanceof WDBuffer ? new String(v.getDonneeBinaire(), charset != null ? charset : StandardCharsets.ISO_8859_1) : v.getString();
	}

	@Override
	public byte[] getDonneeBinaire()
	{
		return valeur.getBytes(charset != null ? charset : StandardCharsets.ISO_8859_1);
	}
}
