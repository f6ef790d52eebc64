package fr.pcsoft.wdjava.ui.champs.zr;

import app.binding2.BindingList;
import app.binding2.BorderedView;
import app.binding2.ListControl;
import app.binding2.ListItemBinding;
import app.binding2.ListSelectionModel;
import app.binding2.SelectionModel;
import app.listing.MemoryListView;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.database.hf.WDHF_Fichier;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.util.ArrayList;
import java.util.List;

/**
 * A looper filled from a data file or query (its browsed file) by a memory list view
 * (app.listing.MemoryListView): each record read is a row, each cell bound to an item of the file
 * shows the record's value, and the row keeps the record's position. Selecting a row brings its
 * record back, so that the row selection code finds it current in the file.
 */
public class WDZoneRepeteeFichierEnMemoire extends WDZoneRepetee implements BindingList, ListControl
{
	private final List<BorderedView> liees = new ArrayList<>();
	/** The records of the rows, row by row. */
	private final List<Enregistrement> enregistrements = new ArrayList<>();
	private final SelectionModel selectionModel = new SelectionModel();
	private boolean selectionParProgrammation;
	private final Remplissage remplissage = new Remplissage();

	/** A row's record: the position saved in the file when it was read. */
	private final class Enregistrement implements ListItemBinding
	{
		private int id = -1;

		@Override
		public int getStoredId()
		{
			return id;
		}

		@Override
		public void setStoredId(int id)
		{
			this.id = id;
		}

		@Override
		public int getPosition()
		{
			return enregistrements.indexOf(this);
		}

		@Override
		public void setPosition(int position, boolean anime)
		{
		}
	}

	/** Reads every record of the browsed file into the rows, from the first. */
	private final class Remplissage extends MemoryListView
	{
		Remplissage()
		{
			super(WDZoneRepeteeFichierEnMemoire.this);
			m_nQuota = -1;
		}

		@Override
		public void updateRows()
		{
			if (source._HLitPremierDernier(mainRubric, ascending, true, 0x4000))
			{
				setFocusState(true, true);
			}
		}

		@Override
		public void flushCache()
		{
		}

		@Override
		public void reindexItems()
		{
		}

		@Override
		public void setPageStart(int debut)
		{
		}

		@Override
		public void clear()
		{
			removeItems(getModelItemCount(), true);
		}
	}

	/** The browsed file (a file or query, or its name), its browsed item, key and filter. */
	public void setSourceRemplissage(String fichier, String rubriqueParcourue, String cle, boolean a, String filtre, boolean b)
	{
		source = new WDChaineU(fichier);
		remplissage.configure(fichier, new String[] {rubriqueParcourue, cle, "", ""}, filtre, a);
	}

	@Override
	public void ajouterChamp(String nom, BorderedView champ)
	{
		super.ajouterChamp(nom, champ);
		liees.add(champ);
	}

	private WDHF_Fichier getSource()
	{
		if (source instanceof WDHF_Fichier)
		{
			return (WDHF_Fichier) source;
		}
		return source.getString().isEmpty() ? null : WDAPIHF.getFichierSansCasseNiAccent(source.getString());
	}

	/** A browsed file given by the code (..FichierParcouru) fills the looper at once. */
	@Override
	public void setProp(EWDPropriete propriete, fr.pcsoft.wdjava.core.WDObjet valeur)
	{
		super.setProp(propriete, valeur);
		if (propriete == EWDPropriete.PROP_FICHIERPARCOURU && getSource() != null)
		{
			afficher();
		}
	}

	/** Reads the records of the browsed file into the rows (the first time: runs a query not run yet), and shows them. */
	@Override
	public void afficher()
	{
		WDHF_Fichier fichier = getSource();
		if (fichier != null)
		{
			if (remplissage.source != fichier)
			{
				remplissage.source = fichier;
				remplissage.loaded = false;
			}
			if (remplissage.isReadOnly())
			{
				remplissage.connectTo("I");
			}
			else
			{
				remplissage.connect();
			}
		}
		super.afficher();
	}

	/** The record of the row selected becomes the current one of the file. */
	@Override
	public void selectionner(int n)
	{
		if (n >= 1 && n <= enregistrements.size() && remplissage.source != null)
		{
			remplissage.syncPosition(n - 1, 0, true);
		}
		super.selectionner(n);
	}

	// ---- the rows as the list view fills them ----

	@Override
	public ListItemBinding addBindingItem(int position)
	{
		Ligne ligne = nouvelleLigne();
		WDHF_Fichier fichier = remplissage.source;
		for (BorderedView c : liees)
		{
			if (!c.getRubriqueLiee().isEmpty())
			{
				ligne.ecrire(c.getName(), EWDPropriete.PROP_VALEUR, fichier.getRubriqueSansCasseNiAccent(c.getRubriqueLiee()));
			}
		}
		Enregistrement e = new Enregistrement();
		enregistrements.add(e);
		return e;
	}

	@Override
	public ListItemBinding createBindingItem()
	{
		return new Enregistrement();
	}

	@Override
	public void removeBindingItemAt(int position)
	{
		supprimerLigne(position);
		enregistrements.remove(position);
	}

	@Override
	public ListItemBinding getItemAt(int index)
	{
		return index >= 0 && index < enregistrements.size() ? enregistrements.get(index) : null;
	}

	@Override
	public void setItemStoredValue(int index, WDObjet valeur)
	{
	}

	@Override
	protected void supprimerLignes()
	{
		super.supprimerLignes();
		enregistrements.clear();
	}

	@Override
	public ListSelectionModel getSelectionModel()
	{
		return selectionModel;
	}

	/** Every row is laid out: the first shown is the first. */
	@Override
	public int getFirstVisibleElement()
	{
		return 0;
	}

	@Override
	public void setFirstVisibleElement(int index)
	{
	}

	@Override
	public int getMaxVisibleRowCount()
	{
		return getNbLignes();
	}

	@Override
	public int getMaxItemCountPerRow()
	{
		return 1;
	}

	@Override
	public int getElementHeight()
	{
		return getHauteurLigne();
	}

	@Override
	public int getItemCount()
	{
		return getNbLignes();
	}

	@Override
	public int getRowCount()
	{
		return getNbLignes();
	}

	@Override
	public int getRowCount(int page)
	{
		return getNbLignes();
	}

	/** Once the looper has read its file, a change of its items reads it again. */
	@Override
	public boolean isExecPCodeInit()
	{
		return remplissage.isReadOnly();
	}

	/** The cells bound to items are known as they are added. */
	@Override
	public void initLiaisonsBinding()
	{
	}

	@Override
	public boolean isSelectionParProgrammation()
	{
		return selectionParProgrammation;
	}

	@Override
	public void setSelectionParProgrammation(boolean programmation)
	{
		selectionParProgrammation = programmation;
	}

	@Override
	public boolean isChangeSourcePositionOnSelection()
	{
		return true;
	}

	/** The rows' views are made again each time they show: nothing is kept. */
	@Override
	public void invalidateDrawCache()
	{
	}

	@Override
	public void notifyDataSetChanged()
	{
		super.afficher();
	}

	@Override
	public void listeAffiche(int mode)
	{
		super.afficher();
	}

	/** Every row is laid out: each is in view. */
	@Override
	public void getPosition(int ligne)
	{
	}
}
