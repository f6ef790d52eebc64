package fr.pcsoft.wdjava.ui.champs.slidingmenu;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.WeakHashMap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.a_2;
import app.ui.InternalWindowBuilder;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import ui.ChildControl;

/**
 * A sliding menu of a window (side 0: left, 1: right): an internal window that slides over the
 * window when it is shown (FenCoulissanteVisible), opened the first time.
 */
public class WDSlidingMenu extends ChildControl
{
	private static final Map<WDObjet, WDSlidingMenu[]> MENUS = new WeakHashMap<>();

	private String nomFenetreInterne = "";
	private WDFenetreInterne fenetreInterne;
	private int cote;
	private FrameLayout panneau;

	/** The sliding menu of that side of the window, or null. */
	public static WDSlidingMenu getMenu(WDObjet fenetre, int cote)
	{
		WDSlidingMenu[] menus = MENUS.get(fenetre);
		return menus == null || cote < 0 || cote > 1 ? null : menus[cote];
	}

	public void setFenetreInterne(String nom)
	{
		nomFenetreInterne = nom;
	}

	/** Side (0: left, 1: right) and the designer's options. */
	public void setParamSlidingMenu(int cote, boolean ombre, int options)
	{
		this.cote = cote;
	}

	@Override
	public void terminerInitialisation()
	{
		super.terminerInitialisation();
		MENUS.computeIfAbsent(getFenetreMere(), k -> new WDSlidingMenu[2])[cote == 1 ? 1 : 0] = this;
	}

	public WDFenetreInterne getFenetreInterne()
	{
		if (fenetreInterne == null)
		{
			a_2 fenetre = (a_2) getFenetreMere();
			fenetreInterne = InternalWindowBuilder.create().setParentWindow(fenetre).setRunInit(fenetre.getVue() != null).buildNoCallback(nomFenetreInterne);
		}
		return fenetreInterne;
	}

	public boolean isVisible()
	{
		return panneau != null && panneau.getVisibility() == View.VISIBLE;
	}

	/** Shows or hides the menu over its window. */
	public void setVisible(boolean visible)
	{
		a_2 fenetre = (a_2) getFenetreMere();
		ViewGroup racine = fenetre.getVue();
		if (racine == null)
		{
			return;
		}
		if (panneau == null || panneau.getParent() != racine)
		{
			panneau = new FrameLayout(racine.getContext());
			panneau.setElevation(16 * racine.getResources().getDisplayMetrics().density);
			WDFenetreInterne fi = getFenetreInterne();
			panneau.addView(fi.estOuverte() ? fi.getVue() : fi.ouvrir(racine.getContext()));
			int largeur = fi.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LARGEUR).getInt();
			FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(largeur > 0 ? Math.round(largeur * racine.getResources().getDisplayMetrics().density) : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
			p.gravity = cote == 1 ? Gravity.END : Gravity.START;
			racine.addView(panneau, p);
		}
		panneau.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
