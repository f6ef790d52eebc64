package fr.pcsoft.wdjava.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;

/** The WL window functions of this platform. */
public class WDAPIFenetre
{
	/** FenCoulissanteVisible: the sliding window of that side of the current window shows. */
	public static WDObjet fenCoulissanteVisible(int cote)
	{
		WDSlidingMenu menu = WDSlidingMenu.getMenu(fenetreHote(), cote);
		return new WDBooleen(menu != null && menu.isVisible());
	}

	/** FenCoulissanteVisible: the sliding window of that side of the current window shows (1) or hides (0). */
	public static void fenCoulissanteVisible(int cote, int visible)
	{
		WDSlidingMenu menu = WDSlidingMenu.getMenu(fenetreHote(), cote);
		if (menu != null) menu.setVisible(visible != 0);
	}

	/** The current window; from an internal window's code (such as a sliding menu's), the window that holds it. */
	private static WDObjet fenetreHote()
	{
		WDObjet fenetre = WDContexte.getMaFenetre();
		while (fenetre instanceof WDFenetreInterne && ((WDFenetreInterne) fenetre).getFenetreParente() != null)
		{
			fenetre = ((WDFenetreInterne) fenetre).getFenetreParente();
		}
		return fenetre;
	}

	/** FenRepeint: the window is drawn again now. */
	public static void fenRepeint(WDFenetre fenetre)
	{
		View vue = fenetre.getVue();
		if (vue != null) new Handler(Looper.getMainLooper()).post(vue::invalidate);
	}
}
