package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;
import ui.ChildElement;

/**
 * A control as a WL value (a "Champ" variable or parameter): the control it stands for.
 */
public class WDChampWL extends WDObjet
{
	private final ChildElement champ;

	public WDChampWL(ChildElement champ)
	{
		this.champ = champ;
	}

	public final ChildElement getChamp()
	{
		return champ;
	}
}
