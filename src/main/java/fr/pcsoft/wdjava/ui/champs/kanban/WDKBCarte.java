package fr.pcsoft.wdjava.ui.champs.kanban;

import fr.pcsoft.wdjava.core.WDObjet;

/** A card of a Kanban control, as the code sees it (a parameter of its events). */
public class WDKBCarte extends WDObjet
{
	public final a_2.b_2 bc;

	public WDKBCarte(a_2.b_2 carte)
	{
		this.bc = carte;
	}
}
