package fr.pcsoft.wdjava.ui.champs.kanban;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** A list of a Kanban control, as the code sees it (its name is its value). */
public class WDListeCarteKanban extends WDObjet
{
	private final KanbanModel.CardList liste;

	WDListeCarteKanban(KanbanModel.CardList liste)
	{
		this.liste = liste;
	}

	public KanbanModel.CardList getCardList()
	{
		return liste;
	}

	@Override
	public WDObjet getValeur()
	{
		return new WDChaineU(liste.a);
	}

	@Override
	public String getString()
	{
		return liste.a;
	}
}
