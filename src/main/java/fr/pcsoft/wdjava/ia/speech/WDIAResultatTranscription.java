package fr.pcsoft.wdjava.ia.speech;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ia.chat.wl.WDIAObjet;

/** The text that a transcription or a dictation gives. */
public class WDIAResultatTranscription extends WDIAObjet
{
	public WDIAResultatTranscription(long handle)
	{
		super(handle);
	}

	@Override
	public int getPropertyIndex(EWDPropriete propriete)
	{
		return rang(propriete);
	}
}
