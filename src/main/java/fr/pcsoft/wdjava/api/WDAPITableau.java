package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/** The WL array functions. */
public class WDAPITableau
{
	/** TableauAjoute: a copy of the value at the end; gives the new count. */
	public static WDObjet tableauAjoute(WDTableauSimple tableau, WDObjet valeur)
	{
		return new WDEntier4(tableau.ajoute(valeur));
	}

	/** The array that parameter number numParam holds, as a T; null when it holds none. */
	public static <T> T checkArrayParam(WDObjet param, int numParam, Class<T> classe, boolean obligatoire)
	{
		return param == null ? null : param.checkType(classe);
	}
}
