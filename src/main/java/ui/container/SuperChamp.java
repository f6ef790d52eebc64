/*
 * Base for a field that groups child fields and acts as their container and namespace. A subclass
 * must create conteneurManager in initConteneurManager, which the constructor calls. Lifecycle,
 * lookup, value and layout calls are forwarded to that manager, each before or after the matching
 * superclass step. The group's value lives in value, with initialValue as its starting text, and
 * reads and writes of it fire p-code events 1113 and 1112. The useful width and height are kept in
 * pixels and converted to the display unit when read or set.
 */
package ui.container;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.superchamp.WDSuperChamp;

import java.util.ArrayList;
import java.util.Iterator;

import ui.FieldContainer;
import ui.ChildElement;
import ui.ElementContainer;

import app.binding2.ChampVisitor;
import app.binding2.ComponentBase;
import app.binding2.BorderedView;
import app.binding2.ContainerInterface;
import app.binding2.FieldComponent;
import app.binding2.RangeMarker;

import app.scheduling.ChartConstants;

import app.message.MessageBundles;

public abstract class SuperChamp extends ComponentBase implements ContainerInterface
{
	public WDObjet initialValue = new WDChaine("");
	public WDObjet value = new WDChaine();

	/**
	 * Created by the subclass in initConteneurManager and set to null by release, so methods that
	 * delegate to it must not run after release.
	 */
	public FieldContainer conteneurManager = null;
	/**
	 * The useful size in pixels, as last set by setTailleUtile; savedWidth and savedHeight hold a
	 * snapshot of it taken on the first call or while a layout change is in progress.
	 */
	public int utileWidth = 0;
	public int savedWidth = 0;
	public int utileHeight = 0;
	public int savedHeight = 0;

	public SuperChamp()
	{
		super(null, 0);

		// Runs inside the constructor, so the subclass override executes before the subclass's own
		// field initialisers and constructor body.
		initConteneurManager();
	}

	@Override
	public void ajouter(String quid, ChildElement query)
	{
		this.conteneurManager.addChild(quid, query);
		// Only field children are linked back to this group, and the link requires the runtime
		// object to be a WDSuperChamp. numTab then keeps the lowest non-negative navigation order:
		// with numTab 5, a child at 3 sets it to 3, while a child at -1 leaves it unchanged unless
		// numTab is still -1.
		if (query.isChamp())
		{
			((BorderedView) query).setSuperChamp((WDSuperChamp) this);
			// keep the lowest navigation order among the children
			if ((_getNumTab() == -1) || ((((BorderedView) query).getOrdreNavigation() < this.numTab) && (((BorderedView) query).getOrdreNavigation() > -1)))
				this.numTab = ((BorderedView) query).getOrdreNavigation();
		}
	}

	@Override
	public void appliquerAncrage(int left, int top, int right, int bottom, int flags)
	{
		this.conteneurManager.anchorChildren(left, top, right, bottom, flags);
	}

	@Override
	public boolean canHandleUpdateUI()
	{
		return true;
	}

	@Override
	public boolean contains(ChildElement element)
	{
		return this.conteneurManager.containsDescendant(element);
	}

	public void declarerGlobale() {}

	@Override
	public boolean estNavigable(boolean navigable)
	{
		return false;
	}

	public final void executerDeclarationGlobales()
	{
		// The context call with 1115 is always paired with t0 in the finally block, even when
		// declarerGlobale throws.
		WDAppelContexte.getContexte().D(1115, this);
		try
		{
			declarerGlobale();
		}
		finally
		{
			WDAppelContexte.getContexte().t0();
		}
	}

	@Override
	public void finInit()
	{
		// Children are notified before the superclass runs its own end-of-init step.
		this.conteneurManager.notifyClose();
		super.finInit();
	}

	@Override
	public RangeMarker getConteneurManager()
	{
		return this.conteneurManager;
	}

	@Override
	public WDObjet getElement(String name, boolean recursive)
	{
		// Descendants are searched first; the recursive flag only reaches the superclass fallback,
		// which runs when no child matches.
		ChildElement child = getFils(name);
		if (child != null) {
			return (WDObjet) child;
		}
		return super.getElement(name, recursive);
	}

