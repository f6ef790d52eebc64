/*
 * Container contract that adds to ChildrenContainer a traversal taking a ChampVisitor and a flag,
 * a generic manager getter, a namespace test and insertion of children by path.
 */
package app.binding2;

import ui.ChildElement;

public interface ValidatableContainer extends ChildrenContainer {
	void parcourirObjetAPCode(ChampVisitor p_parcours, boolean p_gererFenetreSeulement);

	<T extends RangeMarker> T getConteneurManager();

	boolean isNamespace();

	void ajouter(String p_cheminNamespace, ChildElement p_composant);
}
