package fr.pcsoft.wdjava.ia.chat.wl;

import fr.pcsoft.wdjava.core.EWDPropriete;

/** The tools offered to an AI model; they are an element property. */
public class WDIACollectionTools extends WDIAObjet
{
	public WDIACollectionTools(long handle)
	{
		super(handle);
	}

	@Override
	public int getPropertyIndex(EWDPropriete propriete)
	{
		return rang(propriete, EWDPropriete.PROP_TOOLS);
	}

	@Override
	public PropertyAccessor[] getPropertyAccessors()
	{
		return new PropertyAccessor[] {new ToolDescriptor(this)};
	}
}
