package fr.pcsoft.wdjava.ia.speech;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ia.chat.wl.WDIAObjet;
import fr.pcsoft.wdjava.jni.WDJNIException;

import app.ai.ToolException;
import app.config.Tag;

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

	/** Transcribes the audio (a file or a buffer); the procedure, when given, gets the result. */
	public void transcribe(WDObjet source, Tag procedure) throws ToolException
	{
		moteur("IA_TRANSCRIT_AUDIO", () -> { jniTranscribe(handle, source.getDonneeBinaire(), procedure, false); return null; });
	}

	/** The same, the result cut into timed segments. */
	public void transcribeWithSegments(WDObjet source, Tag procedure) throws ToolException
	{
		moteur("IA_TRANSCRIT_AUDIO_AVEC_SEGMENTS", () -> { jniTranscribe(handle, source.getDonneeBinaire(), procedure, true); return null; });
	}

	/** Stops the transcription in progress. */
	public void cancel() throws ToolException
	{
		moteur("IA_TRANSCRIPTION_AUDIO_ANNULE", () -> { jniCancel(handle); return null; });
	}

	private static native void jniTranscribe(long handle, byte[] audio, Tag procedure, boolean segments) throws WDJNIException;

	private static native void jniCancel(long handle) throws WDJNIException;

	@Override
	public PropertyAccessor[] getPropertyAccessors()
	{
		return new PropertyAccessor[] {new SegmentDescriptor(this)};
	}
}
