package fr.pcsoft.wdjava.xls;

import fr.pcsoft.wdjava.core.EWDPropriete;

import element.ElementNatif;

/** A row of an XLS document: the runtime's native object at its handle; its cells are an element property. */
public class WDXLSLigne extends ElementNatif
{
	public WDXLSLigne(long handle, int options)
	{
		super(111, handle);
	}

	public WDXLSLigne(int options)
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
		return new PropertyAccessor[] {new RowCellDescriptor(this)};
	}
}
