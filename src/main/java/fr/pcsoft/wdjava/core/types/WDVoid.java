package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** The "no value" that a procedure without a result gives; it carries the procedure's name. */
public class WDVoid extends WDObjet
{
	private final String nom;

	public WDVoid(String nom)
	{
		this.nom = nom;
	}

	public String getNom()
	{
		return nom;
	}

	@Override
	public boolean isVoid()
	{
		return true;
	}
}
