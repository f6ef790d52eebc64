/*
 * Describes a WDIACollectionTools's tools property: single-valued, holding WDIATool elements,
 * counted through PROP_TOOLS, which is the same key ToolCallDescriptor queries on a different
 * owner type.
 */
package fr.pcsoft.wdjava.ia.chat.wl;

import fr.pcsoft.wdjava.core.EWDPropriete;

import element.ElementBase;

public class ToolDescriptor extends ElementBase.PropertyAccessor
{
	private final WDIACollectionTools owner;

	public ToolDescriptor(WDIACollectionTools app)
	{
		// The qualified super call binds the inner superclass to the owning collection.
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
		return owner.getPropertyElementCount(EWDPropriete.PROP_TOOLS);
	}

	@Override
	public Class getClasseType()
	{
		return WDIATool.class;
	}

	@Override
	public int getTypeElement()
	{
		return 111;
	}
}
