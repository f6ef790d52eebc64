package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** The WL file functions of this platform. */
public class WDAPIFichier
{
	/** fRepDonnées: the application's data directory. */
	public static WDObjet fRepDonnees()
	{
		return new WDChaineU(AppContextHolder.instance.getWorkDirectory());
	}
}
