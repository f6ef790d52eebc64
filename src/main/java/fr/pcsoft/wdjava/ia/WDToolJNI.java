package fr.pcsoft.wdjava.ia;

import fr.pcsoft.wdjava.jni.WDJNIException;

import app.ai.ToolException;

/**
 * Représente un tool au sens du LLM.
 */
public class WDToolJNI
{
	/**
	 * 0 means the tool has been released; release() checks this value.
	 */
	public long handle;

	/**
	 * Initialise un tool à partir d'un handle natif.
	 * @param handle handle du tool natif correspondant.
	 */
	public WDToolJNI(long handle)
	{
		this.handle = handle;
	}

	/**
	 * Retourne le nom du tool.
	 * @return Nom du tool.
	 * @throws ToolException si l'appel natif échoue.
	 */
	public String getName() throws ToolException
	{
		try
		{
			return jniGetName(handle);
		}
		catch (WDJNIException e)
		{
			// Native failures are passed on as ToolException with code 0, keeping only the
			// message.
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

			// Reset even if the native release threw, since the exception is swallowed; a failed
			// release is never retried.
			handle = 0;
		}
	}

	private static native void 			jniAddRef 		(long pHandle) throws WDJNIException; // Incrémente la référence du tool.
	private static native String 		jniGetIconEmoji (long pHandle) throws WDJNIException; // Renvoie un emoji représentant le tool.
	private static native String 		jniGetName  	(long pHandle) throws WDJNIException; // Renvoie le nom du tool.
	private static native boolean   	jniIsVisible 	(long pHandle) throws WDJNIException; // Détermine si le tool est visible.
	private static native boolean		jniMustAskRight	(long pHandle) throws WDJNIException; // Détermine si les droits utilisateur doivent être demandés avant d'exécuter le tool.

	private static native void			jniRelease	(long pHandle) throws WDJNIException; // Libère le tool.
}
