/*
 * Serves as a base for Bluetooth target collections that can only be traversed. Reading, writing,
 * inserting, deleting, searching, swapping and function calls all report #FONCTION_NON_DISPO with
 * the type name. Where a value is expected, the report is followed by a null or 0 result.
 * Traversal goes through P0, which wraps this object in a Traversal that checks the loop
 * variable's type against the element type.
 */
package app.bluetooth;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDConditionParcours;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

import app.config.Tag;
import app.config.ValueConverter;
import app.message.MessageBundles;
import app.wd.collection.RaltaTecBase;
import app.wd.traversal.Traversal;

/**
 * Read-only collection base. Every access, mutation and call below reports #FONCTION_NON_DISPO
 * with this type's name, so iteration through P0 is the only supported use.
 */
public abstract class AbstractRaltaTec<T extends BluetoothTarget> extends RaltaTecBase {

	public AbstractRaltaTec() {
		super(0);
	}

	@Override
	public WDObjet F(WDObjet pIndex, int pIndex2) {
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
		// Null is what a caller gets if execution continues after the error report.
		return null;
	}
	
	@Override
	public void H1(WDObjet pValeur, WDObjet pIndex, int pIndex2) {
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
	}

	@Override
	public void L() {
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
	}
	
	@Override
	public void M1() {
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
	}
	
	@Override
	public boolean O0() {
		return true;
	}
	
	
	@Override
	public IWDParcours P0(WDObjet pOccurrenceMin,WDObjet pOccurrenceMax, WDObjet pSource, WDObjet pIndirection, IWDConditionParcours pRemplissage, boolean pSensDecroissant, boolean pRemplissageCirculaire) 
	{
		// The anonymous Traversal takes this collection as the traversed object and passes the
		// bounds, source, indirection, fill condition, direction and circular flag through
		// unchanged. Only checkVariableType is overridden.
		return new Traversal(AbstractRaltaTec.this,pOccurrenceMin,pOccurrenceMax,pSource,pIndirection,pRemplissage,pSensDecroissant,pRemplissageCirculaire) {
			@Override
			public void checkVariableType()
			{
				// Compares the loop variable's type code with getTypeElement() using !=. On a
				// mismatch, the error names the variable's type and the expected element type, the
				// latter turned into a name by ValueConverter.
				if (variable.getTypeVar()!=AbstractRaltaTec.this.getTypeElement())
					WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#VARIABLE_PARCOURS_INVALIDE",variable.getNomType(),ValueConverter.getTypeName(AbstractRaltaTec.this.getTypeElement())));
			}
		};
	}
	
	@Override
	public int R0(int pCodeFonction, WDObjet[] pParametres) {
		// After the error report, R0, l and t1 all return 0.
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
		return 0;
	}
	
	@Override
	public void n(int pIndiceA, int pIndiceB) {
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
	}
	
	@Override
	public int l(WDObjet pValeurRecherchee) {
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
		return 0;
	}
	
	@Override
	public void c(int pPosition,int pNbElement) {
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
	}

	@Override
	public void p0(int pIndice, Tag pTag) {
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
	}
	
	@Override
	public void supprimerTout() {
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
	}
	
	@Override
	public int t1(Tag pTag,int indice, int pCodeFonction, WDObjet[] pParametres)
	{
		WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("#FONCTION_NON_DISPO", getNomType()));
		return 0;
	}

	/**
	 * The int argument is discarded, so this constructor ends in the same super(0) call as the
	 * no-argument one.
	 */
	public AbstractRaltaTec(int pIgnored) {
		super(0);
	}
}
