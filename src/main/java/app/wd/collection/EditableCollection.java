package app.wd.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

import app.collection.Traversable;
import app.config.Tag;

/**
 * What the WL collection functions do on a collection (Add, Insert, Delete, Swap, Move, Sort...),
 * indices from 1; FOR EACH runs over it through Traversable.P0.
 */
public interface EditableCollection extends IWDCollection, Traversable
{
	/** Adds the value at the end (bit 0 of mode: the value itself, else a copy). */
	WDObjet F(WDObjet valeur, int mode);

	/** Inserts the value at the index. */
	void H1(WDObjet valeur, WDObjet indice, int mode);

	/** Shuffles the elements. */
	void L();

	/** Reverses the order of the elements. */
	void M1();

	/** Whether the elements are reached by index. */
	boolean O0();

	int R0(int indice, WDObjet[] valeurs);

	int t1(Tag tag, int indice, int nombre, WDObjet[] valeurs);

	/** The element of that name (or number). */
	WDObjet x(String nom, boolean creer);

	/** Deletes the element at the index; gives the number deleted. */
	int l(WDObjet indice);

	/** Swaps two elements. */
	void n(int indice1, int indice2);

	/** Moves an element to another index. */
	void c(int indice, int nouvelIndice);

	/** Sorts the elements. */
	void p0(int options, Tag tag);

	void supprimerTout();

	WDObjet h();

	/** Adds the values at the end; gives the index of the first. */
	int t(WDObjet... valeurs);

	/** Inserts the first value (a new element without one) at the index. */
	void X0(WDObjet indice, WDObjet... valeurs);

	/** Deletes the element at the index. */
	void p1(WDObjet indice);

	/** The WL type code of the elements. */
	int getTypeElement();
}
