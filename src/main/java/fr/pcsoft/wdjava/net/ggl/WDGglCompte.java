package fr.pcsoft.wdjava.net.ggl;

import android.net.Uri;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * The WL Google account type: the account a Google sign-in returned (its ID token, identifier,
 * names and picture), or an empty account when the sign-in failed or was cancelled.
 */
public class WDGglCompte extends WDObjet
{
	public final String jeton;
	public final String identifiant;
	public final String prenom;
	public final String nom;
	public final String nomAffiche;
	public final Uri photo;

	public WDGglCompte()
	{
		this("", "", "", "", "", null);
	}

	public WDGglCompte(String jeton, String identifiant, String prenom, String nom, String nomAffiche, Uri photo)
	{
		this.jeton = jeton;
		this.identifiant = identifiant;
		this.prenom = prenom;
		this.nom = nom;
		this.nomAffiche = nomAffiche;
		this.photo = photo;
	}
}
