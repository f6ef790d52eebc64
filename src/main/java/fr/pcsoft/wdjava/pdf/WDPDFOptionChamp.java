package fr.pcsoft.wdjava.pdf;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import element.ElementBase;

/** An option of a PDF form's field: the runtime's native object at its handle. */
public class WDPDFOptionChamp extends ElementBase
{
	public WDPDFOptionChamp(long handle, int options)
	{
		super(handle);
	}

	public WDPDFOptionChamp(int options)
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
