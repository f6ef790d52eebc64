package ui.slidemenu;

import android.app.Activity;
import android.view.View;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Un layout contenant des menus.
 *
 * il support plusieurs menu positionné à des endroit différents.
 * Les différents menu sont "supperposés" à travers le contenu.
 *
 */
public interface MenuManager {

	/**
	 * ajoute un menu
	 *
	 * @param menu
	 */
	void addMenu(SlideMenu menu);

	/**
	 * attache le manager
	 *
	 * @param context
	 */
	void attach(Activity context, View content, int dpTreshold);

	/**
	 * libère les resources du manager
	 *
	 */
	void release();

	void reset();

	/**
	 * retourne si le menu existe
	 * @param menu
	 * @return
	 */
	boolean containsMenu(SlideMenu menu);

	/**
	 * retourne le menu à l'index choisi.
	 *
	 * @param index
	 * @return
	 */
	SlideMenu getMenu(int index);

	/**
	 * supprime le menu.
	 *
	 * @param menu
	 */
	void removeMenu(SlideMenu menu);

	/**
	 * montre un menu particulier.
	 *
	 * @param menu
	 */
	void showMenu(final SlideMenu menu);

	/**
	 * Ferme le menu.
	 *
	 */
	void closeMenu();

	/**
	 * retourne true si le menu est en cours d'affichage.
	 *
	 * @return
	 */
	boolean isOpen();

	/**
	 * définit la fenetre propriétaire.
	 *
	 * @param window
	 */
	public void setWindow(WDFenetre window);

}
