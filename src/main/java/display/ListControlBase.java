package display;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.binding2.ComponentBase;
import app.binding2.ListSelectionModel;
import app.binding2.ValueChangeHandler;
import app.color.ColorValue;
import font.StaticFont;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import ui.ControlState;

/**
 * A list control (a list, a wheel): elements with a text and a stored value, one of them or more
 * selected. The control shows its list view in its container view; each kind of list answers the
 * list functions on its own elements.
 */
public abstract class ListControlBase extends ComponentBase
{
	/** Whether the user selects by touching an element (a wheel selects by turning). */
	protected boolean selectionEnabled = true;
	/** The value of the control is the stored value of the element selected (else its rank). */
	protected boolean retourValeurMemorisee;
	/** Setting the value selects the element of that stored value (else of that rank). */
	protected boolean selectionSurValeurMemorisee;
	/** Whether a stored value is given with the text of an element (gLien). */
	protected boolean gLienActive;
	private boolean selectionParProgrammation;

	/** The text formats the elements may use (1: plain text; with markdown, 2 too). */
	public static class MarkdownSupport
	{
		private boolean actif;

		public int getSupportedFormats()
		{
			return actif ? 3 : 1;
		}
	}

	public final MarkdownSupport markdownSupport = new MarkdownSupport();

	protected ListControlBase()
	{
		super(null, 0);
	}

	/** The container view of the list: the list view goes in it. */
	@Override
	protected View creerCompPrincipal(Context contexte)
	{
		return new FrameLayout(contexte);
	}

	// ---- the elements ----

	/** An element: its text, its stored value and its rank in the list. */
	public static class Item extends WDObjet implements ValueChangeHandler, DisplayItem.Entry
	{
		public String libelle;
		public String valeurMemorisee;
		private int indice;

		public Item(String libelle, String valeurMemorisee)
		{
			this.libelle = libelle;
			this.valeurMemorisee = valeurMemorisee;
		}

		/** The stored value: the text when none was given. */
		public String getValeurMemorisee()
		{
			return valeurMemorisee != null ? valeurMemorisee : libelle;
		}

		public String getLibelle(boolean brut)
		{
			return libelle;
		}

		@Override
		public String getText(boolean brut)
		{
			return getLibelle(brut);
		}

		@Override
		public ColorValue getColor()
		{
			return null;
		}

		@Override
		public StaticFont getFont()
		{
			return null;
		}

		@Override
		public void setValeur(String libelle)
		{
			this.libelle = libelle;
		}

		@Override
		public WDObjet getValeur()
		{
			return new WDChaine(getValeurMemorisee());
		}

		@Override
		public String getString()
		{
			return libelle;
		}

		public void setIndice(int indice, boolean maj)
		{
			this.indice = indice;
		}

		@Override
		public int getPosition()
		{
			return indice;
		}

		@Override
		public void setPosition(int position, boolean anime)
		{
			indice = position;
		}
	}

	/** The text and the stored value of an element given as text: {stored value (null: none), text}. */
	public String[] valeurGLien(String element)
	{
		return new String[] {null, element};
	}

	public boolean getGLienActive()
	{
		return gLienActive;
	}

	/** Whether the rank (1-based) is one of an element. */
	public boolean isIndiceValide(int indice)
	{
		return indice >= 1 && indice <= getItemCount();
	}

	public boolean isVide()
	{
		return getItemCount() == 0;
	}

	public boolean isSelectionSurValeurMemorisee()
	{
		return selectionSurValeurMemorisee;
	}

	/** Whether the selection changes by the code (not by the user). */
	public void setSelectionParProgrammation(boolean parProgrammation)
	{
		selectionParProgrammation = parProgrammation;
	}

	public boolean isSelectionParProgrammation()
	{
		return selectionParProgrammation;
	}

	/** A FOR EACH loop over the list's elements: none runs here, the current element is the selection. */
	public boolean isParcoursPourToutEnCours()
	{
		return false;
	}

	public int getLigneParcoursPourTout()
	{
		return -1;
	}

