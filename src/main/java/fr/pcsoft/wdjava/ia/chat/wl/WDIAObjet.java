package fr.pcsoft.wdjava.ia.chat.wl;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import app.ai.ToolException;
import element.ElementBase;

/**
 * An object of the runtime's AI engine (a conversation, its elements, an agent, tools, a
 * transcription): the native object at its handle, whose element properties the engine counts.
 */
public abstract class WDIAObjet extends ElementBase
{
	public WDIAObjet(long handle)
	{
		super(handle);
	}

	@Override
	public int getElementType()
	{
		return 111;
	}

	/** The count of elements of an element property, as the engine answers it (0 on a failure, reported). */
	public int getPropertyElementCount(EWDPropriete propriete)
	{
		try
		{
			return WDJNIHelper.A(getElementType(), getPropertyIndex(propriete), handle);
		}
		catch (WDJNIException e)
		{
			WDErreurManager.traiterErreur(e);
			return 0;
		}
	}

	/** A call into the engine. */
	protected interface AppelMoteur<T>
	{
		T appeler() throws WDJNIException;
	}

	/** Calls the engine; its failure, or an engine that isn't there, is a ToolException naming the function. */
	protected static <T> T moteur(String fonction, AppelMoteur<T> appel) throws ToolException
	{
		try
		{
			return appel.appeler();
		}
		catch (WDJNIException | UnsatisfiedLinkError e)
		{
			throw new ToolException(fonction + " : " + e.getMessage(), 0);
		}
	}

	/** The rank of an element property among the object's ones; props lists them. */
	protected static int rang(EWDPropriete propriete, EWDPropriete... props)
	{
		for (int i = 0; i < props.length; i++) if (props[i] == propriete) return i;
		WDErreurManager.proprieteNonSupportee(propriete);
		return 0;
	}
}
