package fr.pcsoft.wdjava.ui.champs.table;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.binding2.BorderedView;
import app.color.ColorValue;
import app.color.ColorConstants;
import app.table.column.AbstractTableColumn;
import app.table.column.TextFieldEditor;
import font.StaticFont;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.champs.zr.IWDConteneurLignes;
import fr.pcsoft.wdjava.ui.champs.zr.WDInfoLigneZR;
import ui.ChildElement;

/**
 * A table: a looper whose cells are its columns' controls, one column a cell of each row. A
 * column's value attribute holds its cells' values; its editor edits one cell at a time.
 */
public class WDTable extends WDZoneRepetee implements IWDConteneurLignes
{
	private final List<AbstractTableColumn<?>> colonnes = new ArrayList<>();
	private final List<WDInfoLigneZR> infosLignes = new ArrayList<>();
	private final Editeur editeur = new Editeur();
	private ListView listView;
	private WDObjet filtre = new WDChaine("");

	// ---- columns ----

	/** Adds a column (as described or cloned): it takes its place, its control shows in each row. */
	public void ajouterColonne(String nom, AbstractTableColumn<?> colonne)
	{
		colonnes.add(colonne);
		colonne.setNom(nom);
		colonne.onColumnAdded(this);
		ajouterChamp(colonne.getChamp().getName(), colonne.getChamp());
	}

	public void removeColumn(AbstractTableColumn<?> colonne)
	{
		colonnes.remove(colonne);
		updateContenu();
	}

	public int getColumnCount()
	{
		return colonnes.size();
	}

	public AbstractTableColumn<?> getColumnByName(String nom)
	{
		for (AbstractTableColumn<?> c : colonnes)
		{
			if (c.getName().equalsIgnoreCase(nom))
			{
				return c;
			}
		}
		return null;
	}

	public int getColumnDisplayIndex(AbstractTableColumn<?> colonne)
	{
		return colonnes.indexOf(colonne);
	}

	/** The attribute holding each row's value of the property of the control. */
	public WDAttributZR creerAttribut(String nom, EWDPropriete propriete, BorderedView champ)
	{
		WDAttributZR attribut = new WDAttributZR();
		attribut.setNom(nom);
		attribut.setChampAssocie(champ);
		attribut.setProprieteAssocie(propriete);
		ajouterAttributZR(attribut);
		return attribut;
	}

	/** The columns' font: the default one. */
	public StaticFont getColumnFont()
	{
		return StaticFont.getDefault();
	}

	public ColorValue getTextColor()
	{
		return ColorConstants.DEFAULT_COLOR;
	}

	public int getCellMarginLeft()
	{
		return 0;
	}

	public int getCellMarginTop()
	{
		return 0;
	}

	public int getCellMarginRight()
	{
		return 0;
	}

	public int getCellMarginBottom()
	{
		return 0;
	}

	/** No column is the tree column of a plain table. */
	public int getHierarchicalColumnIndex()
	{
		return -1;
	}

	/** No column is being resized by the user. */
	public AbstractTableColumn<?> getResizingColumn()
	{
		return null;
	}

	public void setColumnTitle(AbstractTableColumn<?> colonne, String titre)
	{
		updateContenu();
	}

	public void onColumnInitialized(AbstractTableColumn<?> colonne)
	{
	}

	public void onColumnCloned(AbstractTableColumn<?> colonne)
	{
		updateContenu();
	}

	public void onColumnVisibilityChanged(AbstractTableColumn<?> colonne)
	{
		updateContenu();
	}

	public void onColunnSizeChanged(AbstractTableColumn<?> colonne, int ancienne, int nouvelle)
	{
		updateContenu();
	}

	public void onChampPropertyValueChanged(BorderedView champ, EWDPropriete propriete, WDObjet valeur)
	{
		updateContenu();
	}

	/** A column's state shows in its cells: the rows show again. */
	public void l(AbstractTableColumn<?> colonne, boolean actif)
	{
		updateContenu();
	}

	public WDTable getTableView()
	{
		return this;
	}

	/** Its click listener: a column's popup menu needs none more here. */
	public void activerEcouteurClic()
	{
	}

	@Override
	public void updateContenu()
	{
		afficher();
	}

	// ---- rows ----

	@Override
	public int ajouterLigne(WDObjet[] valeurs)
	{
		infosLignes.add(new WDInfoLigneZR(this, valeurs, getFenetreMere()));
		return super.ajouterLigne(valeurs);
	}

	@Override
	protected void supprimerLigne(int indice)
	{
		super.supprimerLigne(indice);
		infosLignes.remove(indice);
	}

	@Override
	protected void supprimerLignes()
	{
		super.supprimerLignes();
		infosLignes.clear();
	}

	/** What the table keeps for the row (from 0) besides its values. */
	public WDInfoLigneZR getInfoLigne(int position)
	{
		return infosLignes.get(position);
	}

	public int getItemCount()
	{
		return getNbLignes();
	}

	/** The current row (from 1; -1: none). */
	public int getIndiceElementCourant()
	{
		int n = getValeurChamp().getInt();
		return n >= 1 ? n : -1;
	}

