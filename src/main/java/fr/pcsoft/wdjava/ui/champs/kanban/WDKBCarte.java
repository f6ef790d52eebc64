package fr.pcsoft.wdjava.ui.champs.kanban;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/** A card of a Kanban control, as the code sees it (a parameter of its events; its title is its value). */
public class WDKBCarte extends WDObjet
{
	public final a_2.b_2 bc;

	public WDKBCarte(a_2.b_2 carte)
	{
		this.bc = carte;
	}

	@Override
	public WDObjet getValeur()
	{
		return new WDChaineU(bc.X);
	}

	@Override
	public String getString()
	{
		return bc.X;
	}
}
