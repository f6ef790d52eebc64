/*
 * Describes a WDIAElementConversation's documents property to the ElementBase property framework:
 * single-valued, holding WDIADocument elements, with the count taken from the owner's
 * PROP_DOCUMENTS value.
 */
package fr.pcsoft.wdjava.ia.chat.wl;

import fr.pcsoft.wdjava.core.EWDPropriete;

import element.ElementBase;

public class DocumentDescriptor extends ElementBase.PropertyAccessor
{
	private final WDIAElementConversation owner;
	
	public DocumentDescriptor(WDIAElementConversation app)
	{
		// The qualified super call makes the owner the enclosing instance of the inner
		// PropertyAccessor superclass.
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
		return owner.getPropertyElementCount(EWDPropriete.PROP_DOCUMENTS);
	}

	@Override
	public Class getClasseType()
	{
		return WDIADocument.class;
	}

	@Override
	public int getTypeElement()
	{
		return 111;
	}
}
