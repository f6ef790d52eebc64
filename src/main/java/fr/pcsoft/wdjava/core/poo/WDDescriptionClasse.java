package fr.pcsoft.wdjava.core.poo;

/**
 * The description of a WL class that the project registers (ajouterDescriptionClasse) and finds again by
 * its WL name (getClassDescriptionByName).
 */
public class WDDescriptionClasse
{
	private final String nomClasse;

	public WDDescriptionClasse(String nomClasse)
	{
		this.nomClasse = nomClasse;
	}

	public String getNomClasse()
	{
		return nomClasse;
	}
}