	/** Whether the row (from 0) is selected. */
	public boolean e(int position)
	{
		return getSelection() == position + 1;
	}

	/** Selects the rows (from 0): the first of them. */
	public void k(int debut, int fin)
	{
		selectionner(debut + 1);
	}

	public WDTable getSelectionModel()
	{
		return this;
	}

	/** Every row shows (the table shows them all in its scrolling list). */
	public int getFirstVisibleElement()
	{
		return 0;
	}

	public int getLastVisibleElement()
	{
		return getNbLignes() - 1;
	}

	/** Brings the row (from 1) into view: every row is in view. */
	public void getPosition(int ligne)
	{
	}

	/** The row of the attribute whose value starts with the text, between rows (from 1); -1: none. */
	public int chercherElementSurAttribut(WDAttributZR attribut, String texte, int debut, int fin)
	{
		for (int n = Math.max(1, debut); n <= getNbLignes() && (fin <= 0 || n <= fin); n++)
		{
			if (get(n).get(attribut.getName()).getString().startsWith(texte))
			{
				return n;
			}
		}
		return -1;
	}

	/** The list of its rows as an Android list; its rows show in the looper's own row list. */
	public AbsListView getListView()
	{
		if (listView == null)
		{
			listView = new ListView(getContexteAndroid());
		}
		return listView;
	}

	/** The height of a row, in pixels. */
	public int measureRowHeightForItem(WDInfoLigneZR ligne, View cellule)
	{
		return cellule != null ? cellule.getHeight() : Math.round(getHauteurLigne() * getContexteAndroid().getResources().getDisplayMetrics().density);
	}

	public int getHeightInDisplayUnit()
	{
		return getHauteur();
	}

	public int getSourisPosX()
	{
		return -1;
	}

	public int getSourisPosY()
	{
		return -1;
	}

	public WDChaine getFichierParcouru()
	{
		return new WDChaine(getProp(EWDPropriete.PROP_FICHIERPARCOURU).getString());
	}

	public void setFichierParcouru(String fichier)
	{
		setProp(EWDPropriete.PROP_FICHIERPARCOURU, new WDChaine(fichier));
	}

	public WDChaine getFiltre()
	{
		return new WDChaine(filtre.getString());
	}

	public void setFiltre(WDObjet filtre)
	{
		this.filtre = filtre;
	}

	public ChildElement getMonParent()
	{
		WDObjet fenetre = getFenetreMere();
		return getPere() instanceof ChildElement ? (ChildElement) getPere() : fenetre instanceof ChildElement ? (ChildElement) fenetre : null;
	}

	@Override
	public void selectionner(int n)
	{
		editeur.valider();
		super.selectionner(n);
	}

	public Editeur getEditor()
	{
		return editeur;
	}

	/**
	 * Edits one cell: the column's control takes the cell's value, and gives its value back to
	 * the cell when the edit is validated (another row selected, or the end of the input).
	 */
	public class Editeur implements TextFieldEditor
	{
		private int ligne = -1;
		private BorderedView champ;

		/** Starts editing the row (from 0) with the column's control. */
		public void i(int ligne, Object vue, BorderedView champ)
		{
			valider();
			AbstractTableColumn<?> colonne = getColonneDe(champ);
			this.ligne = ligne;
			this.champ = champ;
			champ.setValeur(colonne.getProxy(ligne).getValeur());
		}

		/** The control shows over the cell of its row, and takes the focus. */
		public void p()
		{
			if (champ == null)
			{
				return;
			}
			View edition = champ.getCompConteneur();
			if (edition.getParent() instanceof ViewGroup)
			{
				((ViewGroup) edition.getParent()).removeView(edition);
			}
			ViewGroup lignes = (ViewGroup) ((ViewGroup) getCompPrincipal()).getChildAt(0);
			ViewGroup vueLigne = ligne < lignes.getChildCount() ? (ViewGroup) lignes.getChildAt(ligne) : null;
			int cellule = 0;
			for (AbstractTableColumn<?> c : colonnes)
			{
				if (c.getChamp() == champ)
				{
					break;
				}
				cellule += c.getChamp().isVisible() ? 1 : 0;
			}
			if (vueLigne != null && cellule < vueLigne.getChildCount())
			{
				vueLigne.addView(edition, vueLigne.getChildAt(cellule).getLayoutParams());
			}
			champ.getCompPrincipal().requestFocus();
		}

		/** The cell takes the control's value; the edit ends. */
		public void valider()
		{
			if (champ == null)
			{
				return;
			}
			AbstractTableColumn<?> colonne = getColonneDe(champ);
			if (colonne != null && ligne < getNbLignes())
			{
				colonne.getProxy(ligne).setValeur(champ.getValeur());
			}
			champ = null;
			ligne = -1;
			updateContenu();
		}

		@Override
		public WDTable getTable()
		{
			return WDTable.this;
		}
	}

	private AbstractTableColumn<?> getColonneDe(BorderedView champ)
	{
		for (AbstractTableColumn<?> c : colonnes)
		{
			if (c.getChamp() == champ)
			{
				return c;
			}
		}
		return null;
	}
}
