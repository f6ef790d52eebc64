/*
 * Wraps one native transcription segment by its handle; it names no element properties, so rang
 * reports any asked for as unsupported and answers 0.
 */
package fr.pcsoft.wdjava.ia.speech;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ia.chat.wl.WDIAObjet;

/** A segment of an audio transcription. */
public class WDIASegmentTranscription extends WDIAObjet
{
	public WDIASegmentTranscription(long handle)
	{
		super(handle);
	}

	@Override
	public int getPropertyIndex(EWDPropriete propriete)
	{
		return rang(propriete);
	}
}
