package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * A WL secured password: it keeps only a salted SHA-256 digest of the text it is given, and
 * compares equal to a text whose digest matches. It never gives the text back.
 */
public class WDMotDePasseSecurise extends WDObjet
{
	/** The creator that WDObjetFactory looks up. */
	public static final app.values.ValueProvider CREATOR = new app.types.SecurePasswordValue(0);

	private final byte[] sel = new byte[16];
	private byte[] empreinte;

	public WDMotDePasseSecurise()
	{
		new java.security.SecureRandom().nextBytes(sel);
	}

	public WDMotDePasseSecurise(WDObjet valeur)
	{
		this();
		setValeur(valeur);
	}

	/** A new, empty secured password. */
	public static WDMotDePasseSecurise create()
	{
		return new WDMotDePasseSecurise();
	}

	private byte[] hacher(String texte)
	{
		try
		{
			java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
			md.update(sel);
			return md.digest(texte.getBytes(java.nio.charset.StandardCharsets.UTF_8));
		}
		catch (java.security.NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
	}

	@Override
	public int getTypeVar()
	{
		return 160;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		empreinte = v.isNull() ? null : hacher(v.getString());
	}

	@Override
	public boolean opEgal(Object valeur, int options)
	{
		WDObjet v = versWD(valeur);
		if (empreinte == null || v.isNull()) return empreinte == null && v.isNull();
		return java.security.MessageDigest.isEqual(empreinte, hacher(v.getString()));
	}
}
