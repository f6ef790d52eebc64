package fr.pcsoft.wdjava.ui.champs.onglet;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.binding2.BorderedView;
import app.binding2.ContainerInterface;
import app.tab.TabVoletBase;

/** A pane of a tab control: its caption, and the controls shown while it is the active one. */
public class WDVoletOnglet extends TabVoletBase implements ContainerInterface
{
	private FrameLayout vue;
	private final List<BorderedView> fils = new ArrayList<>();

	public void setEtatInitial(int etat)
	{
	}

	/** The pane's image: the designer's, not shown here. */
	@Override
	public void appliquerImageVolet(String image)
	{
	}

	/** The pane's place in its tab control (from 0). */
	@Override
	public int[] getPositionVolet()
	{
		return new int[] {getIndiceVolet()};
	}

	/** A control of the pane: it shows in the pane's view. */
	@Override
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

	/** Whether the control is one of this pane's own. */
	public boolean isChampDuVolet(BorderedView champ)
	{
		return fils.contains(champ);
	}

	public java.util.Iterator<BorderedView> getFils()
	{
		return fils.iterator();
	}
}
