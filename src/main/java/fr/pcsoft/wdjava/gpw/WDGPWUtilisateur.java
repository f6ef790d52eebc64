/*
 * Keeps a groupware user's fields as plain Java values and maps WL properties onto them: getProp
 * wraps a field in a fresh WL string or boolean, setProp converts the value back. Any other
 * property goes to WDObjet's own handling.
 */
package fr.pcsoft.wdjava.gpw;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * The WL groupware user type: a user of the user groupware (login, name, e-mail, and whether the
 * account is active, a supervisor's, and asks for a second authentication).
 */
public class WDGPWUtilisateur extends WDObjet
{
	/**
	 * Texts start empty and flags false, so a user built from a login alone reads as inactive, not
	 * a supervisor, without second authentication.
	 */
	public String login = "";
	public String nom = "";
	public String prenom = "";
	public String email = "";
	public boolean actif = false;
	public boolean superviseur = false;
	public boolean doubleAuthentification = false;

	public WDGPWUtilisateur()
	{
	}

	public WDGPWUtilisateur(String login)
	{
		this.login = login;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		switch (propriete)
		{
			// Each read builds a new wrapper, so changing the returned object doesn't change the
			// user; write through setProp.
			case PROP_LOGIN: return new WDChaine(login);
			case PROP_NOM: return new WDChaine(nom);
			case PROP_PRENOM: return new WDChaine(prenom);
			case PROP_EMAIL: return new WDChaine(email);
			case PROP_ACTIVE: return new WDBooleen(actif);
			case PROP_SUPERVISEUR: return new WDBooleen(superviseur);
			case PROP_DOUBLEAUTHENTIFICATION: return new WDBooleen(doubleAuthentification);
			default: return super.getProp(propriete);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		switch (propriete)
		{
			// The value is converted when stored, so later changes to the caller's object aren't
			// seen here.
			case PROP_LOGIN: login = valeur.getString(); break;
			case PROP_NOM: nom = valeur.getString(); break;
			case PROP_PRENOM: prenom = valeur.getString(); break;
			case PROP_EMAIL: email = valeur.getString(); break;
			case PROP_ACTIVE: actif = valeur.getBoolean(); break;
			case PROP_SUPERVISEUR: superviseur = valeur.getBoolean(); break;
			case PROP_DOUBLEAUTHENTIFICATION: doubleAuthentification = valeur.getBoolean(); break;
			default: super.setProp(propriete, valeur);
		}
	}
}
