package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.ControlEvent;
import app.ui.InternalWindowBuilder;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import ui.ChildControl;

/**
 * A bottom sheet of a window: an internal window in a panel at the bottom of the window's screen,
 * over its content. State 0 hides it; any other shows it.
 */
public class WDBottomSheet extends ChildControl
{
	/** The internal window it shows (null: none), as the event its release is told with. */
	public FenetreVolet wf;
	private FrameLayout panneau;
	private int etat;

	/** The internal window shown in a bottom sheet: its release is told to the sheet with it. */
	public static class FenetreVolet extends WDObjet implements ControlEvent
	{
		public final WDFenetreInterne fenetre;

		FenetreVolet(WDFenetreInterne fenetre)
		{
			this.fenetre = fenetre;
		}

		/** Its returned value is the one its internal window closed with. */
		@Override
		public WDObjet getProp(EWDPropriete propriete)
		{
			return propriete == EWDPropriete.PROP_VALEURRENVOYEE ? fenetre.getReturnValue() : fenetre.getProp(propriete);
		}
	}

	/** The designer's options of the sheet: none changes what it does here. */
	public void setParamBottomSheet(boolean option1, boolean option2, boolean option3)
	{
	}

	/** The heights of its states as the designer gives them; 0 (the one given here): its content's. */
	public void setHauteurAffichage(int hauteur1, int unite1, int hauteur2, int unite2, int hauteur3, int unite3)
	{
	}

	/**
	 * The internal window it shows, loaded by its name over its window (opened there, globals and
	 * init); the one it showed before is released first. An empty name leaves it empty.
	 */
	public void setFenetreInterne(String nom)
	{
		if (wf != null)
		{
			wf.fenetre.fermee(false);
			getPanneau().removeAllViews();
			onRelease(wf);
			wf = null;
		}
		if (nom != null && !nom.isEmpty())
		{
			WDAbstractFenetre fenetre = (WDAbstractFenetre) getFenetreMere();
			wf = new FenetreVolet(InternalWindowBuilder.create().setParentWindow(fenetre).buildNoCallback(nom));
			getPanneau().addView(wf.fenetre.getVue(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
	}

	/** Told when an event target of it (its internal window) is released. */
	public void onRelease(ControlEvent evenement)
	{
	}

	/** Told when it has been hidden. */
	public void onBottomSheetHidden()
	{
	}

	/** Shows it (any state but 0) at the bottom of its window's screen, or hides it (0). */
	public void setSheetState(int nouvelEtat) throws IllegalArgumentException
	{
		int ancien = etat;
		etat = nouvelEtat;
		getPanneau().setVisibility(nouvelEtat == 0 ? View.GONE : View.VISIBLE);
		if (nouvelEtat == 0 && ancien != 0)
		{
			onBottomSheetHidden();
		}
	}

	/** Its panel, over the content of its window's activity (created on first use, hidden). */
	private FrameLayout getPanneau()
	{
		if (panneau == null)
		{
			Activity activite = (Activity) ((WDAbstractFenetre) getFenetreMere()).getUIComp();
			panneau = new FrameLayout(activite);
			panneau.setVisibility(View.GONE);
			((ViewGroup) activite.findViewById(android.R.id.content)).addView(panneau, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		}
		return panneau;
	}

	@Override
	public void setPropInternal(EWDPropriete propriete, WDObjet valeur)
	{
		if (propriete == EWDPropriete.PROP_FENETREINTERNE)
		{
			setFenetreInterne(valeur.getString());
			return;
		}
		super.setPropInternal(propriete, valeur);
	}

	/** Its internal window closes and its panel leaves the screen. */
	@Override
	public void release()
	{
		if (wf != null)
		{
			wf.fenetre.fermee(false);
			wf = null;
		}
		if (panneau != null && panneau.getParent() != null)
		{
			((ViewGroup) panneau.getParent()).removeView(panneau);
		}
		panneau = null;
	}
}
