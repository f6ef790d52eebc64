package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * The context of one WL function call, opened by WDContexteFactory and closed by fermer. A WL
 * function starts with ErreurDétectée at false.
 */
public class WDContexte
{
	private final String nom;
	private final int options;
	private final WDAppelContexte appel;

	WDContexte(String nom, int options)
	{
		this.nom = nom;
		this.options = options;
		this.appel = WDAppelContexte.getContexte();
		WDObjet.ErreurDetectee.setValeur(false);
		appel.entrer(this);
	}

	public String getNom()
	{
		return nom;
	}

	public int getOptions()
	{
		return options;
	}

	public void fermer()
	{
		appel.sortir(this);
	}

	public void release()
	{
		fermer();
	}

	/** The app's hidden texts go through here; they are given back as they are. */
	public static String compact(String s)
	{
		return s;
	}
}
