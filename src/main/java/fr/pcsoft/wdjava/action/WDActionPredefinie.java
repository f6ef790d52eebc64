package fr.pcsoft.wdjava.action;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * A predefined action of the runtime (its code), run with the WL parameters given.
 */
public class WDActionPredefinie extends WDObjet
{
	protected final int code;

	public WDActionPredefinie(int code)
	{
		this.code = code;
	}

	/** Checks that at least nb parameters are given. */
	protected static void a(int nb, WDObjet[] parametres)
	{
		if (parametres == null || parametres.length < nb)
		{
			WDErreurManager.declencherErreur("Nombre de paramètres insuffisant pour l'action prédéfinie.");
		}
	}
}
