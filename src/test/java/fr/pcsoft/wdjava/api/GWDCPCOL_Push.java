package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;

/** A collection COL_Push beside the test's project (WDAPINotificationPushTest): it keeps what it is called with. */
public class GWDCPCOL_Push
{
	static volatile String identifiant;

	public static void fWD_activationNotifPush(WDObjet token, WDObjet erreur)
	{
		identifiant = new String(token.getDonneeBinaire()) + erreur.getString();
	}
}
