/*
 * Describes a WDIATranscriptionAudio's segment property: single-valued, holding
 * WDIASegmentTranscription elements, counted from the owner's PROP_SEGMENT value.
 */
package fr.pcsoft.wdjava.ia.speech;

import fr.pcsoft.wdjava.core.EWDPropriete;

import element.ElementBase;

public class SegmentDescriptor extends ElementBase.PropertyAccessor
{
	private final WDIATranscriptionAudio owner;

	public SegmentDescriptor(WDIATranscriptionAudio app)
	{
		// The qualified super call binds the inner superclass to the owning transcription.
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
		return owner.getPropertyElementCount(EWDPropriete.PROP_SEGMENT);
	}

	@Override
	public Class getClasseType()
	{
		return WDIASegmentTranscription.class;
	}

	@Override
	public int getTypeElement()
	{
		return 111;
	}
}
