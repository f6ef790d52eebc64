package fr.pcsoft.wdjava.ia;

import fr.pcsoft.wdjava.jni.WDJNIException;

import app.ai.ToolException;

/**
 * Représente un appel de tool par le LLM.
 */
public class WDToolCall
{
	/**
	 * 0 means the call has been released; release() checks this value.
	 */
	public long handle;

	/**
	 * Initialise un appel de tool à partir d'un handle natif.
	 * @param handle handle de l'appel natif correspondant.
	 */
	public WDToolCall(long handle)
	{
		this.handle = handle;
	}

	/**
	 * Retourne le label d'action associé à l'appel.
	 * @return Label d'action.
	 * @throws ToolException si l'appel natif échoue.
	 */
	public String getActionLabel() throws ToolException
	{
		try
		{
			return jniGetActionLabel(handle);
		}
		catch (WDJNIException e)
		{
			// Native failures are passed on as ToolException with code 0, keeping only the
			// message.
			throw new ToolException(e.getMessage(), 0);
		}
	}

	/**
	 * Retourne l'identifiant de l'appel de tool.
	 * @return Identifiant de l'appel.
	 * @throws ToolException si l'appel natif échoue.
	 */
	public String getId() throws ToolException
	{
		try
		{
			return jniGetId(handle);
		}
		catch (WDJNIException e)
		{
			throw new ToolException(e.getMessage(), 0);
		}
	}

	/**
	 * Retourne le tool cible de l'appel.
	 * @return Tool cible de l'appel.
	 * @throws ToolException si l'appel natif échoue.
	 */
	public WDToolJNI getTool() throws ToolException
	{
		try
		{
			// The returned WDToolJNI wraps a separate handle with its own release(). Releasing
			// this call does not release that handle.
			return new WDToolJNI(jniGetTool(handle));
		}
		catch (WDJNIException e)
		{
			throw new ToolException(e.getMessage(), 0);
		}
	}

	/**
	 * Libère le handle natif.
	 */
	public final void release()
	{
		// Le handle est remis à 0 pour éviter un double passage.
		if (handle != 0)
		{
			try
			{
				jniRelease(handle);
			}
			catch (Exception ignored)
			{ }

			// Reset even when the native release threw, because that exception is swallowed. A
			// failed release is therefore not retried.
			handle = 0;
		}
	}

	private static native void   		 jniAddRef        (long pHandle) throws WDJNIException; // Incrémente le nombre de références sur un appel de tool.

	private static native String   		 jniGetActionLabel(long pHandle) throws WDJNIException; // Retourne le label d'action associé à l'appel.
	private static native String   		 jniGetId         (long pHandle) throws WDJNIException; // Retourne l'identifiant de l'appel de tool.
	private static native long   		 jniGetTool       (long pHandle) throws WDJNIException; // Retourne le tool cible de l'appel.

	private static native void   		 jniRelease       (long pHandle) throws WDJNIException; // Libère un appel de tool.
}
