package fr.pcsoft.wdjava.xls;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import element.ElementBase;

/** A cell of an XLS document: the runtime's native object at its handle. */
public class WDXLSCellule extends ElementBase
{
	public WDXLSCellule(long handle, int options)
	{
		super(handle);
	}

	public WDXLSCellule(int options)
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
		WDErreurManager.proprieteNonSupportee(propriete);
		return 0;
	}
}
