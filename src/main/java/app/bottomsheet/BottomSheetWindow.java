package app.bottomsheet;

import app.ui.ControlEvent;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDBottomSheet;

import app.binding2.BorderedView;

/**
 * Volet contenant une fenêtre
 */
public abstract class BottomSheetWindow<T extends BorderedView> extends WDBottomSheet {
	/**
	 * Fenêtre parente à laquelle est rattaché le Volet/Panneau latéral
	 * */
	public T parentWindow;
	public String internalName;

	/**
	 * @param parent Fenêtre parente à laquelle sera rattachée le Bottom-Sheet
	 * @param name Nom de la fenêtre contenue dans le volet
	 * */
	public BottomSheetWindow(T parent, String name) {
		parentWindow=parent;
		internalName=name;
		// The fields are assigned before this call because initialiserObjet() reads parentWindow.
		// Moving the assignments after it would make that read see null.
		initialiserObjet();
	}
	/**
	 * Renvoi la fenêtre parente
	 * @return fenêtre parente
	 * */
	public final T getParentWindow() {
		return parentWindow;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		
		// The parent must be non-null here, otherwise getFenetreMere() throws during construction.
		super.setFenetre(parentWindow.getFenetreMere());
		
		setParamBottomSheet(true,true,true);
		setHauteurAffichage(0, 3, 0, 3, 0, 2);
				
		super.terminerInitialisation();
	}
	
	@Override
	public void onBottomSheetHidden() {
		super.onBottomSheetHidden();
		
		// The internal window is emptied every time the sheet is hidden, not only when it is
		// released.
		setFenetreInterne("");
	}

	@Override
	public void onRelease(ControlEvent _event) {
		super.onRelease(_event);

		if(_event==wf) { // Correspond à une fermeture de la fenêtre interne
			onValueReturned(wf.getProp(EWDPropriete.PROP_VALEURRENVOYEE));
		}
	}
		
	/**
	 * Appel du callback valueReturned de la fenêtre lorsque la fenêtre interne est fermée
	 * */
	public abstract void onValueReturned(WDObjet returnedValue);
	
	@Override
	public void release() {
		super.release();
		
		// After release() the object is unusable: initialiserObjet() and setSheetState() both read
		// these fields.
		parentWindow=null;
		internalName=null;
	}
	
	@Override
	public void setSheetState(int _nNouvelEtat) throws IllegalArgumentException {
		// State 0 never loads the internal window. Any other state loads it only while wf is still
		// null.
		if(_nNouvelEtat!=0 && wf==null) // La fenêtre interne n'est chargée qu'au premier affichage du volet
			setProp(EWDPropriete.PROP_FENETREINTERNE,internalName);
		
		super.setSheetState(_nNouvelEtat);	
	}
}
