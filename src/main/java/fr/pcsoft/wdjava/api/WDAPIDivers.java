package fr.pcsoft.wdjava.api;

import app.scheduling.ChartConstants;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/** The WL miscellaneous functions of this platform. */
public class WDAPIDivers
{
	/** CoordonnéeEditeurVersEcran: the editor's logical units (density-independent) in the screen's pixels. */
	public static WDObjet coordonneeEditeurVersEcran(int valeur)
	{
		return new WDEntier4(ChartConstants.toPixels(valeur, ChartConstants.DP));
	}

	/** NavigateurLanceAppli: the address opens in the device's browser; a failure sets ErreurDétectée. */
	public static WDObjet navigateurLanceAppli(String url)
	{
		return WDAPIDiversSTD_Commun.lanceAppliAssociee(url);
	}
}
