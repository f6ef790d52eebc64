/*
 * Describes a WDIAConversation's elements property: multi-valued, holding WDIAElementConversation
 * elements, counted through the owner's PROP_ELEMENTS value. Its type code 111 is shared with most
 * sibling descriptors.
 */
package fr.pcsoft.wdjava.ia.chat.wl;

import fr.pcsoft.wdjava.core.EWDPropriete;

import element.ElementBase;

public class ElementDescriptor extends ElementBase.PropertyAccessor
{
	private final WDIAConversation owner;

	public ElementDescriptor(WDIAConversation app)
	{
		// The qualified super call makes the owner the enclosing instance of the inner superclass.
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
		return owner.getPropertyElementCount(EWDPropriete.PROP_ELEMENTS);
	}

	@Override
	public Class getClasseType()
	{
		return WDIAElementConversation.class;
	}

	@Override
	public int getTypeElement()
	{
		return 111;
	}
}
