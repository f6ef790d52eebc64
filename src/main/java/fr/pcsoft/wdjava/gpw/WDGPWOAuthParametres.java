package fr.pcsoft.wdjava.gpw;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * An OAuth provider that the user groupware offers for signing in, as its companion project
 * describes it: its id, its type and three texts (name, client id, address).
 */
public class WDGPWOAuthParametres extends WDObjet
{
	public final long id;
	public final int type;
	public final String nom;
	public final String clientId;
	public final String adresse;

	public WDGPWOAuthParametres(long id, int type, String nom, String clientId, String adresse)
	{
		this.id = id;
		this.type = type;
		this.nom = nom;
		this.clientId = clientId;
		this.adresse = adresse;
	}
}
