package fr.pcsoft.wdjava.xls;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import element.ElementBase;

/** A column of an XLS document: the runtime's native object at its handle; its cells are an element property. */
public class WDXLSColonne extends ElementBase
{
	public WDXLSColonne(long handle, int options)
	{
		super(handle);
	}

	public WDXLSColonne(int options)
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
