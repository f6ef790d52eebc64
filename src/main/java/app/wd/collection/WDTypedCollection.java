/*
 * Keeps the elements of a typed collection in a List that subclasses supply through getItems,
 * initItems and newElement. Add, remove, move, swap, reverse, shuffle, clone and traversal all act
 * directly on that list, using one-based positions from the caller. getItems may be null when the
 * boolean constructor was used; counting, clearing and lookup treat null as empty, and H1 calls
 * initItems lazily on first insert. With autoAppend set, reading one past the last position
 * creates a new element there.
 */
package app.wd.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDConditionParcours;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.message.MessageBundles;
import app.config.Tag;
import app.config.ValueConverter;
import app.util.CollectionUtils;
import app.util.RandomUtils;
import app.wd.traversal.Traversal;

/**
 * base class for collections with a specific internal type
 */
public abstract class WDTypedCollection<T extends WDObjet> extends RaltaTecBase implements Iterable<T> {

	/**
	 * When true, get at position count+1 appends a newElement first instead of raising an index
	 * error.
	 */
	public boolean autoAppend;
	
	public abstract List<T> getItems();
	
	public abstract T newElement();
	
	/**
	 * Only this constructor calls initItems; the boolean one leaves the list to be created on
	 * first insert.
	 */
	public WDTypedCollection() {
		this(true);
		initItems();
	}
	
	public WDTypedCollection(boolean autoAppend) {
		this.autoAppend = autoAppend;
	}

