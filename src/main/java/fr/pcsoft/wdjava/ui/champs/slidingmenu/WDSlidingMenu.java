package fr.pcsoft.wdjava.ui.champs.slidingmenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.WeakHashMap;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;
import app.ui.InternalWindowBuilder;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import ui.ChildControl;
import ui.slidemenu.MenuManager;
import ui.slidemenu.SlideMenu;
import ui.slidingmenu.SlidingMenuLayout;

/**
 * A sliding menu of a window (side 0: left, 1: right): an internal window in a drawer of its
 * window (SlidingMenuLayout), opened over it when it is shown (FenCoulissanteVisible).
 */
public class WDSlidingMenu extends ChildControl implements SlideMenu
{
	private static final Map<WDObjet, WDSlidingMenu[]> MENUS = new WeakHashMap<>();

	private String nomFenetreInterne = "";
	private WDFenetreInterne fenetreInterne;
	private int cote;
	private int options;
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
		this.options = options;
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
			WDAbstractFenetre fenetre = (WDAbstractFenetre) getFenetreMere();
			fenetreInterne = InternalWindowBuilder.create().setParentWindow(fenetre).setRunInit(fenetre.getVue() != null).buildNoCallback(nomFenetreInterne);
		}
		return fenetreInterne;
	}

	/** Open: its window's drawer of its side is open. */
	public boolean isVisible()
	{
		MenuManager menus = gestionnaire();
		return menus != null && menus.containsMenu(this);
	}

	/** Opens or closes the menu over its window. */
	public void setVisible(boolean visible)
	{
		MenuManager menus = gestionnaire();
		if (menus == null)
		{
			return;
		}
		if (visible)
		{
			menus.addMenu(this);
		}
		else
		{
			menus.removeMenu(this);
		}
	}

	private MenuManager gestionnaire()
	{
		return getFenetreMere() instanceof WDFenetre ? ((WDFenetre) getFenetreMere()).getGestionnaireMenus() : null;
	}

	/** The drawer's view: the internal window, opened in its window's context. */
	@Override
	public Object getUIComp()
	{
		if (panneau == null)
		{
			WDAbstractFenetre fenetre = (WDAbstractFenetre) getFenetreMere();
			panneau = new FrameLayout(fenetre.getActivite());
			WDFenetreInterne fi = getFenetreInterne();
			panneau.addView(fi.estOuverte() ? fi.getVue() : fi.ouvrir(fenetre.getActivite()));
		}
		return panneau;
	}

	@Override
	public void release()
	{
		if (panneau != null)
		{
			panneau.removeAllViews();
		}
		panneau = null;
	}

	@Override
	public void setMenuSize(int largeur, int hauteur)
	{
		ViewGroup.LayoutParams p = ((View) getUIComp()).getLayoutParams();
		p.width = largeur;
		((View) getUIComp()).setLayoutParams(p);
	}

	/** Its width is its internal window's (in dp), at most the space given. */
	@Override
	public int onLayout(int largeurMax, int hauteurMax)
	{
		int largeur = getFenetreInterne().getProp(EWDPropriete.PROP_LARGEUR).getInt();
		largeur = largeur > 0 ? Math.min(largeurMax, Math.round(largeur * panneau.getResources().getDisplayMetrics().density)) : largeurMax;
		setMenuSize(largeur, hauteurMax);
		return largeur;
	}

	@Override
	public boolean isDisplayedWithGesture()
	{
		return options != GESTURE_NONE;
	}

	@Override
	public int getPosition()
	{
		return cote;
	}

	@Override
	public MenuManager createLayout(int cote, WDFenetre fenetre)
	{
		return new SlidingMenuLayout(fenetre);
	}

	@Override
	public int getWidthRatio()
	{
		return 0;
	}
}
