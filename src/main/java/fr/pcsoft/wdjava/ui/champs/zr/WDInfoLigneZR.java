package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;

import java.util.HashMap;
import java.util.Map;

/**
 * A row of a control made of rows (a hierarchical table): the values of its columns, its
 * visibility and the extra values that the control keeps for it.
 */
public class WDInfoLigneZR extends WDObjet
{
	/** The control that holds the row. */
	public final IWDConteneurLignes tc;
	private final WDObjet[] valeurs;
	private boolean visible = true;
	private final Map<String, Object> extras = new HashMap<>();

	public WDInfoLigneZR(IWDConteneurLignes zone, WDObjet[] valeurs, WDObjet fenetre)
	{
		this.tc = zone;
		this.valeurs = valeurs;
	}

	/** The value of the column of that index (from 0). */
	public WDObjet getValeurColonne(int indice)
	{
		return indice >= 0 && indice < valeurs.length ? valeurs[indice] : WDObjet.NULL;
	}

	public boolean isVisible()
	{
		return visible;
	}

	/** Whether the row shows. */
	public boolean Y1()
	{
		return isVisible();
	}

	/** An extra value kept for the row (the default when none is). */
	public Object b2(String cle, Object defaut)
	{
		Object valeur = extras.get(cle);
		return valeur != null ? valeur : defaut;
	}

	public void h2(String cle, Object valeur)
	{
		extras.put(cle, valeur);
	}

	@Override
	public WDObjet getProp(EWDPropriete propriete)
	{
		return getPropInternal(propriete);
	}

	@Override
	public void setProp(EWDPropriete propriete, WDObjet valeur)
	{
		setPropInternal(propriete, valeur);
	}

	public WDObjet getPropInternal(EWDPropriete propriete)
	{
		return propriete == EWDPropriete.PROP_VISIBLE ? new WDBooleen(visible) : super.getProp(propriete);
	}

	public void setPropInternal(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_VISIBLE)
		{
			visible = valeur.getBoolean();
			tc.updateContenu();
		}
		else
		{
			super.setProp(propriete, valeur);
		}
	}

	@Override
	public void release()
	{
		extras.clear();
	}

	/** The background colour of the row's cell in that column (ARGB; none: the column's). */
	public int a2(app.table.column.AbstractTableColumn<?> colonne)
	{
		Object couleur = extras.get("couleurfond:" + colonne.getCreationIndex());
		return couleur != null ? (Integer) couleur : colonne.getBackgroundColor().getArgb();
	}

	public void f2(app.table.column.AbstractTableColumn<?> colonne, int argb)
	{
		extras.put("couleurfond:" + colonne.getCreationIndex(), argb);
	}
}
