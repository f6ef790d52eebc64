package fr.pcsoft.wdjava.core.context;

/**
 * Opens the context of a WL function call (see WDContexte). The runtime pieces use several
 * spellings for it.
 */
public class WDContexteFactory
{
	public static WDContexte creerPourFonction(String nom, int options)
	{
		return new WDContexte(nom, options);
	}

	public static WDContexte creer(String nom)
	{
		return creerPourFonction(nom, 0);
	}

	public static WDContexte enter(String nom)
	{
		return creerPourFonction(nom, 0);
	}

	public static WDContexte enterWithFlags(String nom, int options)
	{
		return creerPourFonction(nom, options);
	}
}
