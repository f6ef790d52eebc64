package app.bluetooth;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDConditionParcours;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

import app.config.Tag;
import app.config.ValueConverter;
import app.message.MessageBundles;
import app.wd.collection.RaltaTecBase;
import parcours.ParcoursBase;

/**
 * Read-only collection base. Every access, mutation and call below reports #FONCTION_NON_DISPO
 * with this type's name, so iteration through createParcours is the only supported use.
 */
public abstract class AbstractRaltaTec<T extends BluetoothTarget> extends RaltaTecBase {

	public AbstractRaltaTec() {
		super(0);
	}

	@Override
	public WDObjet getElement(WDObjet pIndex, int pIndex2) {
		// After the error report this returns null, so callers get no element.
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
		return null;
	}
	
	@Override
	public void setElement(WDObjet pValeur, WDObjet pIndex, int pIndex2) {
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
	}

	@Override
	public void clear() {
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
	}
	
	@Override
	public void reset() {
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
	}
	
	@Override
	public boolean isIndexed() {
		return true;
	}
	
	
	@Override
	public IWDParcours createParcours(WDObjet pOccurrenceMin,WDObjet pOccurrenceMax, WDObjet pSource, WDObjet pIndirection, IWDConditionParcours pRemplissage, boolean pSensDecroissant, boolean pRemplissageCirculaire) 
	{
		return new ParcoursBase(AbstractRaltaTec.this,pOccurrenceMin,pOccurrenceMax,pSource,pIndirection,pRemplissage,pSensDecroissant,pRemplissageCirculaire) {
			@Override
			public void check()
			{
				// Rejects an iteration variable whose type differs from the element type declared
				// by the subclass. The message names both types.
				if (variable.getTypeVar()!=AbstractRaltaTec.this.getTypeElement())
					WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#VARIABLE_PARCOURS_INVALIDE",variable.getNomType(),ValueConverter.getTypeName(AbstractRaltaTec.this.getTypeElement())));
			}
		};
	}
	
	@Override
	public int invoke(int pCodeFonction, WDObjet[] pParametres) {
		// After the error report, invoke, indexOf and callWithTag all return 0.
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
		return 0;
	}
	
	@Override
	public void swap(int pIndiceA, int pIndiceB) {
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
	}
	
	@Override
	public int indexOf(WDObjet pValeurRecherchee) {
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
		return 0;
	}
	
	@Override
	public void removeAt(int pPosition,int pNbElement) {
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
	}

	@Override
	public void setTag(int pIndice, Tag pTag) {
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
	}
	
	@Override
	public void supprimerTout() {
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
	}
	
	@Override
	public int callWithTag(Tag pTag,int indice, int pCodeFonction, WDObjet[] pParametres)
	{
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
		return 0;
	}

	/**
	 * The argument is ignored. The base always starts with 0, as with the no-argument constructor.
	 */
	public AbstractRaltaTec(int pIgnored) {
		super(0);
	}
}
