package fr.pcsoft.wdjava.ui.champs;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** A group of controls: a property given to the group is given to each of its controls. */
public class WDGroupe extends WDObjet
{
	private String nom = "";
	private final List<WDObjet> champs = new ArrayList<>();

	public void init(String nom)
	{
		this.nom = nom;
	}

	public void ajouterChamp(WDObjet champ)
	{
		if (!champs.contains(champ))
		{
			champs.add(champ);
		}
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		for (WDObjet champ : champs)
		{
			champ.setProp(propriete, valeur);
		}
	}

	/** A property of the group: its first control's. */
	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		if (propriete == EWDPropriete.PROP_NOM)
		{
			return new WDChaineU(nom);
		}
		return champs.isEmpty() ? super.getProp(propriete) : champs.get(0).getProp(propriete);
	}

	/** Its controls, in the order they were added. */
	public List<WDObjet> getLstChamps()
	{
		return champs;
	}
}
