package ui;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;

import java.util.Collection;
import java.util.Iterator;

import app.util.KeyLengthMap;

import control.EmbeddedControl;

import app.binding2.ChampVisitor;
import app.binding2.ChildrenContainer;
import app.binding2.RangeMarker;

public abstract class ElementContainer implements RangeMarker
{
	/**
	 * Children are keyed by name. releaseAll() sets this to null, and after that only
	 * removeElement, getIterator and releaseAll allow for it.
	 */
	public KeyLengthMap<ChildElement> elements = new KeyLengthMap<>(20);

	/**
	 * boucle sur les enfants et les petits enfants s'il le faut grâce a getFils() et retourne l'objet qui a comme QUID celui du paramètre
	 * 
	 * @param recursive
	 *           true to search in descendants
	 */
	public ChildElement findByQuid(long quid, boolean recursive)
	{
		ChildElement controle = null;
		for (ChildElement controleCourant : elements.values())
		{
			if (controleCourant.getQUID() == quid)
			{
				controle = controleCourant;
				break;
			}

			if (recursive)
			{
				controle = controleCourant.getFils(quid);
				if (controle != null)
				{
					break;
				}
			}
		}

		return controle;
	}

	/**
	 * Recherche par contatenation des morceaux du chemin.
	 * 
	 * @param recursive
	 *           true to search in descendants
	 */
	public ChildElement findByPath(String objName, boolean recursive)
	{
		int pos = objName.indexOf('.');
		// Splits only when the dot is neither first nor last. For "Fen.Btn", pos=3: "Fen" is
		// resolved, then "Btn" is looked up as its direct child. If the head is not a container,
		// the full name is looked up below.
		if (pos > 0 && pos < objName.length() - 1)
		{
			ChildElement element = findByPath(objName.substring(0, pos), recursive);
			if (element instanceof ChildrenContainer)
			{
				return ((ChildrenContainer)element).getFilsDirect(objName.substring(pos + 1));
			}
			else if (element instanceof EmbeddedControl)
			{
				ChildrenContainer fenetreMere = (ChildrenContainer)((ChildControl)element).getFenetreMere();
				return fenetreMere.getFilsDirect(objName.substring(pos + 1));
			}
		}

		ChildElement element;

		// Descendants are searched only when no direct child has exactly this name.
		if ((element = elements.get(objName)) == null && recursive)
		{
			for (ChildElement enfant : elements.values())
			{
				if ((element = enfant.getFils(objName)) != null)
				{
					break;
				}
			}
		}
		return element;
	}

	public abstract ChildElement getParentNode();

	/**
	 * Appelle le code P 35 sur tous les enfants
	 */
	public void notifyClose()
	{
		dispatchPCode(35);
	}

	/**
	 * supprime un controle enfant a la fenêtre ou aux champs enfants
	 */
	public void removeChild(final String nomControleFils)
	{
		// The entry leaves the map before release, whether that release is immediate or deferred.
		final ChildElement controle = elements.remove(nomControleFils);
		if (controle != null)
		{
			final WDContexte contexteCourant = WDAppelContexte.getContexte();
			// Libération différée si le controle est celui du contexte courant
			if (contexteCourant.J0() == controle)
			{
				final WDContexte.NiveauExecution parametreLocal = contexteCourant.m0(contexteCourant.g() - 1);
				if (parametreLocal != null)
				{
					parametreLocal.l(new Runnable() {
									@Override
									public void run()
									{
										controle.release();
									}
					});
					return;
				}
			}
			controle.release();
		}
	}

	/**
	 * Applique à tous les enfant le code P spécifié en paramètre
	 */
	public final void dispatchPCode(int codePAexecuter)
	{
		// Loops over a copy so a child's P-code can add or remove children without disturbing the
		// loop.
		final Object[] tabChamp = elements.values().toArray();

		for (Object element : tabChamp)
		{
			((ChildElement)element).appelPCode(codePAexecuter);
		}
	}

	/**
	 * ajoute un element (controle)
	 */
	public void addChild(String nomControle, ChildElement programmeAexecuter)
	{
		// The parent is set before the child is stored. getParentNode() must be a
		// ChildrenContainer here.
		programmeAexecuter.setPere((ChildrenContainer)getParentNode());

		elements.put(nomControle, programmeAexecuter);
	}

	/**
	 * Stops at the first element the visitor rejects. Children are descended into only when the
	 * visitor accepted them and recursion was asked for.
	 */
	public void traverse(ChampVisitor aVisiteurStructureChamp, final boolean apccodeRecursif)
	{
		for (ChildElement element : elements.values())
		{
			if (aVisiteurStructureChamp.visitElement(element))
			{
				if (apccodeRecursif)
				{
					element.parcourirObjetAPCode(aVisiteurStructureChamp, apccodeRecursif);
				}
			}
			else
			{
				break;
			}
		}
	}

	/**
	 * Retourne si le controle spécifié est contenu dans cet objet.
	 * 
	 * @param descendant
	 *           Le controle a testé
	 * @return si le controle est contenu dans cet objet
	 */
	public boolean containsDescendant(ChildElement descendant)
	{
		for (ChildElement element : elements.values())
		{
			if (element.isOrContains(descendant))
			{
				return true;
			}
		}
		return false;
	}

	public void notifyOpen()
	{
		dispatchPCode(14);
	}

	/**
	 * supprime un controle enfant a la fenêtre ou aux champs enfants
	 */
	public void removeElement(ChildElement element)
	{
		if (elements != null)
		{
			// Removes by the element's current name, so an entry stored under another key stays.
			elements.remove(element.getName());
		}
	}

	public void notifyRefresh()
	{
		dispatchPCode(1118);
	}

	public Iterator getIterator()
	{
		// Returns null once releaseAll() has run.
		return (elements != null) ? elements.values().iterator() : null;
	}

	public Collection<ChildElement> getElements()
	{
		return elements.values();
	}

	public void releaseAll()
	{
		if (elements != null)
		{
			// Every child is released before the map is cleared and dropped.
			for (ChildElement widget : elements.values())
			{
				widget.release();
			}
			elements.clear();
			elements = null;
		}
	}

	/** Removes that child from the container (removeElement under the name the containers call). */
	public void removeChild(ChildElement element)
	{
		removeElement(element);
	}
}
