package fr.pcsoft.wdjava.ui.champs.superchamp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.binding2.BorderedView;
import app.binding2.ContainerInterface;

/**
 * A super-control: controls grouped and moved together, placed in it. Its globals are declared
 * by declarerGlobale when it is described.
 */
public class WDSuperChamp extends BorderedView implements ContainerInterface
{
	@Override
	protected View creerCompPrincipal(Context contexte)
	{
		return new FrameLayout(contexte);
	}

	@Override
	protected void appliquerEtat(View comp)
	{
	}

	@Override
	public ViewGroup getVue()
	{
		return (ViewGroup) getCompPrincipal();
	}

	/** A control of the super-control: it shows in the super-control's view. */
	public void ajouter(String nom, BorderedView champ)
	{
		champ.setPere(this);
		champ.installer(getVue());
	}

	@Override
	public void terminerInitialisation()
	{
		declarerGlobale();
		super.terminerInitialisation();
	}

	/** The super-control's globals. */
	public void declarerGlobale()
	{
	}

	/** The size its controls use: the designer's, no effect here. */
	public void setTailleUtile(int largeur, int hauteur)
	{
	}
}
