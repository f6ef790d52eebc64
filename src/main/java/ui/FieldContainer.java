/*
 * Adds field-level behaviour to a child-element container: anchoring, hiding on scroll, saving and
 * restoring values, and bulk field operations. Most bulk operations wrap an anonymous ChampVisitor
 * and hand it either to visitFields, which visits only children whose isChamp is true, or to
 * traverse, which visits every child. hideOnScroll and restoreHiddenOnScroll share the
 * hiddenByScroll flag, so a restore acts only after a hide has hidden something. Open and close
 * notifications reach the children only under conditions on the parent window. anchorOnCreate and
 * anchorWithFlags both end in anchorChildren.
 */
package ui;

import fr.pcsoft.wdjava.ui.utils.WDUIUtilsExt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import app.color.ColorValue;
import app.color.ColorConstants;

import app.ui.ControlEvent;

import app.binding2.BorderedView;
import app.binding2.ChampVisitor;
import app.binding2.ContainerInterface;
import app.binding2.FieldComponent;
import app.binding2.TabOrderComparator;
import app.binding2.ValidatableContainer;

import splitter.SplitterControl;

import ui.scroll.Scrollable;

public abstract class FieldContainer extends ElementContainer
{
	/**
	 * DEFAULT means inherit: getEffectiveAnchorMode then climbs to the parent container.
	 */
	public ColorValue anchorMode = ColorConstants.DEFAULT;

	/**
	 * Set by hideOnScroll when it hides a field; cleared by restoreHiddenOnScroll.
	 */
	public boolean hiddenByScroll = false;

	public void applySourceToScreen(final String nomAT)
	{
		// Visits only direct field children, since recursion is false. Each visitor returns true,
		// so the loop never stops early.
		visitFields(new ChampVisitor() {

			@Override
			public boolean visitChamp(FieldComponent composant)
			{
				((BorderedView)composant).sourceToScreen(nomAT);
				return true;
			}

			@Override
			public boolean visitElement(ChildElement controle)
			{
				return true;
			}
		}, false);
	}

	/**
	 * Retourne la valeur du mode d'ancrage d'un champ<br>
	 * Rq : si le champ a comme valeur ColorConstants.DEFAULT,
	 * il faut utiliser la méthode getEffectiveAnchorMode() pour connaitre le réel mode d'ancrage d'un champ
	 * 
	 * @return le mode d'ancrage
	 */
	public final ColorValue getAnchorMode()
	{
		return anchorMode;
	}

	/**
	 * Retourne la valeur du mode d'ancrage d'un champ<br>
	 * Si le champ possède ColorConstants.DEFAULT comme mode d'ancrage, la méthode le recherche dans le conteneur parent.
	 * 
	 * @return mode d'ancrage
	 */
	public final ColorValue getEffectiveAnchorMode()
	{
		// Recurses through ancestor containers until a mode other than DEFAULT is found. If there
		// is no container above, DEFAULT itself is returned.
		ColorValue nModeAncrage = anchorMode;
		if (nModeAncrage == ColorConstants.DEFAULT)
		{
			// On remonte au conteneur parent
			ValidatableContainer parentContainer = (ValidatableContainer)getParentNode().getParentOfType(ContainerInterface.class);
			if (parentContainer != null)
			{
				nModeAncrage = ((FieldContainer)parentContainer.getConteneurManager()).getEffectiveAnchorMode();
			}
		}
		return nModeAncrage;
	}

	/**
	 * Remet visible les controles qui sont devenus invisibles suite à un scroll
	 */
	public final void restoreHiddenOnScroll()
	{
		// When nothing was hidden, the pass over the children is skipped.
		if (hiddenByScroll)
		{
			for (Iterator<ChildElement> iter = elements.values().iterator(); iter.hasNext();)
			{
				ChildElement controle = iter.next();
				if (controle.isChamp())
				{
					BorderedView champ = (BorderedView)controle;
					// Only fields that are enabled for hiding on scroll, report isVisible and
					// canBecomeVisible are shown again.
					if (champ.isHideOnScrollEnabled() && champ.isVisible() && champ.canBecomeVisible())
					{
						champ.appliquerVisibilite(true, true);
					}
				}
			}
			hiddenByScroll = false;
		}
	}

	public boolean restoreValues()
	{
		// Uses traverse rather than visitFields, so every direct child, field or not, restores its
		// value. The method always returns true.
		traverse(new ChampVisitor() {

			@Override
			public boolean visitChamp(FieldComponent composant)
			{
				return true;
			}

			@Override
			public boolean visitElement(ChildElement controle)
			{
				controle.restaurerValeur();
				return true;
			}
		}, false);
		return true;
	}

