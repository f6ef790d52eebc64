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
public class b_2
{
	/** What listens to the view: a list's view being bound, a card dropped by the user. */
	public interface i_2
	{
		void onBindCardList(View vue, a_2.c_2 liste);

		void onCardMovedByDND(a_2.b_2 carte, a_2.c_2 ancienne, a_2.c_2 nouvelle);
	}

	private final a_2 modele;
	private final List<i_2> ecouteurs = new ArrayList<>();
	private LinearLayout vue;

	b_2(a_2 modele)
	{
		this.modele = modele;
		modele.vue = this::afficher;
	}

	public void x(i_2 ecouteur)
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
		for (a_2.c_2 liste : modele.getListes())
		{
			LinearLayout colonne = new LinearLayout(vue.getContext());
			colonne.setOrientation(LinearLayout.VERTICAL);
			TextView nom = new TextView(vue.getContext());
			nom.setText(liste.a);
			colonne.addView(nom);
			for (a_2.b_2 carte : liste.b)
			{
				TextView titre = new TextView(vue.getContext());
				titre.setText(carte.X);
				colonne.addView(titre);
			}
			vue.addView(colonne, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			for (i_2 e : ecouteurs)
			{
				e.onBindCardList(colonne, liste);
			}
		}
	}

	/** The user dropped the card in a list at that index. */
	public void deposer(a_2.b_2 carte, a_2.c_2 liste, int indice)
	{
		a_2.c_2 ancienne = carte.ec;
		modele.deplacer(carte, liste, indice);
		for (i_2 e : new ArrayList<>(ecouteurs))
		{
			e.onCardMovedByDND(carte, ancienne, liste);
		}
	}
}
