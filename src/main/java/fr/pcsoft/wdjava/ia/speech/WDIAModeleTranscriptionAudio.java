package fr.pcsoft.wdjava.ia.speech;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ia.chat.wl.WDIAObjet;
import fr.pcsoft.wdjava.jni.WDJNIException;

import app.ai.ToolException;

/** A speech transcription model of the AI engine: one on an AI server, or a local model file. */
public class WDIAModeleTranscriptionAudio extends WDIAObjet
{
	public WDIAModeleTranscriptionAudio(long handle)
	{
		super(handle);
	}

	/** The model of that AI server (its number), by its name, with the authorisation key. */
	public static WDIAModeleTranscriptionAudio createRemote(int serveurIA, String modele, String autorisation) throws ToolException
	{
		return new WDIAModeleTranscriptionAudio(moteur("IA_CREE_MODELE_TRANSCRIPTION_AUDIO_DISTANT", () -> jniCreateRemote(serveurIA, modele, autorisation)));
	}

	/** The model in that file. */
	public static WDIAModeleTranscriptionAudio createLocal(String chemin) throws ToolException
	{
		return new WDIAModeleTranscriptionAudio(moteur("IA_CREE_MODELE_TRANSCRIPTION_AUDIO_LOCAL", () -> jniCreateLocal(chemin)));
	}

	@Override
	public int getPropertyIndex(EWDPropriete propriete)
	{
		return rang(propriete);
	}

	private static native long jniCreateRemote(int serveurIA, String modele, String autorisation) throws WDJNIException;

	private static native long jniCreateLocal(String chemin) throws WDJNIException;
}
