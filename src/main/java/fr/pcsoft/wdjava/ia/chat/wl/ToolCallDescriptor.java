/*
 * Describes a WDIAElementConversation's tool-call property: multi-valued, holding WDIAAppelTool
 * elements, with the count read from the owner's PROP_TOOLS value.
 */
package fr.pcsoft.wdjava.ia.chat.wl;

import fr.pcsoft.wdjava.core.EWDPropriete;

import element.ElementBase;

public class ToolCallDescriptor extends ElementBase.PropertyAccessor
{
	private final WDIAElementConversation owner;
	
	public ToolCallDescriptor(WDIAElementConversation app)
	{
		// The qualified super call binds the inner superclass to the owning element.
		app.super();
		owner=app;
	}
	
	@Override
	public boolean isMultiValued()
	{
		return true;
	}

	@Override
	public int getElementCount()
	{
		return owner.getPropertyElementCount(EWDPropriete.PROP_TOOLS);
	}

	@Override
	public Class getClasseType()
	{
		return WDIAAppelTool.class;
	}

	@Override
	public int getTypeElement()
	{
		return 111;
	}
}
