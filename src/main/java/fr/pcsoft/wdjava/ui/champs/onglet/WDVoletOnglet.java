package fr.pcsoft.wdjava.ui.champs.onglet;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.binding2.BorderedView;
import app.binding2.ContainerInterface;
import ui.ChildControl;

/** A pane of a tab control: its caption, and the controls shown while it is the active one. */
public class WDVoletOnglet extends ChildControl implements ContainerInterface
{
	private WDOnglet onglet;
	private String libelle = "";
	private boolean visible = true;
	private FrameLayout vue;
	private final List<BorderedView> fils = new ArrayList<>();

	public void setOnglet(WDOnglet onglet)
	{
		this.onglet = onglet;
	}

	public void setLibelle(String libelle)
	{
		this.libelle = libelle;
	}

	public String getLibelle()
	{
		return libelle;
	}

	public void setVisibleInitial(boolean visible)
	{
		this.visible = visible;
	}

	public boolean isVisible()
	{
		return visible;
	}

	public void setEtatInitial(int etat)
	{
	}

	/** The pane's image: the designer's, not shown here. */
	public void setImage(String image)
	{
	}

	/** A control of the pane: it shows in the pane's view. */
	public void ajouterFils(String nom, BorderedView champ)
	{
		champ.setPere(this);
		fils.add(champ);
		if (vue != null)
		{
			champ.installer(vue);
		}
	}

	@Override
	public ViewGroup getVue()
	{
		if (vue == null)
		{
			vue = new FrameLayout(onglet.getCompPrincipal().getContext());
			for (BorderedView champ : fils)
			{
				champ.installer(vue);
			}
		}
		return vue;
	}

	@Override
	public boolean isVoletOnglet()
	{
		return true;
	}
}