	@Override
	public ChildElement getFils(String name)
	{
		// Passing true here searches by path through nested levels; getFilsDirect makes the same
		// lookup with false.
		return this.conteneurManager.findByPath(name, true);
	}

	@Override
	public ChildElement getFilsDirect(String name)
	{
		return this.conteneurManager.findByPath(name, false);
	}

	@Override
	public Iterator getLstFils()
	{
		return this.conteneurManager.getIterator();
	}

	@Override
	public String getNomType()
	{
		return MessageBundles.getTypeMessage("#SUPER_CHAMP");
	}

	@Override
	public WDObjet getPropInternal(EWDPropriete propriete)
	{
		switch (propriete)
		{
		case PROP_VALEURINITIALE:
			// Returns the stored initialValue object itself, not a copy.
			return this.initialValue;
		}
		return super.getPropInternal(propriete);
	}

	@Override
	public WDObjet getValeur()
	{
		// Event 1113 runs before the read unless the call context's k0 check holds for this object
		// with 1113 or 1112; the returned object is whatever value holds after that event.
		if ((!WDAppelContexte.getContexte().k0(1113, this)) && (!WDAppelContexte.getContexte().k0(1112, this)))
			appelPCode(1113);
		return this.value;
	}

	@Override
	public void init()
	{
		// Global declarations run before the manager is opened and before the superclass init; a
		// subclass can return false from isAppelPCodeDeclarationGlobaleApresFenetre to skip them
		// here.
		if (isAppelPCodeDeclarationGlobaleApresFenetre())
			executerDeclarationGlobales();
		this.conteneurManager.notifyOpen();
		super.init();
	}

	public abstract void initConteneurManager();

	public boolean isAppelPCodeDeclarationGlobaleApresFenetre()
	{
		return true;
	}

	@Override
	public boolean isConteneur()
	{
		return true;
	}

	@Override
	public boolean isNamespace()
	{
		return true;
	}

	@Override
	public boolean isSuperChamp()
	{
		return true;
	}

	@Override
	public void majOrdreNavigation(ArrayList<ChildElement> list)
	{
		this.conteneurManager.sortChildren(list);
	}

	@Override
	public void majPlan(int plan)
	{
		// The superclass updates this field's plan first, then the children follow.
		super.majPlan(plan);
		this.conteneurManager.updateLayer(plan);
	}

	@Override
	public void onCloneChamp(FieldComponent source, FieldComponent clone)
	{
		// The clone is added as a child under its own name through ajouter, so it also goes
		// through the numTab update.
		ajouter(clone.getName(), (BorderedView) clone);
	}

	@Override
	public void parcourirChamp(ChampVisitor visitor, boolean recursive)
	{
		this.conteneurManager.visitFields(visitor, recursive);
	}

	@Override
	public void parcourirObjetAPCode(ChampVisitor visitor, boolean recursive)
	{
		this.conteneurManager.traverse(visitor, recursive);
	}

	@Override
	public void postInit()
	{
		this.conteneurManager.notifyRefresh();
		super.postInit();
	}

	@Override
	public void raz(boolean resetValues)
	{
		super.raz(resetValues);
		this.conteneurManager.resetFields(resetValues);
	}

	@Override
	public void release()
	{
		// A second call skips the manager step because of the null check; after release, value and
		// initialValue are null as well.
		super.release();
		this.value = null;
		this.initialValue = null;
		ElementContainer manager = this.conteneurManager;
		if (manager != null)
		{
			manager.releaseAll();
			this.conteneurManager = null;
		}
	}

	@Override
	public void removeObjAPCode(ChildElement element)
	{
		this.conteneurManager.removeElement(element);
	}

	@Override
	public boolean restaurerValeur()
	{
		// Event 1112 fires only when the superclass restored a value, but the children are
		// restored in every case and do not affect the result.
		boolean restored = super.restaurerValeur();
		if (restored)
			appelPCode(1112);
		this.conteneurManager.restoreValues();
		return restored;
	}

	@Override
	public void sauverValeur()
	{
		super.sauverValeur();
		this.conteneurManager.saveValues();
	}

	@Override
	public void screenToSource(String source)
	{
		super.screenToSource(source);
		this.conteneurManager.applyScreenToSource(source);
	}

