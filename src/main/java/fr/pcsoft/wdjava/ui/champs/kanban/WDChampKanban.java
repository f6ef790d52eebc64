package fr.pcsoft.wdjava.ui.champs.kanban;

import android.content.Context;
import android.view.View;

import app.binding2.BorderedView;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A Kanban control: lists of cards side by side (KanbanModel its model, KanbanView its view). A binder
 * (app.kanban.hf) fills it from a data file and writes the cards' changes back.
 */
public class WDChampKanban extends BorderedView
{
	private final KanbanModel modele = new KanbanModel();
	private final KanbanView vue = new KanbanView(modele);
	private final List<WDListeCarteKanban> listes = new ArrayList<>();

	public KanbanModel getModel()
	{
		return modele;
	}

	public KanbanView getView()
	{
		return vue;
	}

	/** Adds a list of that name (the designer's description). */
	public WDListeCarteKanban ajouterListe(String nom)
	{
		WDListeCarteKanban liste = new WDListeCarteKanban(modele.ajouterListe(nom));
		listes.add(liste);
		return liste;
	}

	/** The list of that name; none: null, or an error when asked. */
	public WDListeCarteKanban getCardListByName(String nom, boolean erreur)
	{
		for (WDListeCarteKanban liste : listes)
		{
			if (liste.getString().equalsIgnoreCase(nom))
			{
				return liste;
			}
		}
		if (erreur)
		{
			WDErreurManager.declencherErreur("La liste <" + nom + "> n'existe pas dans <" + getName() + ">.");
		}
		return null;
	}

	/** Runs the control's code for the event; as for every control, the code reads the control, not the card parameters. */
	public WDObjet appelPCode(int evenement, WDObjet... parametres)
	{
		appelPCode(evenement);
		return WDObjet.NULL;
	}

	@Override
	protected View creerCompPrincipal(Context contexte)
	{
		return vue.creer(contexte);
	}
}