	@Override
	public WDObjet get(int index) {
		// Les indis doivent commencer par un  indice postif
		if (index < 0)
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERR_INDICE_SOUS_ELEMENT"));

		long total = getNbElementTotal();
		if (index > total) {
			// With 3 elements, get(4) appends a new element via F and returns it; get(5), or
			// get(4) with autoAppend off, raises the error.
			if (index == 1 + total && autoAppend) {
				F(newElement(), 0);
			}
			else {
				WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERR_INDICE_SOUS_ELEMENT_2", String.valueOf(index), String
						.valueOf(total)));
			}
		}

		return getElementByIndice(ValueConverter.toZeroBased(index));
	}

	@Override
	public void M1() {
		Collections.reverse(getItems());
	}
	
	@Override
	public int l(WDObjet indice) {
		// Removes by one-based position: valeur 1 removes list index 0. Zero, negative or
		// past-the-end values raise an index error.
		int valeur = indice.getInt();
		int i = valeur - 1;
		long l = getNbElementTotal();
		if (i < 0)
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERR_INDICE_SOUS_ELEMENT"));
		if (i >= l)
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERR_INDICE_SOUS_ELEMENT_2", String.valueOf(valeur), String.valueOf(l)));
		getItems().remove(i);
		return 1;
	}

	@Override
	public WDObjet F(WDObjet objetValeur, int modeAjoutElement) {
		// Inserts at position count+1, i.e. appends; gives that position (the new count).
		H1(objetValeur, new WDEntier4(getNbElementTotal() + 1), modeAjoutElement);
		return new WDEntier4(getNbElementTotal());
	}

	@Override
	public void p0(int indice, Tag tagMethode) {
		// Not supported for this type; always raises the unavailable-function error with the type
		// name.
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
	}

	@Override
	public void c(int indiceElement, int nouvelIndice) {
		try {
			// CollectionUtils works on zero-based indexes; the failing index it reports is
			// converted back to one-based so the message shows the valid range 1 to count.
			CollectionUtils.moveElement(getItems(),
					ValueConverter.toZeroBased(indiceElement),
					ValueConverter.toZeroBased(nouvelIndice));
		}
		catch (CollectionUtils.IndexException e) {
			WDErreurManager.declencherErreur(2304,
					MessageBundles.getErrorMessage("INDICE_TABLEAU_INVALIDE",
							"1",
							String.valueOf(getNbElementTotal()),
							String.valueOf(ValueConverter.toOneBased(e.index))));
		}
	}

	@Override
	public void n(int indexElement1, int indexElement2) {
		try {
			// Same index conversion and error reporting as the move above, applied to a swap of
			// two positions.
			CollectionUtils.swapElements(getItems(),
					ValueConverter.toZeroBased(indexElement1),
					ValueConverter.toZeroBased(indexElement2));
		}
		catch (CollectionUtils.IndexException e) {
			WDErreurManager.declencherErreur(2304,
					MessageBundles.getErrorMessage("INDICE_TABLEAU_INVALIDE",
							"1",
							String.valueOf(getNbElementTotal()),
							String.valueOf(ValueConverter.toOneBased(e.index))));
		}
	}

	@Override
	public int R0(int indice, WDObjet[] topLib) {
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
		return 0;
	}

	@Override
	public int t1(Tag tag, int i1, int i2, WDObjet[] topLibres) {
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
		return 0;
	}

	@Override
	public WDObjet Y() {
		return newElement();
	}

	/** A new element of the collection's type (what a bound Kanban adds for a new card). */
	@Override
	public WDObjet h() {
		return newElement();
	}

	public void onDataSetChanged() {
		// pour les classes filles
	}

	@Override
	public boolean O0() {
		return true;
	}

	@Override
	public IWDParcours P0(WDObjet oDebut, WDObjet oFin, WDObjet oPas, WDObjet type, IWDConditionParcours condition,
			boolean parcoursModifiable, boolean flagRAZ) {
		// The traversal rejects a loop variable whose type does not match the element class,
		// naming both types in the error.
		return new Traversal(this, oDebut, oFin, oPas, type, condition, parcoursModifiable, flagRAZ) {
			@Override
			public void checkVariableType() {
				if (variable.checkType(WDTypedCollection.this.getClasseType()) == null)
					WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#VARIABLE_PARCOURS_INVALIDE",
							variable.getNomType(),
							ValueConverter.getTypeName(WDTypedCollection.this.getTypeElement())));
			}
		};
	}

	@Override
	public Iterator<T> iterator() {
		if (getItems() != null)
			return getItems().iterator();
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void H1(WDObjet objetValeur, WDObjet indice, int modeAjoutElement) {
		// Values not of the element class are rejected with an error naming the value's type.
		T val = (T)objetValeur.checkType(getClasseType());
		if (val != null) {
			if (getItems() == null) {
				initItems();
			}
			// The one-based position is clamped to 0..count: with 3 elements, position 10 appends
			// at 3 and position 0 inserts at the front.
			int i = (int)Math.max(0, Math.min(indice.getInt()-1, getNbElementTotal()));
			// Bit 0 of the mode inserts the object itself; otherwise the result of its getClone is
			// inserted.
			if ((modeAjoutElement & 1) > 0) {
				getItems().add(i, val);
			}
			else {
				getItems().add(i, (T)val.getClone());
			}
		}
		else
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", objetValeur.getNomType()));
	}

	@Override
	public WDObjet getClone() {
		WDTypedCollection<T> clone = (WDTypedCollection<T>)super.getClone();
		List<T> items = getItems();
		if (items != null) {
			// The clone gets initItems before F appends each element's getClone in order, so
			// positions match the original.
			clone.initItems();
			for (T objet : items) {
				clone.F(objet.getClone(), 0);
			}
		}
		return clone;
	}

	@Override
	public void L() {
		// Uses the shared RandomUtils.m_cRandom source.
		Collections.shuffle(getItems(), RandomUtils.m_cRandom);
	}

	@Override
	public void supprimerTout() {
		List<T> items = getItems();
		if (items != null)
			items.clear();
	}

	@Override
	public void razVariable() {
	}

	@Override
	public T getElementByIndice(final long indice) {
		// Out-of-range lookups return null instead of raising an error; callers decide how to
		// report it.
		if (indice >= 0 && indice < getNbElementTotal()) {
			return getItems().get((int)indice);
		}
		else
			return null;
	}

	@Override
	public WDObjet x(String clef, boolean flagCreer) {
		// Text keys are parsed as a one-based position and read through get, so flagCreer has no
		// effect here.
		return get(ValueConverter.parseIntLoose(clef));
	}

	@Override
	public long getNbElementTotal() {
		if (getItems() != null) {
			return getItems().size();
		}
		return 0;
	}

	@Override
	public WDObjet z1() {
		return new WDEntier4();
	}
	
	public abstract void initItems();
}
