package fr.pcsoft.wdjava.ui.champs.zr;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import app.binding2.BorderedView;
import app.color.ColorValue;
import app.color.StandardColor;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * A looper: rows of the same controls (its cells), each row with its own values of the cells'
 * properties and of its attributes. It shows one view per row, made from its cells after the
 * row's values are given to them and the row display code (affichageLigne) has run; touching a
 * row selects it and runs the row selection code (selectionLigne). As a value it is the selected
 * row's number (from 1, -1 when none).
 */
public class WDZoneRepetee extends BorderedView
{
	private final List<BorderedView> cellules = new ArrayList<>();
	private final List<WDAttributZR> attributs = new ArrayList<>();
	private final List<Ligne> lignes = new ArrayList<>();
	/** The cells' properties as described, given back before each row's are given. */
	private final Map<BorderedView, Map<EWDPropriete, WDObjet>> initiales = new HashMap<>();
	private int selection = -1;
	private int courante = -1;
	private int hauteurLigne;
	private boolean ecouteSelection, ecouteAffichage;
	private LinearLayout vueLignes;
	private final Set<Integer> aRafraichir = new TreeSet<>();
	/** The rows' background colours (row, alternate row, selected row) and the selected row's frame (null: none). */
	private ColorValue[] couleursLigne = {StandardColor.TRANSPARENT, StandardColor.TRANSPARENT, StandardColor.TRANSPARENT};
	private Drawable cadreSelection;
	/** The browsed file (a file or query, or its name; "": none). */
	protected WDObjet source = new WDChaineU("");

	/** A row: the values of its cells' properties and of its own attributes, by element name. */
	public final class Ligne extends WDObjet
	{
		private final Map<String, Map<EWDPropriete, WDObjet>> valeurs = new LinkedHashMap<>();
		private int hauteur;

		WDObjet lire(String element, EWDPropriete propriete)
		{
			Map<EWDPropriete, WDObjet> props = valeurs.get(plier(element));
			WDObjet v = props == null ? null : props.get(propriete);
			if (v != null)
			{
				return v;
			}
			BorderedView cellule = getCellule(element);
			return cellule != null ? initiale(cellule, propriete) : WDObjet.NULL;
		}

		void ecrire(String element, EWDPropriete propriete, WDObjet valeur)
		{
			valeurs.computeIfAbsent(plier(element), k -> new LinkedHashMap<>()).put(propriete, copie(valeur));
			aRafraichir(this);
		}

		BorderedView cellule(String nom)
		{
			return getCellule(nom);
		}

		/** Its height (..Hauteur) when the code gives one, else that of its cells. */
		@Override
		public WDObjet getProp(EWDPropriete p)
		{
			return p == EWDPropriete.PROP_HAUTEUR ? new WDEntier4(hauteur > 0 ? hauteur : hauteurLigne) : super.getProp(p);
		}

		@Override
		public void setProp(EWDPropriete p, WDObjet valeur)
		{
			if (p != EWDPropriete.PROP_HAUTEUR)
			{
				super.setProp(p, valeur);
				return;
			}
			hauteur = valeur.getInt();
			aRafraichir(this);
		}

		/** A cell of the row, or an attribute of the row, by name. */
		@Override
		public WDObjet get(String nom)
		{
			WDAttributZR attribut = getAttribut(nom);
			if (attribut != null)
			{
				return new Element(this, attribut.getCle(), attribut.getPropriete());
			}
			if (getCellule(nom) == null)
			{
				return super.get(nom);
			}
			return new Element(this, nom, EWDPropriete.PROP_VALEUR);
		}
	}

	/** One value of a row (a cell, with its other properties; or an attribute). */
	private static final class Element extends WDObjet
	{
		private final Ligne ligne;
		private final String nom;
		private final EWDPropriete propriete;

		Element(Ligne ligne, String nom, EWDPropriete propriete)
		{
			this.ligne = ligne;
			this.nom = nom;
			this.propriete = propriete;
		}

		@Override
		public WDObjet getValeur()
		{
			return ligne.lire(nom, propriete);
		}

		@Override
		public String getString()
		{
			return getValeur().getString();
		}

		@Override
		public boolean isNumerique()
		{
			return getValeur().isNumerique();
		}

