package fr.pcsoft.wdjava.ws.openapi;

import fr.pcsoft.wdjava.core.EWDPropriete;

import element.ElementNatif;

/** A response of an OpenAPI web service: the runtime's native object at its handle; its headers are an element property. */
public class WDWSOpenAPIReponse extends ElementNatif
{
	public WDWSOpenAPIReponse(long handle, int options)
	{
		super(111, handle);
	}

	public WDWSOpenAPIReponse(int options)
	{
		this(0, options);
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
				return super.getPropertyIndex(propriete);
		}
	}

	@Override
	public PropertyAccessor[] getPropertyAccessors()
	{
		return new PropertyAccessor[] {new ResponseHeaderDescriptor(this)};
	}
}
