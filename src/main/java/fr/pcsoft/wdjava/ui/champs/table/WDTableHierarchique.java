package fr.pcsoft.wdjava.ui.champs.table;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding2.BorderedView;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.zr.IWDConteneurLignes;

import java.util.ArrayList;
import java.util.List;

import table.HierarchyRow;

/**
 * A hierarchical table (a tree of rows): each row shows its first column, indented by its depth,
 * while it and all its ancestors are visible and expanded.
 */
public class WDTableHierarchique extends BorderedView implements IWDConteneurLignes
{
	private final List<HierarchyRow> racines = new ArrayList<>();
	private LinearLayout lignes;

	/** Adds a row under the parent (none: at the root), collapsed or not; the row. */
	public HierarchyRow ajouterFils(HierarchyRow parent, boolean enroule, WDObjet... valeurs)
	{
		HierarchyRow ligne = new HierarchyRow(this, valeurs, getFenetreMere(), enroule);
		if (parent != null)
		{
			parent.addChild(parent.getChildCount(), ligne);
		}
		else
		{
			racines.add(ligne);
		}
		updateContenu();
		return ligne;
	}

	/** Collapses the row (TableEnroule). */
	public void collpaseItem(HierarchyRow ligne)
	{
		if (ligne.collapseIfPossible())
		{
			updateContenu();
		}
	}

	/** Expands the row and its ancestors (TableDéroule). */
	public void expandItem(HierarchyRow ligne)
	{
		if (ligne.expandAncestors())
		{
			updateContenu();
		}
	}

	/** The rows shown, in order. */
	public List<HierarchyRow> getLignesAffichees()
	{
		List<HierarchyRow> affichees = new ArrayList<>();
		for (HierarchyRow r : racines)
		{
			ajouterAffichees(r, affichees);
		}
		return affichees;
	}

	private static void ajouterAffichees(HierarchyRow ligne, List<HierarchyRow> affichees)
	{
		if (ligne.Y1())
		{
			affichees.add(ligne);
		}
		for (int i = 0; i < ligne.getChildCount(); i++)
		{
			ajouterAffichees(ligne.getChildAt(i), affichees);
		}
	}

	@Override
	protected View creerCompPrincipal(Context contexte)
	{
		lignes = new LinearLayout(contexte);
		lignes.setOrientation(LinearLayout.VERTICAL);
		updateContenu();
		return lignes;
	}

	@Override
	public void updateContenu()
	{
		if (lignes == null)
		{
			return;
		}
		lignes.removeAllViews();
		for (HierarchyRow ligne : getLignesAffichees())
		{
			TextView vue = new TextView(lignes.getContext());
			vue.setText(ligne.getValeurColonne(0).getString());
			vue.setPadding(ligne.getDepth() * 24, 0, 0, 0);
			lignes.addView(vue);
		}
	}
}