		@Override
		public java.math.BigDecimal getBigDecimal()
		{
			return getValeur().getBigDecimal();
		}

		@Override
		public boolean getBoolean()
		{
			return getValeur().getBoolean();
		}

		@Override
		public byte[] getDonneeBinaire()
		{
			return getValeur().getDonneeBinaire();
		}

		@Override
		public void setValeur(WDObjet valeur)
		{
			ligne.ecrire(nom, propriete, valeur);
		}

		@Override
		public WDObjet getProp(EWDPropriete p)
		{
			return ligne.lire(nom, p);
		}

		/** A control inside the cell (of an internal window cell), by name. */
		@Override
		public WDObjet get(String nom)
		{
			BorderedView cellule = ligne.cellule(this.nom);
			return cellule != null ? cellule.get(nom) : super.get(nom);
		}

		@Override
		public void setProp(EWDPropriete p, WDObjet valeur)
		{
			ligne.ecrire(nom, p, valeur);
		}
	}

	/** A value kept by a row: a copy, so that later changes of the value given stay out of it. */
	static WDObjet copie(WDObjet valeur)
	{
		WDObjet v = valeur.getValeur();
		if (v == null || v.isNull())
		{
			return WDObjet.NULL;
		}
		if (v instanceof fr.pcsoft.wdjava.core.types.WDBooleen || v instanceof fr.pcsoft.wdjava.ui.couleur.WDCouleurWL)
		{
			return v;
		}
		if (v instanceof WDBuffer || v.isMemoBinaire())
		{
			return new WDBuffer(v.getDonneeBinaire());
		}
		if (v.isNumerique())
		{
			return WDObjet.versWD(v.getBigDecimal());
		}
		return new WDChaineU(v.getString());
	}

	private WDObjet initiale(BorderedView cellule, EWDPropriete propriete)
	{
		Map<EWDPropriete, WDObjet> props = initiales.computeIfAbsent(cellule, k -> new HashMap<>());
		WDObjet v = props.get(propriete);
		if (v == null)
		{
			v = copie(cellule.getProp(propriete));
			props.put(propriete, v);
		}
		return v;
	}

	// ---- description ----

	/** A cell: a control shown in each row. */
	public void ajouterChamp(String nom, BorderedView champ)
	{
		champ.setDansLigne(true);
		cellules.add(champ);
	}

	public void ajouterAttributZR(WDAttributZR attribut)
	{
		attribut.setZone(this);
		attributs.add(attribut);
	}

	/** The cells' values are reached by the cells' names: nothing more to create. */
	public void creerAttributAuto()
	{
	}

	/** The row's size: (mode, spacing, columns, width, height). */
	public void setParamAffichage(int mode, int espacement, int colonnes, int largeur, int hauteur)
	{
		hauteurLigne = hauteur;
	}

	BorderedView getCellule(String nom)
	{
		String cle = plier(nom);
		for (BorderedView c : cellules)
		{
			if (plier(c.getName()).equals(cle))
			{
				return c;
			}
		}
		return null;
	}

	WDAttributZR getAttribut(String nom)
	{
		String cle = plier(nom);
		for (WDAttributZR a : attributs)
		{
			if (plier(a.getName()).equals(cle))
			{
				return a;
			}
		}
		return null;
	}

	// ---- rows ----

	public int getNbLignes()
	{
		return lignes.size();
	}

	@Override
	public int getModelItemCount()
	{
		return getNbLignes();
	}

	/** Adds a row whose attributes take the values in order; its number. */
	public int ajouterLigne(WDObjet[] valeurs)
	{
		Ligne ligne = new Ligne();
		for (int i = 0; i < valeurs.length && i < attributs.size(); i++)
		{
			WDAttributZR a = attributs.get(i);
			ligne.ecrire(a.getCle(), a.getPropriete(), valeurs[i]);
		}
		lignes.add(ligne);
		aRafraichir(ligne);
		return lignes.size();
	}

	/** Adds an empty row (filled by the caller); its number. */
	protected Ligne nouvelleLigne()
	{
		Ligne ligne = new Ligne();
		lignes.add(ligne);
		return ligne;
	}

	public void supprimerTout()
	{
		supprimerLignes();
		afficher();
	}

	/** Removes the row at that index (from 0). */
	protected void supprimerLigne(int indice)
	{
		lignes.remove(indice);
	}

