package fr.pcsoft.wdjava.ws.openapi;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

import element.ElementBase;

/** A response of an OpenAPI web service: the runtime's native object at its handle; its headers are an element property. */
public class WDWSOpenAPIReponse extends ElementBase
{
	public WDWSOpenAPIReponse(long handle, int options)
	{
		super(handle);
	}

	public WDWSOpenAPIReponse(int options)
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
			case PROP_ENTETE:
				return 0;
			default:
				WDErreurManager.proprieteNonSupportee(propriete);
				return 0;
		}
	}
}
