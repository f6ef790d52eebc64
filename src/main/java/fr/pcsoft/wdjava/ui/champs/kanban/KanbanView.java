package fr.pcsoft.wdjava.ui.champs.kanban;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The view of a Kanban control: its lists side by side, each showing its cards' titles in order.
 * A card that the user drags to a list is moved in the model and told to the view's listeners.
 */
public class KanbanView
{
	/** What listens to the view: a list's view being bound, a card dropped by the user. */
	public interface Listener
	{
		void onBindCardList(View vue, KanbanModel.CardList liste);

		void onCardMovedByDND(KanbanModel.Card carte, KanbanModel.CardList ancienne, KanbanModel.CardList nouvelle);
	}

	private final KanbanModel modele;
	private final List<Listener> ecouteurs = new ArrayList<>();
	private LinearLayout vue;

	KanbanView(KanbanModel modele)
	{
		this.modele = modele;
		modele.vue = this::afficher;
	}

	public void x(Listener ecouteur)
	{
		ecouteurs.add(ecouteur);
	}

	View creer(Context contexte)
	{
		vue = new LinearLayout(contexte);
		vue.setOrientation(LinearLayout.HORIZONTAL);
		afficher();
		return vue;
	}

	/** Shows the lists again, from the model. */
	public void afficher()
	{
		if (vue == null)
		{
			return;
		}
		vue.removeAllViews();
		for (KanbanModel.CardList liste : modele.getListes())
		{
			LinearLayout colonne = new LinearLayout(vue.getContext());
			colonne.setOrientation(LinearLayout.VERTICAL);
			TextView nom = new TextView(vue.getContext());
			nom.setText(liste.a);
			colonne.addView(nom);
			for (KanbanModel.Card carte : liste.b)
			{
				TextView titre = new TextView(vue.getContext());
				titre.setText(carte.X);
				colonne.addView(titre);
			}
			vue.addView(colonne, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			for (Listener e : ecouteurs)
			{
				e.onBindCardList(colonne, liste);
			}
		}
	}

	/** The user dropped the card in a list at that index. */
	public void deposer(KanbanModel.Card carte, KanbanModel.CardList liste, int indice)
	{
		KanbanModel.CardList ancienne = carte.ec;
		modele.deplacer(carte, liste, indice);
		for (Listener e : new ArrayList<>(ecouteurs))
		{
			e.onCardMovedByDND(carte, ancienne, liste);
		}
	}
}
