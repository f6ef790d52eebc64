package app.bottomsheet;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;

/**
 * Volet
 */
public interface BottomSheetListener {
	/**
	 * Ouverture/Réduction
	 * */
	void onOpen(WDAbstractFenetre wd);
	/**
	 * Fermeture
	 * */
	void onClose(WDAbstractFenetre wd);
	/**
	 * Déplié
	 * */
	void onExpand(WDAbstractFenetre win);
	/**
	 * Rétracté
	 * */
	void onDismiss(WDAbstractFenetre wd);
}
