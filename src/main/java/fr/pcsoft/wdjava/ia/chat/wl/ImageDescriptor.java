/*
 * Describes a WDIAElementConversation's images property: single-valued, with WDImageDinoJNI
 * elements counted through PROP_IMAGES. It is the only descriptor here whose type code is 2024
 * instead of 111.
 */
package fr.pcsoft.wdjava.ia.chat.wl;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ui.dessin.WDImageDinoJNI;

import element.ElementBase;

public class ImageDescriptor extends ElementBase.PropertyAccessor
{
	private final WDIAElementConversation owner;
	
	public ImageDescriptor(WDIAElementConversation app)
	{
		// The qualified super call binds the inner superclass to the owning element.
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
		return owner.getPropertyElementCount(EWDPropriete.PROP_IMAGES);
	}

	@Override
	public Class getClasseType()
	{
		return WDImageDinoJNI.class;
	}

	@Override
	public int getTypeElement()
	{
		return 2024;
	}
}
