package fr.pcsoft.wdjava.api;

import app.share.NetworkUtils;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;

/** The WL network functions, on app.share. */
public class WDAPINet
{
	/** InternetConnecté: a network is connected. */
	public static WDObjet internetConnecte()
	{
		return new WDBooleen(NetworkUtils.isNetworkConnected());
	}
}
