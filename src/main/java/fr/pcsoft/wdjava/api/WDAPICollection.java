package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/** The WL functions common to the collections. */
public class WDAPICollection
{
	/** Ajoute: a copy of the value at the end of the array; gives its number. */
	public static WDObjet ajoute(WDObjet collection, WDObjet valeur)
	{
		WDTableauSimple tableau = collection.checkType(WDTableauSimple.class);
		if (tableau == null) WDErreurManager.declencherErreur("Ajoute attend un tableau, pas une valeur de type " + collection.getNomType() + ".");
		return new WDEntier4(tableau.ajoute(valeur));
	}
}