	/** The state shown: active, inactive (state 1) or greyed (state 4). */
	public ControlState getActiveState()
	{
		int etat = getProp(EWDPropriete.PROP_ETAT).getInt();
		return etat == 4 ? ControlState.GRAYED : etat == 1 ? ControlState.INACTIVE : ControlState.ACTIVE;
	}

	/** Whether the list's view may scroll by (dx, dy) inside its container: its container doesn't scroll it. */
	public boolean canScroll(int dx, int dy)
	{
		return false;
	}

	public boolean isInterceptTouchEventForScroll()
	{
		return false;
	}

	/** What accessibility says of the control when it has nothing else: its name. */
	public String getDefaultAccessibilityContentDescription()
	{
		return getName();
	}

	/** The text formats of the elements change (markdown or not). */
	public void onMarkdownSupportChange(boolean actif)
	{
		markdownSupport.actif = actif;
	}

	/** ..Valeur reads and sets the list's value, as getValeur and setValeur do. */
	@Override
	public WDObjet getValeurChamp()
	{
		return getValeur();
	}

	@Override
	public void setValeurChamp(WDObjet valeur)
	{
		setValeur(valeur);
	}

	/** The code of the list's modification (the element selected changes): the generated control overrides it. */
	public void modification()
	{
	}

	@Override
	protected void executerTraitement(int evenement)
	{
		if (evenement == 17)
		{
			modification();
		}
		else
		{
			super.executerTraitement(evenement);
		}
	}

	// ---- what each kind of list answers ----

	public abstract int getItemCount();

	public abstract boolean ajouterElement(String element);

	public abstract boolean insererElement(String element);

	public abstract boolean insererElement(String element, int indice);

	public abstract void modifierElement(String element);

	public abstract void modifierElement(String element, int indice) throws WDException;

	public abstract void supprimerElementA(int indice, boolean sortiePossible) throws WDException;

	public abstract void supprimerElementSelectionne(boolean sortiePossible);

	public abstract void supprimerTout();

	public abstract int chercherElement(String chaine, boolean majuscule, int indice);

	public abstract void deplacerLigne(int source, int dest, boolean selectionSeulement);

	public abstract void echangerLigne(int position1, int position2, boolean defiler);

	public abstract int getElementSelectionne();

	public abstract int getElementSelectionne(int rang);

	public abstract int getNbElementSelectionne();

	public abstract boolean isPositionSelectionnee(int position);

	public abstract boolean isMultiselection();

	public abstract void ajouterSelection();

	public abstract void ajouterSelection(int[] positions) throws WDException;

	public abstract void supprimerSelection();

	public abstract void supprimerSelection(int[] positions) throws WDException;

	public abstract int getIndiceElementCourant();

	public abstract int getFirstVisibleElement();

	public abstract void setFirstVisibleElement(int indice);

	public abstract int getLastVisibleElement();

	public abstract int getNbLigneVisible(boolean entiere);

	public abstract int getNbLigneAffichee();

	public abstract int getMaxVisibleRowCount();

	public abstract int getMaxItemCountPerRow();

	public abstract int getElementHeight();

	public abstract int getPosition();

	public abstract void getPosition(int indice) throws WDException;

	public abstract ValueChangeHandler getItemAt(int indice);

	public abstract void setItemStoredValue(int indice, WDObjet valeurMemorisee);

	public abstract ValueChangeHandler createBindingItem();

	public abstract ValueChangeHandler addBindingItem(int options);

	public abstract void removeBindingItemAt(int indice);

	public abstract void removeAllBindingItem();

	public abstract ListSelectionModel getSelectionModel();

	public abstract <T extends ViewGroup> T getListView();

	public abstract View getScrollableView();

	public abstract boolean isScrollerHorizontalVisible();

	public abstract ColorValue getTextColor();

	public abstract void notifModificationModele(int modification, int indice);

	public abstract void notifyDataSetChanged();

	public abstract void invalidateDrawCache();

	public abstract void onValueChanged();
}
