package fr.pcsoft.wdjava.ws.openapi;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import element.ElementBase;

/** A request of an OpenAPI web service: the runtime's native object at its handle; its HTTP headers are an element property. */
public class WDWSOpenAPIRequete extends ElementBase
{
	public WDWSOpenAPIRequete(long handle, int options)
	{
		super(handle);
	}

	public WDWSOpenAPIRequete(int options)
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
			case PROP_ENTETEHTTP:
				return 0;
			default:
				WDErreurManager.proprieteNonSupportee(propriete);
				return 0;
		}
	}
}
