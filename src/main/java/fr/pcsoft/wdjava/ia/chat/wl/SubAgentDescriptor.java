/*
 * Describes a WDIAAgent's sub-agent property as a single-valued set of WDIAAgent elements, so the
 * children use the same class as their owner. The count comes from PROP_SOUSAGENT.
 */
package fr.pcsoft.wdjava.ia.chat.wl;

import fr.pcsoft.wdjava.core.EWDPropriete;

import element.ElementBase;

public class SubAgentDescriptor extends ElementBase.PropertyAccessor
{
	private final WDIAAgent owner;

	public SubAgentDescriptor(WDIAAgent app)
	{
		// The qualified super call binds the inner superclass to the owning agent.
		app.super();
		owner=app;
	}

	@Override
	public boolean isMultiValued()
	{
		return false;
	}

	@Override
	public int getElementCount()
	{
		return owner.getPropertyElementCount(EWDPropriete.PROP_SOUSAGENT);
	}

	@Override
	public Class getClasseType()
	{
		return WDIAAgent.class;
	}

	@Override
	public int getTypeElement()
	{
		return 111;
	}
}
