package ui.slidemenu;

import app.ui.MenuComponent;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Une vue qui encapsule un menu, pouvant etre affiché de differentes manières.
 * Les menus sont des composants encapsulés dans un MenuManager.
 *
 */
public interface SlideMenu extends MenuComponent {

	/**
	 * SIDE_* values are the side argument of createLayout. The GESTURE_* constants are a separate
	 * scale, so 0 means both left side and no gesture.
	 */
	int SIDE_LEFT = 0;
	int SIDE_RIGHT = 1;

	/**
	 * le menu est montrable uniquement via une action.
	 */
	int GESTURE_NONE = 0;
	/**
	 * le menu est montrable via geste.
	 */
	int GESTURE_SWIPE = 1;

	/**
	 * le menu occupe tout la fenetre
	 */
	int GESTURE_FULL = 2;


	/**
	 * Défini la taille du menu.
	 *
	 * @param widthInPx
	 * @param heightInPx
	 */
	void setMenuSize(int widthInPx, int heightInPx);

	int onLayout(int widthMeasureSpec, int heightMeasureSpec);

	/**
	 * retourne si le menu peut etre affiché via un geste.
	 * @return
	 */
	boolean isDisplayedWithGesture();

	/**
	 * retourne la position du menu.
	 *
	 * @return
	 */
	int getPosition();

	/**
	 * retourne le layout dynamique qui contient le menu.
	 *
	 * @param side
	 * @param owner
	 * @return
	 */
	MenuManager createLayout(int side, WDFenetre owner);

	/**
	 * @return le ratio de largeur du menu.
	 */
	int getWidthRatio();
}
