package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/** A WL Procedure variable: the name of the procedure it designates ("" when none). */
public class WDProcedure extends WDObjet
{
	private String nom = "";

	public WDProcedure()
	{
	}

	public WDProcedure(String nom)
	{
		this.nom = nom;
	}

	public WDProcedure(WDObjet valeur)
	{
		setValeur(valeur);
	}

	@Override
	public String getString()
	{
		return nom;
	}

	@Override
	public int getTypeVar()
	{
		return 61;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		nom = v.getString();
	}
}
