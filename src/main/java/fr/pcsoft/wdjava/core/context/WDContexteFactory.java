package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Opens the context of a WL function call (see WDContexte). The runtime pieces use several
 * spellings for it.
 */
public class WDContexteFactory
{
	public static WDContexte creerPourFonction(String nom, int options)
	{
		WDContexte contexte = new WDContexte(nom, options, WDAppelContexte.getContexte());
		WDAppelContexte.setContexte(contexte);
		WDObjet.ErreurDetectee.setValeur(false);
		return contexte;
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

	/** Closes the context in progress. */
	public static void release()
	{
		WDAppelContexte.getContexte().fermer();
	}
}
