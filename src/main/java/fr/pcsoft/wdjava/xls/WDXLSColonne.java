package fr.pcsoft.wdjava.xls;

import fr.pcsoft.wdjava.core.EWDPropriete;

import element.ElementNatif;

/** A column of an XLS document: the runtime's native object at its handle; its cells are an element property. */
public class WDXLSColonne extends ElementNatif
{
	public WDXLSColonne(long handle, int options)
	{
		super(111, handle);
	}

	public WDXLSColonne(int options)
	{
		this(0, options);
	}

	/** The rank of an element property among the object's ones. */
	@Override
	public int getPropertyIndex(EWDPropriete propriete)
	{
		switch (propriete)
		{
			case PROP_CELLULE:
				return 0;
			default:
				return super.getPropertyIndex(propriete);
		}
	}

	@Override
	public PropertyAccessor[] getPropertyAccessors()
	{
		return new PropertyAccessor[] {new ColumnCellDescriptor(this)};
	}
}
