package app.binding2;

import java.util.ArrayList;
import java.util.Iterator;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import ui.ChildElement;

/**
 * A control built from its own Android views (a super-control, a flexible box, a segmented
 * button, a chat): a bordered control given its context and options when it is created.
 */
public abstract class ComponentBase extends BorderedView implements ValidatableContainer
{
	protected int largeurInitiale, hauteurInitiale;

	/** The context is given once the window shows (null here); no option is read. */
	protected ComponentBase(Object contexte, int options)
	{
	}

	@Override
	public void setTailleInitiale(int largeur, int hauteur)
	{
		largeurInitiale = largeur;
		hauteurInitiale = hauteur;
		super.setTailleInitiale(largeur, hauteur);
	}

	/** After its description (finInit) and once its window shows (postInit): nothing more here. */
	public void finInit()
	{
	}

	public void postInit()
	{
	}

	public int _getLargeur()
	{
		return getLargeur();
	}

	public int _getHauteur()
	{
		return getHauteur();
	}

	/** The size its content uses: its own size unless a container sets another. */
	public int _getLargeurUtile()
	{
		return _getLargeur();
	}

	public int _getHauteurUtile()
	{
		return _getHauteur();
	}

	public WDEntier4 getLargeurUtile()
	{
		return new WDEntier4(_getLargeurUtile());
	}

	public WDEntier4 getHauteurUtile()
	{
		return new WDEntier4(_getHauteurUtile());
	}

	public void setTailleUtile(int largeur, int hauteur)
	{
	}

	public void setLargeurUtile(int largeur)
	{
	}

	public void setHauteurUtile(int hauteur)
	{
	}

	/** Whether the window is switching its layout: it switches none while it runs here. */
	public boolean isChangementAgencementEnCours()
	{
		return false;
	}

	/** Changes come on the UI thread (Robolectric's main thread). */
	public void checkUIAccess()
	{
	}

	/** A member of it by name (recursively when asked). */
	public WDObjet getElement(String nom, boolean recursif)
	{
		return getElement(nom);
	}

	/** A container of controls (a super-control) holds them in its manager; a plain one holds none. */
	@Override
	public <T extends RangeMarker> T getConteneurManager()
	{
		return null;
	}

	@Override
	public boolean isNamespace()
	{
		return false;
	}

	@Override
	public void parcourirObjetAPCode(ChampVisitor visiteur, boolean recursif)
	{
	}

	@Override
	public void ajouter(String chemin, ChildElement composant)
	{
	}

	public Iterator getLstFils()
	{
		return null;
	}

	public boolean isConteneur()
	{
		return false;
	}

	public boolean isSuperChamp()
	{
		return false;
	}

	public boolean estNavigable(boolean navigable)
	{
		return navigable;
	}

	public boolean contains(ChildElement element)
	{
		return false;
	}

	@Override
	public boolean isOrContains(ChildElement element)
	{
		return this == element || contains(element);
	}

	public void appliquerAncrage(int gauche, int haut, int droite, int bas, int options)
	{
	}

	/** Its controls in the window's tab order: none of its own. */
	public void majOrdreNavigation(ArrayList<ChildElement> liste)
	{
	}

	/** A control cloned inside it: nothing holds clones here. */
	public void onCloneChamp(FieldComponent source, FieldComponent clone)
	{
	}

	public void removeObjAPCode(ChildElement element)
	{
	}

	/** Puts the control's texts on its views. */
	public component.ComponentFactory factory = component.ComponentFactory.DEFAULT;

	// ---- a container that follows the size of its content ----

	/** The options of the container (bit 7: follows its children's height, bit 8: their width). */
	protected int optionFlags;
	/** The size of the container without its children's, in the display unit. */
	protected int contentBaseWidth, contentBaseHeight;

	public boolean canHandleHeightAnchoredToContentChildren()
	{
		return false;
	}

	public boolean canHandleWidthAnchoredToContentChildren()
	{
		return false;
	}

	/** The size its content needs. */
	public int measureContentWidth()
	{
		return _getLargeur();
	}

	public int measureContentHeight()
	{
		return _getHauteur();
	}

	/** The part of a child's change of size (or of the children's extent) the container takes. */
	public int adjustChildWidthChange(Control enfant, int largeur)
	{
		return largeur;
	}

	public int adjustChildHeightChange(Control enfant, int hauteur)
	{
		return hauteur;
	}
}
