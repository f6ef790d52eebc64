package fr.pcsoft.wdjava.etat;

/** A report of the project, registered under its name. */
public interface IWDEtat
{
	void setNom(String nom);
}
