/*
 * Extends BindingList with deroule, enroule and an item factory.
 */
package app.rolling;

import app.binding2.BindingList;

public interface ItemRoller extends BindingList {

	void deroule();

	void enroule();

	Object creerItem(String path,String comment);
}
