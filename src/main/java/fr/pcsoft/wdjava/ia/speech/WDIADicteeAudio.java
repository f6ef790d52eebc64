package fr.pcsoft.wdjava.ia.speech;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.ia.chat.wl.WDIAObjet;
import fr.pcsoft.wdjava.jni.WDJNIException;

import app.ai.ToolException;
import app.config.Tag;

/** A dictation: the engine transcribes what the microphone hears, from start to stop. */
public class WDIADicteeAudio extends WDIAObjet
{
	public WDIADicteeAudio(long handle)
	{
		super(handle);
	}

	/** Starts listening; the procedure, when given, gets each piece of text. */
	public void start(Tag procedure) throws ToolException
	{
		moteur("IA_DICTEE_AUDIO_DEMARRE", () -> { jniStart(handle, procedure); return null; });
	}

	public void pause() throws ToolException
	{
		moteur("IA_DICTEE_AUDIO_PAUSE", () -> { jniPause(handle, true); return null; });
	}

	public void resume() throws ToolException
	{
		moteur("IA_DICTEE_AUDIO_REPREND", () -> { jniPause(handle, false); return null; });
	}

	/** Forgets the text heard so far. */
	public void clear() throws ToolException
	{
		moteur("IA_DICTEE_AUDIO_EFFACE", () -> { jniClear(handle); return null; });
	}

	/** Stops listening: the text heard. */
	public WDIAResultatTranscription stop() throws ToolException
	{
		return new WDIAResultatTranscription(moteur("IA_DICTEE_AUDIO_ARRETE", () -> jniStop(handle)));
	}

	@Override
	public int getPropertyIndex(EWDPropriete propriete)
	{
		return rang(propriete);
	}

	private static native void jniStart(long handle, Tag procedure) throws WDJNIException;

	private static native void jniPause(long handle, boolean pause) throws WDJNIException;

	private static native void jniClear(long handle) throws WDJNIException;

	private static native long jniStop(long handle) throws WDJNIException;
}
