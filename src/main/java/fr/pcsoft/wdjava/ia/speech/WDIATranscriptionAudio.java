package fr.pcsoft.wdjava.ia.speech;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ia.chat.wl.WDIAObjet;

/** An audio transcription by an AI model; its segments are an element property. */
public class WDIATranscriptionAudio extends WDIAObjet
{
	public WDIATranscriptionAudio(long handle)
	{
		super(handle);
	}

	@Override
	public int getPropertyIndex(EWDPropriete propriete)
	{
		return rang(propriete, EWDPropriete.PROP_SEGMENT);
	}
}
