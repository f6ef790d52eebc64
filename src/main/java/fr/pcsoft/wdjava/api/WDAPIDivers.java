package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

/** The WL miscellaneous functions of this platform. */
public class WDAPIDivers
{
	/** NavigateurLanceAppli: the address opens in the device's browser; a failure sets ErreurDétectée. */
	public static WDObjet navigateurLanceAppli(String url)
	{
		return WDAPIDiversSTD_Commun.lanceAppliAssociee(url);
	}
}
