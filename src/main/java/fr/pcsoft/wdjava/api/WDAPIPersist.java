package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import persistence.PersistenceManager;

/** The WL parameter functions, on the storage that persistence.PersistenceManager holds (the preferences by default). */
public class WDAPIPersist
{
	/** ChargeParamètre: the value saved under the name, defaut when none is. */
	public static WDObjet chargeParametre(String nom, String defaut)
	{
		String valeur = PersistenceManager.getHandler().getValue(nom);
		return new WDChaineU(valeur == null ? defaut : valeur);
	}

	/** SauveParamètre: the value is kept under the name, from one run to the next. */
	public static void sauveParametre(String nom, String valeur)
	{
		PersistenceManager.getHandler().putValue(nom, valeur);
	}

	/** SupprimeParamètre: the value saved under the name is forgotten; false when there was none. */
	public static WDObjet supprimeParametre(String nom)
	{
		return new WDBooleen(PersistenceManager.getHandler().remove(nom));
	}
}
