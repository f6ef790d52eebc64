package fr.pcsoft.wdjava.ui.champs.kanban;

import app.color.ColorValue;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDVariant;

import java.util.ArrayList;
import java.util.List;

/**
 * The model of a Kanban control: its lists of cards, in order. Each change made to it (a card
 * added, removed or moved) is told to its listeners (the binders that write it to a data source,
 * the view that shows it).
 */
public class KanbanModel
{
	/** What listens to the model's changes. */
	public interface Listener
	{
		void a(CardList liste, boolean avecEtiquettes);

		void b(CardList liste, int indice);

		void c(CardList liste, int indice);

		void d(CardList liste);

		/** A card moved from a list to another (or to the same). */
		void e(Card carte, CardList ancienne, CardList nouvelle);

		void f(CardList liste, ColorValue couleur);

		void g(CardList liste, Card carte);

		void h(Card carte, boolean enroulee);

		void i(CardList liste, boolean enroulee);

		void j(CardList liste, boolean enroulee);

		void k(int indiceListe, int indiceCarte);

		/** A card left the list. */
		void l(CardList liste, Card carte);

		/** A card was put in the list at that index. */
		void m(CardList liste, Card carte, int indice);

		/** A card moved within its list. */
		void n(Card carte, int ancienIndice, int nouvelIndice);
	}

	/** A card: its title, text, person, date and extra value, and the list that holds it. */
	public static class Card
	{
		/** What the binder of the control keeps for the card (its record, its element). */
		public Object fc;
		public String X = "";
		public String Y = "";
		public String Z = "";
		public WDObjet Xb = WDObjet.NULL;
		public final WDObjet Yb = new WDVariant();
		public CardList ec;

		public void B(String titre)
		{
			X = titre;
		}

		public void z(String texte)
		{
			Y = texte;
		}

		public void m(String intervenant)
		{
			Z = intervenant;
		}

		public void b(WDObjet date)
		{
			Xb = date;
		}

		/** The name of its list ("" outside any list). */
		public String P()
		{
			return ec != null ? ec.a : "";
		}

		/** Its index in its list (from 0; -1 outside any list). */
		public int F()
		{
			return ec != null ? ec.b.indexOf(this) : -1;
		}
	}

	/** A list of cards, with its name. */
	public static class CardList
	{
		private final KanbanModel modele;
		public final String a;
		public final List<Card> b = new ArrayList<>();

		CardList(KanbanModel modele, String nom)
		{
			this.modele = modele;
			this.a = nom;
		}

		/** Puts the card at the end of the list. */
		public void b(Card carte)
		{
			modele.inserer(carte, this, b.size());
		}

		public Card e(int indice)
		{
			return indice >= 0 && indice < b.size() ? b.get(indice) : null;
		}
	}

	private final List<CardList> listes = new ArrayList<>();
	private final List<Listener> ecouteurs = new ArrayList<>();
	/** Shows the model again after each change (the control's view). */
	Runnable vue;

	private void changement()
	{
		if (vue != null)
		{
			vue.run();
		}
	}

	public void i(Listener ecouteur)
	{
		ecouteurs.add(ecouteur);
	}

	/** Empties every list (the lists stay). */
	public void q()
	{
		for (CardList liste : listes)
		{
			for (Card carte : liste.b)
			{
				carte.ec = null;
			}
			liste.b.clear();
		}
		changement();
	}

	public CardList ajouterListe(String nom)
	{
		CardList liste = new CardList(this, nom);
		listes.add(liste);
		return liste;
	}

	public List<CardList> getListes()
	{
		return listes;
	}

	/** Puts a card in a list at that index. */
	public void inserer(Card carte, CardList liste, int indice)
	{
		liste.b.add(indice, carte);
		carte.ec = liste;
		for (Listener e : new ArrayList<>(ecouteurs))
		{
			e.m(liste, carte, indice);
		}
		changement();
	}

	/** Takes a card out of its list. */
	public void supprimer(Card carte)
	{
		CardList liste = carte.ec;
		liste.b.remove(carte);
		for (Listener e : new ArrayList<>(ecouteurs))
		{
			e.l(liste, carte);
		}
		carte.ec = null;
		changement();
	}

	/** Moves a card to a list (its own or another) at that index. */
	public void deplacer(Card carte, CardList liste, int indice)
	{
		CardList ancienne = carte.ec;
		int ancienIndice = carte.F();
		ancienne.b.remove(carte);
		liste.b.add(indice, carte);
		carte.ec = liste;
		for (Listener e : new ArrayList<>(ecouteurs))
		{
			if (ancienne == liste)
			{
				e.n(carte, ancienIndice, indice);
			}
			else
			{
				e.e(carte, ancienne, liste);
			}
		}
		changement();
	}
}
