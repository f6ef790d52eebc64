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
public class a_2
{
	/** What listens to the model's changes. */
	public interface f_2
	{
		void a(c_2 liste, boolean avecEtiquettes);

		void b(c_2 liste, int indice);

		void c(c_2 liste, int indice);

		void d(c_2 liste);

		/** A card moved from a list to another (or to the same). */
		void e(b_2 carte, c_2 ancienne, c_2 nouvelle);

		void f(c_2 liste, ColorValue couleur);

		void g(c_2 liste, b_2 carte);

		void h(b_2 carte, boolean enroulee);

		void i(c_2 liste, boolean enroulee);

		void j(c_2 liste, boolean enroulee);

		void k(int indiceListe, int indiceCarte);

		/** A card left the list. */
		void l(c_2 liste, b_2 carte);

		/** A card was put in the list at that index. */
		void m(c_2 liste, b_2 carte, int indice);

		/** A card moved within its list. */
		void n(b_2 carte, int ancienIndice, int nouvelIndice);
	}

	/** A card: its title, text, person, date and extra value, and the list that holds it. */
	public static class b_2
	{
		/** What the binder of the control keeps for the card (its record, its element). */
		public Object fc;
		public String X = "";
		public String Y = "";
		public String Z = "";
		public WDObjet Xb = WDObjet.NULL;
		public final WDObjet Yb = new WDVariant();
		public c_2 ec;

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
	public static class c_2
	{
		private final a_2 modele;
		public final String a;
		public final List<b_2> b = new ArrayList<>();

		c_2(a_2 modele, String nom)
		{
			this.modele = modele;
			this.a = nom;
		}

		/** Puts the card at the end of the list. */
		public void b(b_2 carte)
		{
			modele.inserer(carte, this, b.size());
		}

		public b_2 e(int indice)
		{
			return indice >= 0 && indice < b.size() ? b.get(indice) : null;
		}
	}

	private final List<c_2> listes = new ArrayList<>();
	private final List<f_2> ecouteurs = new ArrayList<>();
	/** Shows the model again after each change (the control's view). */
	Runnable vue;

	private void changement()
	{
		if (vue != null)
		{
			vue.run();
		}
	}

	public void i(f_2 ecouteur)
	{
		ecouteurs.add(ecouteur);
	}

	/** Empties every list (the lists stay). */
	public void q()
	{
		for (c_2 liste : listes)
		{
			for (b_2 carte : liste.b)
			{
				carte.ec = null;
			}
			liste.b.clear();
		}
		changement();
	}

	public c_2 ajouterListe(String nom)
	{
		c_2 liste = new c_2(this, nom);
		listes.add(liste);
		return liste;
	}

	public List<c_2> getListes()
	{
		return listes;
	}

	/** Puts a card in a list at that index. */
	public void inserer(b_2 carte, c_2 liste, int indice)
	{
		liste.b.add(indice, carte);
		carte.ec = liste;
		for (f_2 e : new ArrayList<>(ecouteurs))
		{
			e.m(liste, carte, indice);
		}
		changement();
	}

	/** Takes a card out of its list. */
	public void supprimer(b_2 carte)
	{
		c_2 liste = carte.ec;
		liste.b.remove(carte);
		for (f_2 e : new ArrayList<>(ecouteurs))
		{
			e.l(liste, carte);
		}
		carte.ec = null;
		changement();
	}

	/** Moves a card to a list (its own or another) at that index. */
	public void deplacer(b_2 carte, c_2 liste, int indice)
	{
		c_2 ancienne = carte.ec;
		int ancienIndice = carte.F();
		ancienne.b.remove(carte);
		liste.b.add(indice, carte);
		carte.ec = liste;
		for (f_2 e : new ArrayList<>(ecouteurs))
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
