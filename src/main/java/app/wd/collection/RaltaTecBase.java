/*
 * Adapts a collection to the platform's WDObjet type system. Storage is left to subclasses through
 * getNbElementTotal, getElementByIndice, F, H1 and x, and the base routes its own operations into
 * them. It exposes the element count and emptiness as read-only properties, dispatches indexes
 * given as numbers or text, and replaces its whole content from another collection. Positions seen
 * by callers are one-based and are converted with ValueConverter.toZeroBased before storage is
 * read.
 */
package app.wd.collection;

import fr.pcsoft.wdjava.api.WDAPICollection;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.WDObjetFactory;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVariant;
import fr.pcsoft.wdjava.core.types.WDAbstractType;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

import app.config.ValueConverter;
import app.message.MessageBundles;

import compat.ClassRefs;

import logging.Logger;

@ClassRefs(classRef = WDAPICollection.class)
public abstract class RaltaTecBase extends WDAbstractType implements IWDCollection, EditableCollection {
	public RaltaTecBase() {
		super(0);
	}

	/** The options are those of the no-argument constructor. */
	public RaltaTecBase(int options) {
		this();
	}

	@Override
	public void p1(WDObjet objet) {
		l(objet);
	}

	@Override
	public WDObjet getProp(EWDPropriete propertyName) {
		switch (propertyName) {
		case PROP_NOM:
			return new WDChaine("");
		default:
			return super.getProp(propertyName);
		}
	}

	@Override
	public WDObjet z1() {
		return new WDEntier4();
	}

	@Override
	public WDObjet getElement(final String name) {
		return getElement(name, true);
	}

	@Override
	public WDObjet getElement(final String name, final boolean create) {
		return x(name, create);
	}

	@Override
	public String getNomType() {
		return MessageBundles.getTypeMessage("#VIDE");
	}

	@Override
	public int getTypeVar() {
		return 109;
	}

	@Override
	public void setValeur(WDObjet objetValeur) {
		// checkType yields null when the value is not a collection, which raises the assignment
		// error instead of changing anything.
		final IWDCollection paramcollection = objetValeur.checkType(IWDCollection.class);
		if (paramcollection != null) {
			supprimerTout();
			for (int i = 0, size = (int)paramcollection.getNbElementTotal(); i < size; i++) {
				// Mode 0 makes WDTypedCollection.H1 insert the element's getClone rather than the
				// source element itself.
				F(paramcollection.getElementByIndice(i), 0);
			}
		}
		else
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#AFFECTATION_IMPOSSIBLE"));
	}

	@Override
	public boolean isEvaluable() {
		// True only when the concrete subclass also implements WDVariant.Evaluable.
		return this instanceof WDVariant.Evaluable;
	}

	@Override
	public EWDPropriete[] getSupportedProperties() {
		return new EWDPropriete[] {EWDPropriete.PROP_OCCURRENCE,EWDPropriete.PROP_VIDE};
	}

	@Override
	public WDObjet getPropInternal(EWDPropriete prop) {
		switch (prop) {
		case PROP_VIDE:
			// Both properties are computed from getNbElementTotal on each read, so they always
			// match the current content.
			return new WDBooleen(getNbElementTotal() == 0);
		case PROP_OCCURRENCE:
			return new WDEntier4(getNbElementTotal());
		default:
			return super.getPropInternal(prop);
		}
	}

	@Override
	public void setPropInternal(EWDPropriete prop, WDObjet valeurProp) {
		switch (prop) {
		case PROP_VIDE:
		case PROP_OCCURRENCE:
			// Writing either derived property raises the read-only error, passing the property's
			// own identifier into the message.
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("PROPRIETE_LECTURE_SEULE", prop.i()));
			break;
		default:
			super.setPropInternal(prop, valeurProp);
			break;
		}
	}

	@Override
	public WDObjet getValeur() {
		return this;
	}

	@Override
	public WDObjet get(WDObjet objetIndice) {
		// A numeric index goes to the positional get; any other value is looked up by its string
		// form.
		if (objetIndice.isNumerique())
			return get(objetIndice.getInt());
		return get(objetIndice.getString());
	}
	
	@Override
	public WDObjet get(final int i) {
		// Les indis doivent commencer par un  indice postif
		if (i < 0)
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("ERR_INDICE_SOUS_ELEMENT"));

		// On convertit en indice réel
		final WDObjet element = getElementByIndice(ValueConverter.toZeroBased(i));

		// A position beyond the content reports both the requested index and the current count.
		if (element == null)
			WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#ERR_INDICE_SOUS_ELEMENT_2", String.valueOf(i),
					String.valueOf(getNbElementTotal())));

		return element;
	}

	@Override
	public WDObjet h() {
		// Subclasses that can create elements override this; WDTypedCollection returns newElement.
		throw new UnsupportedOperationException();
	}

	@Override
	public int t(WDObjet... tabObjets) {
		// Appends at one past the end: with 3 elements size is 4, X0 inserts at position 4, and 4
		// is returned.
		final int size = (int)(getNbElementTotal() + 1);
		X0(WDObjetFactory.creerEntier4(size), tabObjets);
		return size;
	}

	@Override
	public void X0(final WDObjet paramWDObjet, WDObjet... tabValeurs) {
		WDObjet value = (tabValeurs.length > 0) ? tabValeurs[0] : null;
		try {
			// With no value given, a new instance of getClasseType is made by reflection; if that
			// fails the error is logged and nothing is inserted.
			if (value == null)
				value = (WDObjet)getClasseType().newInstance();
		}
		catch (Exception e) {
			Logger.error("Impossible de créer un nouvel élément vide de la collection.", e);
			return;
		}
		H1(value, paramWDObjet, 0);
	}
}
