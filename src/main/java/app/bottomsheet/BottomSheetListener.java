package app.bottomsheet;

import fr.pcsoft.wdjava.ui.champs.fenetre.a_2;

/**
 * Volet
 */
public interface BottomSheetListener {
	/**
	 * Ouverture/Réduction
	 * */
	void onOpen(a_2 wd);
	/**
	 * Fermeture
	 * */
	void onClose(a_2 wd);
	/**
	 * Déplié
	 * */
	void onExpand(a_2 win);
	/**
	 * Rétracté
	 * */
	void onDismiss(a_2 wd);
}
