package result;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * The result that an asynchronous operation hands to its WL callback when it failed: an empty value
 * of the expected type, with the error that stopped the operation.
 */
public class ErreurResultat extends WDObjet
{
	public final WDObjet resultat;
	public final Exception erreur;

	public ErreurResultat(WDObjet resultat, Exception erreur)
	{
		this.resultat = resultat;
		this.erreur = erreur;
	}

	@Override
	public WDObjet getValeur()
	{
		return resultat;
	}
}
