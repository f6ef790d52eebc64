package fr.pcsoft.wdjava.pdf;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import element.ElementBase;

/** A field of a PDF form: the runtime's native object at its handle; its options are an element property. */
public class WDPDFChamp extends ElementBase
{
	public WDPDFChamp(long handle, int options)
	{
		super(handle);
	}

	public WDPDFChamp(int options)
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
			case PROP_OPTION:
				return 0;
			default:
				WDErreurManager.proprieteNonSupportee(propriete);
				return 0;
		}
	}
}