	public void saveValues()
	{
		// Like restoreValues, every direct child saves its value, not just fields.
		traverse(new ChampVisitor() {

			@Override
			public boolean visitChamp(FieldComponent composant)
			{
				return true;
			}

			@Override
			public boolean visitElement(ChildElement controle)
			{
				controle.sauverValeur();
				return true;
			}
		}, false);
	}

	@Override
	public final void notifyClose()
	{
		ChildControl pere = getParentNode();
		fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre feneOuvertSiNonModale = (pere.isFenetre()) ? ((fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre)(Object)pere) : ((fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre)pere.getFenetreMere());
		// Children are notified only if no window is found, the window is not open and displayed,
		// or the parent is or sits inside a ControlEvent. Otherwise the close notification is
		// skipped here.
		if (feneOuvertSiNonModale == null || !feneOuvertSiNonModale.estOuverteEtAffichee() || (pere instanceof ControlEvent) || pere.getParentOfType(ControlEvent.class) != null)
		{
			super.notifyClose();
		}
	}

	@Override
	public void addChild(String nomControle, ChildElement programmeAexecuter)
	{
		super.addChild(nomControle, programmeAexecuter);

		// Runs after super.addChild has set the child's parent, so the parent container installs a
		// child that is already attached.
		if (programmeAexecuter instanceof BorderedView)
		{

			BorderedView champ = (BorderedView)programmeAexecuter;
			ContainerInterface parentContainer = (ContainerInterface)getParentNode();
			parentContainer.installerChamp(champ);
		}
	}

	@Override
	public final void notifyOpen()
	{
		ChildControl pere = getParentNode();
		fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre feneOuverte = (pere.isFenetre()) ? ((fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre)(Object)pere) : ((fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre)pere.getFenetreMere());
		// Same test as notifyClose, plus the case where the parent is itself the window.
		if (feneOuverte == null || !feneOuverte.estOuverteEtAffichee() || pere.isFenetre() || (pere instanceof ControlEvent) || pere.getParentOfType(ControlEvent.class) != null)
		{
			super.notifyOpen();
		}
	}

	public final void applyParallax(final int anx, final int any)
	{
		for (Iterator<ChildElement> iter = elements.values().iterator(); iter.hasNext();)
		{
			ChildElement controle = iter.next();
			if (controle.isChamp())
			{
				BorderedView champ = (BorderedView)controle;
				champ.doParallax(anx, any);
			}
		}
	}

	public void anchorOnCreate(final int largeurOrigine, final int hauteurOrigine, int modeAffichageFenetre)
	{
		// Bit 1 of the display mode suppresses anchoring. For example, mode 3 gives ex true and
		// nothing happens, while mode 2 anchors.
		final boolean ex = (modeAffichageFenetre & 1) > 0;
		final ChildControl pere = getParentNode();
		if ((pere.isFenetreCreeExt() || pere instanceof ControlEvent) && !ex)
		{
			// Anchors from origin 0,0 at the original window size, with no flags.
			anchorChildren(0, 0, largeurOrigine, hauteurOrigine, 0);
		}
	}

	/**
	 * Ancre les enfants directs (fenêtre ou conteneur) à la fenêtre
	 * 
	 * @param anxOrig
	 *           position horizontale d'origine
	 * @param anyOrig
	 *           position verticale d'origine
	 * @param largeurFenetre
	 *           largeur de la fenêtre après application du redimensionnement.
	 * @param hauteurFenetre
	 *           hauteur de la fenêtre après application du redimensionnement.
	 */
	public void anchorChildren(final int anxOrig, final int anyOrig, final int largeurFenetre, final int hauteurFenetre, int flags)
	{
		ChildControl controle = getParentNode();
		// If the parent field has anchoring turned off, every child stays where it is.
		if (controle instanceof BorderedView && !((BorderedView)controle).isAncrageActif())
		{
			return;
		}

		// Liste des splitters parcourus pendant l'ancrage des enfants
		ArrayList<BorderedView> listeSplitters = new ArrayList<BorderedView>();

		for (Iterator<ChildElement> iter = elements.values().iterator(); iter.hasNext();)
		{
			ChildElement enfant = iter.next();
			if (enfant.isChamp())
			{
				BorderedView champEnfant = (BorderedView)enfant;
				if (champEnfant.isSplitter())
				{
					listeSplitters.add(champEnfant);
				}
				champEnfant.ancrer(anxOrig, anyOrig, largeurFenetre, hauteurFenetre, flags);
			}

		}

		// Splitters get onChildrenAnchored only after all their siblings have been anchored.
		if (!listeSplitters.isEmpty())
		{
			for (Object element : listeSplitters)
			{
				SplitterControl splitter = (SplitterControl)element;
				splitter.onChildrenAnchored();
			}
		}

	}