	/** The height of a row, as described. */
	protected int getHauteurLigne()
	{
		return hauteurLigne;
	}

	protected void supprimerLignes()
	{
		lignes.clear();
		selection = -1;
	}

	/** The row of that number (from 1), or Null. */
	@Override
	public WDObjet get(int indice)
	{
		return indice >= 1 && indice <= lignes.size() ? lignes.get(indice - 1) : WDObjet.NULL;
	}

	/** The row whose code runs (row display, selection), else the selected one. */
	public Ligne getLigneCourante()
	{
		int n = courante > 0 ? courante : selection;
		return n >= 1 && n <= lignes.size() ? lignes.get(n - 1) : null;
	}

	public int getSelection()
	{
		return selection;
	}

	/** Selects the row and runs the row selection code. */
	public void selectionner(int n)
	{
		selection = n;
		for (int i = 0; vueLignes != null && i < vueLignes.getChildCount(); i++)
		{
			vueLignes.getChildAt(i).setSelected(i + 1 == n);
		}
		if (ecouteSelection)
		{
			appelPCode(EVT_SELECTION_LIGNE);
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return propriete == EWDPropriete.PROP_FICHIERPARCOURU ? source : super.getProp(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_FICHIERPARCOURU)
		{
			source = valeur instanceof fr.pcsoft.wdjava.database.hf.WDHF_Fichier ? valeur : new WDChaineU(valeur.getString());
		}
		else
		{
			super.setProp(propriete, valeur);
		}
	}

	/** The row whose code runs (row display), else the selected one. */
	@Override
	public WDObjet getValeurChamp()
	{
		return new WDEntier4(courante > 0 ? courante : selection);
	}

	@Override
	public void setValeurChamp(WDObjet valeur)
	{
		selection = valeur.getInt();
		for (int i = 0; vueLignes != null && i < vueLignes.getChildCount(); i++)
		{
			vueLignes.getChildAt(i).setSelected(i + 1 == selection);
		}
	}

	// ---- view ----

	@Override
	protected View creerCompPrincipal(Context contexte)
	{
		ScrollView defilement = new ScrollView(contexte);
		vueLignes = new LinearLayout(contexte);
		vueLignes.setOrientation(LinearLayout.VERTICAL);
		defilement.addView(vueLignes);
		return defilement;
	}

	@Override
	protected void appliquerEtat(View comp)
	{
		if (vueLignes.getChildCount() != lignes.size())
		{
			afficher();
		}
	}

	/** Shows every row again. */
	public void afficher()
	{
		getCompPrincipal();
		aRafraichir.clear();
		vueLignes.removeAllViews();
		for (int n = 1; n <= lignes.size(); n++)
		{
			vueLignes.addView(creerVueLigne(n));
		}
	}

	/**
	 * The rows added or changed by the code show when the code lets the screen be drawn: each
	 * once, whatever the number of its changes.
	 */
	private void aRafraichir(Ligne ligne)
	{
		int n = lignes.indexOf(ligne) + 1;
		if (n < 1 || vueLignes == null)
		{
			return;
		}
		if (aRafraichir.isEmpty())
		{
			new Handler(Looper.getMainLooper()).post(new Runnable()
			{
				@Override
				public void run()
				{
					rafraichir();
				}
			});
		}
		aRafraichir.add(n);
	}

	private void rafraichir()
	{
		for (int n : new ArrayList<>(aRafraichir))
		{
			if (n > lignes.size())
			{
				continue;
			}
			if (n <= vueLignes.getChildCount())
			{
				vueLignes.removeViewAt(n - 1);
				vueLignes.addView(creerVueLigne(n), n - 1);
			}
			else
			{
				while (vueLignes.getChildCount() < n)
				{
					vueLignes.addView(creerVueLigne(vueLignes.getChildCount() + 1));
				}
			}
		}
		aRafraichir.clear();
	}

	/** The view of row n: its cells with the row's values, after the row display code. */
	private View creerVueLigne(final int n)
	{
		FrameLayout vueLigne = new FrameLayout(vueLignes.getContext());
		int hauteur = hauteurLigne;
		courante = n;
		try
		{
			appliquerLigne(lignes.get(n - 1));
			if (ecouteAffichage)
			{
				appelPCode(EVT_AFFICHAGE_LIGNE);
			}
			for (BorderedView c : cellules)
			{
				if (c.isVisible())
				{
					vueLigne.addView(c.creerVueLigne());
					hauteur = Math.max(hauteur, c.getProp(EWDPropriete.PROP_Y).getInt() + c.getHauteur());
				}
			}
		}
		finally
		{
			courante = -1;
		}
		vueLigne.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				selectionner(n);
			}
		});
		StateListDrawable fond = new StateListDrawable();
		fond.addState(new int[] {android.R.attr.state_selected}, cadreSelection != null ? cadreSelection : new ColorDrawable(couleursLigne[2].getArgb()));
		fond.addState(StateSet.WILD_CARD, new ColorDrawable(couleursLigne[n % 2 == 1 ? 0 : 1].getArgb()));
		vueLigne.setBackground(fond);
		vueLigne.setSelected(n == selection);
		if (lignes.get(n - 1).hauteur > 0)
		{
			hauteur = lignes.get(n - 1).hauteur;
		}
		float d = vueLignes.getResources().getDisplayMetrics().density;
		vueLigne.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.round(hauteur * d)));
		return vueLigne;
	}

	/** The cells take the row's values (the others as described). */
	private void appliquerLigne(Ligne ligne)
	{
		for (Map.Entry<BorderedView, Map<EWDPropriete, WDObjet>> e : initiales.entrySet())
		{
			for (Map.Entry<EWDPropriete, WDObjet> p : e.getValue().entrySet())
			{
				e.getKey().setProp(p.getKey(), p.getValue());
			}
		}
		for (Map.Entry<String, Map<EWDPropriete, WDObjet>> e : ligne.valeurs.entrySet())
		{
			BorderedView cellule = getCellule(e.getKey());
			if (cellule == null)
			{
				continue;
			}
			for (Map.Entry<EWDPropriete, WDObjet> p : e.getValue().entrySet())
			{
				initiale(cellule, p.getKey());
				cellule.setProp(p.getKey(), p.getValue());
			}
		}
	}

	// ---- code ----

	/** The row selection code. */
	public void selectionLigne()
	{
	}

	/** The row display code. */
	public void affichageLigne()
	{
	}

	public void activerEcouteurSelection()
	{
		ecouteSelection = true;
	}

	public void activerEcouteurAffichageLigne()
	{
		ecouteAffichage = true;
	}

	@Override
	protected void executerTraitement(int evenement)
	{
		if (evenement == EVT_SELECTION_LIGNE)
		{
			selectionLigne();
		}
		else if (evenement == EVT_AFFICHAGE_LIGNE)
		{
			affichageLigne();
		}
		else
		{
			super.executerTraitement(evenement);
		}
	}

	// ---- the designer's description: no effect here but for the rows' colours and selection frame ----

	public void setBtnEnrouleDeroule(boolean bouton)
	{
	}

	/** The selected row's frame. */
	public void setCadreCelluleSelection(Drawable cadre)
	{
		cadreSelection = cadre;
	}

	public void setCadreFondLigne(Drawable cadre)
	{
	}

	/** The rows' background colours: a row, every other row, the selected row (without a frame); c and e: designer's, no effect here. */
	public void setCouleurCellule(ColorValue a, ColorValue b, ColorValue c, ColorValue d, ColorValue e)
	{
		couleursLigne = new ColorValue[] {a, b, d};
	}

	public void setDeplacementParDnd(int mode)
	{
	}

	public void setDessinerLigneVide(boolean dessiner)
	{
	}

	public void setEnregistrementSortieLigne(boolean enregistrement)
	{
	}

	public void setImagePlusMoins(String image)
	{
	}

	public void setModeAscenseur(int vertical, int horizontal)
	{
	}

	public void setModeSelection(int mode)
	{
	}

	public void setRecyclageChamp(boolean recyclage)
	{
	}

	public void setSaisieEnCascade(boolean cascade)
	{
	}

	public void setScrollRapide(boolean rapide, Object options)
	{
	}

	public void setStyleSeparateurHorizontaux(int style, ColorValue couleur)
	{
	}

	public void setStyleSeparateurVerticaux(boolean separateur, ColorValue couleur)
	{
	}

	public void setSwipe(int mode, String a, boolean b, boolean c, String d, boolean e, boolean f)
	{
	}
}
