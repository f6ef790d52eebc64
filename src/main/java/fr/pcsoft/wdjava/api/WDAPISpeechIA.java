/*
 * Exposes the AI audio transcription and dictation functions. Models are created from a remote
 * server or a local path. Dictation and transcription objects, received as WDObjet, are first
 * converted with toDicteeAudio or toTranscriptionAudio and then started, paused, resumed, stopped,
 * cleared, cancelled or asked to transcribe. Every function that opens a context uses the shared
 * flags and releases the context in finally. Caught errors go to WDErreurManager, and the
 * functions with a result then return an ErreurResultat wrapping an empty object of the expected
 * type.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.WDContexteFactory;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ia.speech.WDIADicteeAudio;
import fr.pcsoft.wdjava.ia.speech.WDIAModeleTranscriptionAudio;
import fr.pcsoft.wdjava.ia.speech.WDIAResultatTranscription;
import fr.pcsoft.wdjava.ia.speech.WDIATranscriptionAudio;

import app.ai.ToolException;
import app.config.Tag;
import app.error2.WDBaseException;
import app.message.MessageBundles;
import compat.ModuleTarget;
import compat.ModuleTarget.ModuleGroup;
import result.ErreurResultat;

public class WDAPISpeechIA
{
	/**
	 * Every context-opening function in this class passes this value to enterWithFlags, so
	 * changing it changes all of them.
	 */
	public final static int DEFAULT_CONTEXT_FLAGS = 0x10;
	
	/**
	 * Converts a dictation argument with checkType. A null or wrongly typed value raises a
	 * parameter error naming _idxParam, the actual type name (empty for null) and the expected
	 * dictation type. If declencherErreur returns, the caller receives null.
	 */
	public static WDIADicteeAudio toDicteeAudio(WDObjet _objet, int _idxParam)
	{
		// The null check avoids calling checkType on a missing argument, so null takes the same
		// error path as a wrong type.
		WDIADicteeAudio dictee = _objet!=null?_objet.checkType(WDIADicteeAudio.class):null;
		if(dictee == null)
		{
			WDErreurManager.declencherErreur(0,MessageBundles.getErrorMessage("ERREUR_PASSAGE_PARAM", String.valueOf(_idxParam)), MessageBundles.getErrorMessage("CONVERSION_IMPOSSIBLE", _objet!=null?_objet.getNomType():"", MessageBundles.getTypeMessage("IA_DICTEE_AUDIO")));
		}
		return dictee;
	}
	/**
	 * Works like toDicteeAudio, but for transcription objects, with the transcription type named
	 * in the message.
	 */
	public static WDIATranscriptionAudio toTranscriptionAudio(WDObjet _objet, int _idxParam)
	{
		WDIATranscriptionAudio transcript = _objet!=null?_objet.checkType(WDIATranscriptionAudio.class):null;
		if(transcript == null)
		{
			WDErreurManager.declencherErreur(0,MessageBundles.getErrorMessage("ERREUR_PASSAGE_PARAM", String.valueOf(_idxParam)), MessageBundles.getErrorMessage("CONVERSION_IMPOSSIBLE", _objet!=null?_objet.getNomType():"", MessageBundles.getTypeMessage("IA_TRANSCRIPTION_AUDIO")));
		}
		return transcript;
	}
	@ModuleTarget(ModuleGroup.COM_AIBB)
	public final static WDObjet iaCreeModeleTranscriptionAudioDistant(int _serveurIA, String _modele, String _autorisation)
	{
		WDContexte context = WDContexteFactory.enterWithFlags("IA_CREE_MODELE_TRANSCRIPTION_AUDIO_DISTANT", DEFAULT_CONTEXT_FLAGS);
		try
		{
			// The created model is returned directly. Creation failures arrive as ToolException.
			return WDIAModeleTranscriptionAudio.createRemote(_serveurIA, _modele, _autorisation);
		}
		catch(ToolException e)
		{
			WDErreurManager.traiterErreur(e);
			// The failure result pairs an empty model, built with 0, with the exception, so the
			// caller still gets a model-typed value that carries the error.
			return new ErreurResultat(new WDIAModeleTranscriptionAudio(0), e);
		}
		finally
		{
			context.release();
		}
	}
	
	@ModuleTarget(ModuleGroup.COM_AIBB)
	public final static WDObjet iaCreeModeleTranscriptionAudioLocal(String _chemin)
	{
		WDContexte context = WDContexteFactory.enterWithFlags("IA_CREE_MODELE_TRANSCRIPTION_AUDIO_LOCAL", DEFAULT_CONTEXT_FLAGS);
		try
		{
			return WDIAModeleTranscriptionAudio.createLocal(_chemin);
		}
		catch(ToolException e)
		{
			WDErreurManager.traiterErreur(e);
			// This is the same failure shape as for the remote model.
			return new ErreurResultat(new WDIAModeleTranscriptionAudio(0), e);
		}
		finally
		{
			context.release();
		}
	}
	
	@ModuleTarget(ModuleGroup.COM_AIBB)
	public final static WDObjet iaDicteeAudioArrete(WDObjet _dictee)
	{
		WDContexte context = WDContexteFactory.enterWithFlags("IA_DICTEE_AUDIO_ARRETE", DEFAULT_CONTEXT_FLAGS);
		try
		{
			// A non-dictation argument is reported as parameter 1 before stop is reached.
			return toDicteeAudio(_dictee, 1).stop();
		}
		catch(ToolException e)
		{
			WDErreurManager.traiterErreur(e);
			// On failure, an empty WDIAResultatTranscription, built with 0, is wrapped with the
			// exception in place of what stop returns.
			return new ErreurResultat(new WDIAResultatTranscription(0), e);
		}
		finally
		{
			context.release();
		}
	}
	
	@ModuleTarget(ModuleGroup.COM_AIBB)
	public final static void iaDicteeAudioDemarre(WDObjet _dictee)
	{
		// When no callback tag is given, null is passed.
		iaDicteeAudioDemarre(_dictee, null);
	}
	
	@ModuleTarget(ModuleGroup.COM_AIBB)
	public final static void iaDicteeAudioDemarre(WDObjet _dictee, Tag _tagRetourAppel)
	{
		WDContexte context = WDContexteFactory.enterWithFlags("IA_DICTEE_AUDIO_DEMARRE", DEFAULT_CONTEXT_FLAGS);
		try
		{
			// This function catches WDBaseException rather than ToolException and has no result,
			// so an error only reaches WDErreurManager.
			toDicteeAudio(_dictee, 1).start(_tagRetourAppel);
		}
		catch(WDBaseException e)
		{
			WDErreurManager.traiterErreur(e);
		}
		finally
		{
			context.release();
		}
	}
	
	@ModuleTarget(ModuleGroup.COM_AIBB)
	public final static void iaDicteeAudioEfface(WDObjet _dictee)
	{
		WDContexte context = WDContexteFactory.enterWithFlags("IA_DICTEE_AUDIO_EFFACE", DEFAULT_CONTEXT_FLAGS);
		try
		{
			// Like the pause, resume and cancel functions below, this has no result, so a
			// ToolException is only reported.
			toDicteeAudio(_dictee, 1).clear();
		}
		catch(ToolException e)
		{
			WDErreurManager.traiterErreur(e);
		}
		finally
		{
			context.release();
		}
	}
	
	@ModuleTarget(ModuleGroup.COM_AIBB)
	public final static void iaDicteeAudioPause(WDObjet _dictee)
	{
		WDContexte context = WDContexteFactory.enterWithFlags("IA_DICTEE_AUDIO_PAUSE", DEFAULT_CONTEXT_FLAGS);
		try
		{
			toDicteeAudio(_dictee, 1).pause();
		}
		catch(ToolException e)
		{
			WDErreurManager.traiterErreur(e);
		}
		finally
		{
			context.release();
		}
	}
	
	@ModuleTarget(ModuleGroup.COM_AIBB)
	public final static void iaDicteeAudioReprend(WDObjet _dictee)
	{
		WDContexte context = WDContexteFactory.enterWithFlags("IA_DICTEE_AUDIO_REPREND", DEFAULT_CONTEXT_FLAGS);
		try
		{
			toDicteeAudio(_dictee, 1).resume();
		}
		catch(ToolException e)
		{
			WDErreurManager.traiterErreur(e);
		}
		finally
		{
			context.release();
		}
	}
	
	@ModuleTarget(ModuleGroup.COM_AIBB)
	public final static void iaTranscriptionAudioAnnule(WDObjet _transcription)
	{
		WDContexte context = WDContexteFactory.enterWithFlags("IA_TRANSCRIPTION_AUDIO_ANNULE", DEFAULT_CONTEXT_FLAGS);
		try
		{
			toTranscriptionAudio(_transcription, 1).cancel();
		}
		catch(ToolException e)
		{
			WDErreurManager.traiterErreur(e);
		}
		finally
		{
			context.release();
		}
	}
	
	@ModuleTarget(ModuleGroup.COM_AIBB)
	public final static void iaTranscritAudio(WDObjet _transcription, WDObjet _audioSource)
	{
		// When no return tag is given, null is passed.
		iaTranscritAudio(_transcription, _audioSource, null);
	}
	
	@ModuleTarget(ModuleGroup.COM_AIBB)
	public final static void iaTranscritAudio(WDObjet _transcription, WDObjet _audioSource, Tag _tagRetour)
	{
		WDContexte context = WDContexteFactory.enterWithFlags("IA_TRANSCRIT_AUDIO", DEFAULT_CONTEXT_FLAGS);
		try
		{
			// Only the transcription argument is converted here; the audio source is passed to
			// transcribe as a plain WDObjet.
			toTranscriptionAudio(_transcription, 1).transcribe(_audioSource, _tagRetour);
		}
		catch(ToolException e)
		{
			WDErreurManager.traiterErreur(e);
		}
		finally
		{
			context.release();
		}
	}
	
	@ModuleTarget(ModuleGroup.COM_AIBB)
	public final static void iaTranscritAudioAvecSegments(WDObjet _transcription, WDObjet _audioSource)
	{
		// When no return tag is given, null is passed, as for iaTranscritAudio.
		iaTranscritAudioAvecSegments(_transcription, _audioSource, null);
	}
	
	@ModuleTarget(ModuleGroup.COM_AIBB)
	public final static void iaTranscritAudioAvecSegments(WDObjet _transcription, WDObjet _audioSource, Tag _tagRetour)
	{
		WDContexte context = WDContexteFactory.enterWithFlags("IA_TRANSCRIT_AUDIO_AVEC_SEGMENTS", DEFAULT_CONTEXT_FLAGS);
		try
		{
			// The flow matches iaTranscritAudio but calls transcribeWithSegments.
			toTranscriptionAudio(_transcription, 1).transcribeWithSegments(_audioSource, _tagRetour);
		}
		catch(ToolException e)
		{
			WDErreurManager.traiterErreur(e);
		}
		finally
		{
			context.release();
		}
	}
}
