/*
 * Wraps a native website-search result pointer and reads its URL, title and favicon through static
 * JNI calls, each rethrowing a WDJNIException as a ToolException with code 0. No getter checks
 * nativePtr, so whatever value it holds, including 0 after release, is passed straight to native
 * code.
 */
package fr.pcsoft.wdjava.ia.chat;

import fr.pcsoft.wdjava.jni.WDJNIException;

import logging.Logger;

import app.ai.ToolException;

public class WDChatWebsiteSearch
{
	public long nativePtr;

	public WDChatWebsiteSearch(long pp_ptr)
	{
		nativePtr=pp_ptr;
	}
	public String getFaviconBase64() throws ToolException
	{
		try
		{
			return jniGetFaviconBase64(nativePtr);
		}
		catch (WDJNIException e)
		{
			throw new ToolException(e.getMessage(), 0);
		}
	}
	/**
	 * @return the nativePtr
	 */
	public long getNativePtr()
	{
		return nativePtr;
	}
	public String getTitle() throws ToolException
	{
		try
		{
			return jniGetTitle(nativePtr);
		}
		catch (WDJNIException e)
		{
			throw new ToolException(e.getMessage(), 0);
		}
	}
	public String getURL() throws ToolException
	{
		try
		{
			return jniGetURL(nativePtr);
		}
		catch (WDJNIException e)
		{
			throw new ToolException(e.getMessage(), 0);
		}
	}
	public void release()
	{
		try
		{
			jniRelease(nativePtr);
		}
		catch (WDJNIException e)
		{
			Logger.error("Echec de la libération de l'objet natif WDChatWebsiteSearch",e);
		}
		// A failure to free is only logged, and the pointer is zeroed in every case; a second call
		// still reaches jniRelease, now with 0.
		nativePtr=0;
	}

	
	private static native void jniAddRef(long ptr) throws WDJNIException;
	private static native void jniRelease(long ptr) throws WDJNIException;
	private static native String jniGetURL(long ptr) throws WDJNIException;
	private static native String jniGetTitle(long ptr) throws WDJNIException;
	private static native String jniGetFaviconBase64(long ptr) throws WDJNIException;
}
