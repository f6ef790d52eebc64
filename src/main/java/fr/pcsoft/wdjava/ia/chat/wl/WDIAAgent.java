package fr.pcsoft.wdjava.ia.chat.wl;

import fr.pcsoft.wdjava.core.EWDPropriete;

/** An AI agent; its sub-agents are an element property. */
public class WDIAAgent extends WDIAObjet
{
	public WDIAAgent(long handle)
	{
		super(handle);
	}

	@Override
	public int getPropertyIndex(EWDPropriete propriete)
	{
		return rang(propriete, EWDPropriete.PROP_SOUSAGENT);
	}

	@Override
	public PropertyAccessor[] getPropertyAccessors()
	{
		return new PropertyAccessor[] {new SubAgentDescriptor(this)};
	}
}
