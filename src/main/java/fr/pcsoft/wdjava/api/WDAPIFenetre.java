package fr.pcsoft.wdjava.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;

/** The WL window functions of this platform. */
public class WDAPIFenetre
{
	/** FenCoulissanteVisible: the sliding window of that side of the current window shows. */
	public static WDObjet fenCoulissanteVisible(int cote)
	{
		WDSlidingMenu menu = WDSlidingMenu.getMenu(WDContexte.getMaFenetre(), cote);
		return new WDBooleen(menu != null && menu.isVisible());
	}

	/** FenCoulissanteVisible: the sliding window of that side of the current window shows (1) or hides (0). */
	public static void fenCoulissanteVisible(int cote, int visible)
	{
		WDSlidingMenu menu = WDSlidingMenu.getMenu(WDContexte.getMaFenetre(), cote);
		if (menu != null) menu.setVisible(visible != 0);
	}

	/** FenRepeint: the window is drawn again now. */
	public static void fenRepeint(WDFenetre fenetre)
	{
		View vue = fenetre.getVue();
		if (vue != null) new Handler(Looper.getMainLooper()).post(vue::invalidate);
	}
}