	@Override
	public void setHauteurUtile(int height)
	{
		// Keeps the current useful width, converted from pixels back to the display unit, so that
		// setTailleUtile can convert both sizes to pixels again.
		setTailleUtile(ChartConstants.fromPixels(_getLargeurUtile(), ChartConstants.PIXEL, getDisplayUnit()), height);
	}

	@Override
	public void setLargeurUtile(int width)
	{
		setTailleUtile(width, ChartConstants.fromPixels(_getHauteurUtile(), ChartConstants.PIXEL, getDisplayUnit()));
	}

	@Override
	public void setPersistant(boolean persistant)
	{
		// Sets the field directly, without calling the superclass setter.
		this.persistant = persistant;
	}

	@Override
	public boolean setPositionChamp(int x, int y, int flags)
	{
		return super.setPositionChamp(x, y, flags);
	}

	@Override
	public void setPropInternal(EWDPropriete propriete, WDObjet objet)
	{
		switch (propriete)
		{
		case PROP_VALEURINITIALE:
			setValeurInitiale(objet.getString());
			break;
		default:
			super.setPropInternal(propriete, objet);
		}
	}

	@Override
	public boolean setTailleChamp(int width, int height, int flags)
	{
		// flag 2: size differences are measured from the initial size
		int previousWidth = (flags & 0x2) > 0 ? this.largeurInitiale : _getLargeur();
		int previousHeight = (flags & 0x2) > 0 ? this.hauteurInitiale : _getHauteur();
		// Children are anchored by the size difference before the superclass applies the new size,
		// because the previous size is read from this field. Example: with flag 2, largeurInitiale
		// 300 and width 360, children are anchored by a difference of 60 whatever the current
		// width is.
		this.conteneurManager.anchorWithFlags(width - previousWidth, height - previousHeight, flags);
		return super.setTailleChamp(width, height, flags);
	}

	@Override
	public void setTailleUtile(int width, int height)
	{
		int displayUnit = getDisplayUnit();
		// Width and height use different conversion calls; only the height goes through
		// ChartConstants.displayMetrics.
		this.utileWidth = ChartConstants.toPixels(width, displayUnit);
		this.utileHeight = ChartConstants.toPixelsWithMetrics(height, displayUnit, ChartConstants.displayMetrics);
		// The snapshot is taken while both saved sizes are still zero or a layout change is in
		// progress, and a later plain resize leaves it alone. If the first useful size is 0 by 0,
		// the next call takes the snapshot again.
		if (((this.savedWidth == 0) && (this.savedHeight == 0)) || (isChangementAgencementEnCours()))
		{
			this.savedWidth = this.utileWidth;
			this.savedHeight = this.utileHeight;
		}
	}

	@Override
	public void setValeur(WDObjet objet)
	{
		checkUIAccess();
		// Stores the object returned by getClone, not the argument, then fires event 1112 under
		// the same k0 guard as getValeur.
		this.value = objet.getClone();
		if ((!WDAppelContexte.getContexte().k0(1113, this)) && (!WDAppelContexte.getContexte().k0(1112, this)))
			appelPCode(1112);
	}

	public void setValeurInitiale(String initialValue)
	{
		this.initialValue.setValeur(initialValue);
		this.value.setValeur(initialValue);

		// Both objects are updated in place; event 1112 fires only for a non-empty string.
		if (!initialValue.equals(""))
			appelPCode(1112);
	}

	@Override
	public void sourceToScreen(String source)
	{
		super.sourceToScreen(source);
		this.conteneurManager.applySourceToScreen(source);
	}

	@Override
	public WDEntier4 getLargeurUtile()
	{
		// Converts the stored pixel width to the display unit on every read.
		return new WDEntier4(ChartConstants.fromPixels(_getLargeurUtile(), ChartConstants.PIXEL, getDisplayUnit()));
	}

	@Override
	public WDEntier4 getHauteurUtile()
	{
		return new WDEntier4(ChartConstants.fromPixels(_getHauteurUtile(), ChartConstants.PIXEL, getDisplayUnit()));
	}

	@Override
	public ChildElement getFils(long id)
	{
		// Looks a child up by numeric id, with the same true flag that getFils(String) uses for
		// paths.
		return this.conteneurManager.findByQuid(id, true);
	}
}
