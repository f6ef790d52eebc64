/*
 * Supplies the containers that JsonValueParser fills: getCollection for JSON objects, and getItem
 * with the length for JSON arrays.
 */
package app.json;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

public interface ItemSource {
	IWDCollection getCollection();
	WDObjet getItem(int size);
}
