package fr.pcsoft.wdjava.etat;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

/**
 * A report of the project: its name, and where its records come from (typeSource: 1 a data file,
 * 5 a query; PROP_NOMSOURCE the source's name).
 */
public class WDEtat extends WDObjet implements IWDEtat
{
	public int typeSource;
	private String nom = "";
	private String nomSource = "";

	@Override
	public void setNom(String nom)
	{
		this.nom = nom;
	}

	public String getName()
	{
		return nom;
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return propriete == EWDPropriete.PROP_NOMSOURCE ? new WDChaine(nomSource) : super.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_NOMSOURCE)
			nomSource = valeur.getString();
		else
			super.setProp(propriete, valeur);
	}
}
