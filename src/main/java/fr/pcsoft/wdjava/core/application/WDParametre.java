package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDObjetFactory;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * The parameters of a procedure as it receives them. A value of the declared type is received as
 * it is (a parameter is passed by reference); another value is converted to a local of the declared
 * type, as is every value of a LOCAL parameter (option 1).
 */
public class WDParametre
{
	public static final int OPTION_LOCAL = 1;

	public static WDObjet traiterParametre(WDObjet parametre, int indice, int typeWL, int options)
	{
		WDObjet local = WDObjetFactory.creerValeurSimpleDepuisObjet(typeWL, parametre);
		if ((options & OPTION_LOCAL) == 0 && local.getClass() == parametre.getClass())
		{
			return parametre;
		}
		return local;
	}

	/** A structure or object parameter is received as it is, when of the declared class (or derived). */
	public static WDObjet traiterParametreClasse(WDObjet parametre, int indice, Class<?> classe, int typeWL, int options)
	{
		if (parametre.checkType(classe) == null)
		{
			WDErreurManager.declencherErreur("Le paramètre n°" + indice + " n'est pas du type " + classe.getSimpleName() + " attendu.");
		}
		return parametre;
	}

	/**
	 * The parameters of a procedure run later on another thread: each becomes a copy of its value, so that the
	 * caller changing its variables meanwhile doesn't change what the procedure receives.
	 */
	public static void traiterParametreTraitementNonBloquant(WDObjet[] parametres)
	{
		for (int i = 0; i < parametres.length; i++)
		{
			if (parametres[i] != null) parametres[i] = parametres[i].getValeur().getClone();
		}
	}
}