	/**
	 * Définit la valeur du mode d'ancrage d'un champ.
	 */
	public final void setAnchorMode(final ColorValue nModeAncrage)
	{
		anchorMode = nModeAncrage;
	}

	public void sortChildren(ArrayList<ChildElement> aListeSource)
	{
		// Sorts a copy of the children with TabOrderComparator(0); the container's own map is not
		// reordered.
		ArrayList<ChildElement> champOrder = new ArrayList<ChildElement>(elements.values());
		Collections.sort(champOrder, new TabOrderComparator(0));
		WDUIUtilsExt.E(aListeSource, champOrder);
	}

	/**
	 * Appelle BorderedView::appliquerVisibilite sur les controles qui doivent disparaitre lors du scroll
	 */
	public final void hideOnScroll(final Scrollable scroll)
	{
		// Fields are hidden only while the scroll reports touching. Each field hidden sets
		// hiddenByScroll.
		if (scroll.isTouching())
		{
			for (Iterator<ChildElement> iter = elements.values().iterator(); iter.hasNext();)
			{
				ChildElement controle = iter.next();
				if (controle.isChamp())
				{
					BorderedView champ = (BorderedView)controle;
					if (champ.isHideOnScrollEnabled() && champ.isVisible())
					{
						champ.appliquerVisibilite(false, true);
						hiddenByScroll = true;
					}
				}
			}
		}
	}

	/**
	 * Resets each direct field child, passing bTraiterAttribut through.
	 */
	public void resetFields(final boolean bTraiterAttribut)
	{
		visitFields(new ChampVisitor() {
			@Override
			public boolean visitChamp(FieldComponent composant)
			{
				((BorderedView)composant).raz(bTraiterAttribut);
				return true;
			}

			@Override
			public boolean visitElement(ChildElement controle)
			{
				return true;
			}
		}, false);
	}

	/**
	 * Passes memPlan to majPlan on each direct field child.
	 */
	public void updateLayer(final int memPlan)
	{
		visitFields(new ChampVisitor() {
			@Override
			public boolean visitChamp(FieldComponent composant)
			{
				((BorderedView)composant).majPlan(memPlan);
				return true;
			}

			@Override
			public boolean visitElement(ChildElement controle)
			{
				return true;
			}
		}, false);
	}

	public void anchorWithFlags(int anx, int any, int modeAffichageFenetre)
	{
		boolean ex = (modeAffichageFenetre & 1) > 0;
		final ChildControl pere = getParentNode();
		if ((pere.isFenetreCreeExt() || pere instanceof ControlEvent) && !ex)
		{
			int defaultFlag = 0;
			if (pere instanceof ContainerInterface)
			{
				defaultFlag = ((ContainerInterface)pere).getChildrenAnchorFlags();
			}
			// Bit 2 of the mode ORs in the low four flag bits; for example, container flags 0x10
			// with mode 2 give 0x1F. Width and height are passed as 0.
			if ((modeAffichageFenetre & 2) > 0)
			{
				// force the needed flags for that mode
				defaultFlag |= 0xf;
			}
			anchorChildren(anx, any, 0, 0, defaultFlag);
		}
	}

	/**
	 * Mirror of applySourceToScreen, calling screenToSource on each direct field child.
	 */
	public void applyScreenToSource(final String nomAT)
	{
		visitFields(new ChampVisitor() {
			@Override
			public boolean visitChamp(FieldComponent composant)
			{
				((BorderedView)composant).screenToSource(nomAT);
				return true;
			}

			@Override
			public boolean visitElement(ChildElement controle)
			{
				return true;
			}
		}, false);
	}

	/**
	 * Parcourt tous les champs et applique la visite
	 * 
	 * @param visiteurChamp
	 *           le visiteur à appliquer aux champs
	 */
	public void visitFields(ChampVisitor visiteurChamp, final boolean apcCodeRecurisf)
	{
		// Non-field children are skipped. A false return from visitChamp ends the loop. Recursion
		// into a field's own children happens only when it is requested and the visit returned
		// true.
		for (Iterator<ChildElement> iter = elements.values().iterator(); iter.hasNext();)
		{
			ChildElement enfant = iter.next();
			if (enfant.isChamp())
			{
				if (visiteurChamp.visitChamp((FieldComponent)enfant))
				{
					if (apcCodeRecurisf)
					{
						enfant.parcourirChamp(visiteurChamp, apcCodeRecurisf);
					}
				}
				else
				{
					break;
				}
			}
		}
	}

	@Override
	public abstract ChildControl getParentNode();
}
