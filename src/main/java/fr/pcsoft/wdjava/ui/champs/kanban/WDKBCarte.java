package fr.pcsoft.wdjava.ui.champs.kanban;

import fr.pcsoft.wdjava.core.WDObjet;

/** A card of a Kanban control, as the code sees it (a parameter of its events). */
public class WDKBCarte extends WDObjet
{
	public final KanbanModel.Card bc;

	public WDKBCarte(KanbanModel.Card carte)
	{
		this.bc = carte;
	}
}
