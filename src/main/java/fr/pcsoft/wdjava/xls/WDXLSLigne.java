package fr.pcsoft.wdjava.xls;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import element.ElementBase;

/** A row of an XLS document: the runtime's native object at its handle; its cells are an element property. */
public class WDXLSLigne extends ElementBase
{
	public WDXLSLigne(long handle, int options)
	{
		super(handle);
	}

	public WDXLSLigne(int options)
	{
		this(0, options);
	}

	@Override
	public int getElementType()
	{
		return 111;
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
				WDErreurManager.proprieteNonSupportee(propriete);
				return 0;
		}
	}
}
