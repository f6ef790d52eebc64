package fr.pcsoft.wdjava.ia.chat.wl;

import fr.pcsoft.wdjava.core.EWDPropriete;

/** A conversation with an AI model; its elements are an element property. */
public class WDIAConversation extends WDIAObjet
{
	public WDIAConversation(long handle)
	{
		super(handle);
	}

	@Override
	public int getPropertyIndex(EWDPropriete propriete)
	{
		return rang(propriete, EWDPropriete.PROP_ELEMENTS);
	}

	@Override
	public PropertyAccessor[] getPropertyAccessors()
	{
		return new PropertyAccessor[] {new ElementDescriptor(this)};
	}
}
