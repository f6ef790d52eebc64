package fr.pcsoft.wdjava.core.types;

import app.config.Tag;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProcedureInterne;

/**
 * A WL Procedure variable: the name of the procedure it designates ("" when none), and the
 * internal procedure itself when it designates one.
 */
public class WDProcedure extends WDObjet implements Tag
{
	private String nom = "";
	private WDProcedureInterne interne;

	public WDProcedure()
	{
	}

	public WDProcedure(String nom)
	{
		this.nom = nom;
	}

	public WDProcedure(WDProcedureInterne interne)
	{
		this.nom = interne.getNom();
		this.interne = interne;
	}

	public WDProcedureInterne getProcedureInterne()
	{
		return interne;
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
		interne = v instanceof WDProcedure ? ((WDProcedure) v).interne : null;
	}
}
