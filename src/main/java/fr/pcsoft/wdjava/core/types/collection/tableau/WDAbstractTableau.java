package fr.pcsoft.wdjava.core.types.collection.tableau;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

/**
 * What the simple and the associative arrays share as a raltatec.ArrayCollection (elements
 * numbered from 0): the WL type, allocator and options of their elements.
 */
public abstract class WDAbstractTableau extends WDObjet implements IWDCollection, raltatec.ArrayCollection
{
	protected final int typeElement;
	protected final IWDAllocateur allocateur;
	protected final int options;

	protected WDAbstractTableau(int options, int typeElement, IWDAllocateur allocateur)
	{
		this.options = options;
		this.typeElement = typeElement;
		this.allocateur = allocateur;
	}


	public int getElementTypeCode()
	{
		return typeElement;
	}

	/** The WL name of the elements' class or structure, "" for simple elements. */
	public String getElementName()
	{
		return allocateur == null ? "" : fr.pcsoft.wdjava.core.poo.GeneratedClasses.r(allocateur.getClasseWD());
	}

	public boolean isEmpty()
	{
		return getNbElementTotal() == 0;
	}

	public long getCount()
	{
		return getNbElementTotal();
	}

	public int getLength()
	{
		return (int) getNbElementTotal();
	}

	public int getDimensions()
	{
		return 1;
	}

	public boolean isTableau()
	{
		return true;
	}

	public boolean isSorted()
	{
		return false;
	}

	public boolean isReadOnly()
	{
		return false;
	}

	public boolean isAllocated()
	{
		return true;
	}

	public int getFlags()
	{
		return options;
	}

	public int getElementTypeAt(int indice)
	{
		return typeElement;
	}

	public long getLongAt(int indice)
	{
		return getElementByIndice(indice).getLong();
	}

	public WDObjet getElementByKey(long indice)
	{
		return getElementByIndice(indice);
	}

	public IWDAllocateur getAllocator()
	{
		return allocateur;
	}
}
