/*
 * Wraps a native chat-history object reached through nativePtr and forwards each query or change
 * to a static JNI function; every method but release rethrows a WDJNIException as a ToolException
 * with its message and code 0. An instance comes from fromConversation, which asks native code for
 * a conversation's history, or is built directly from a pointer. Every instance method tests
 * nativePtr, either directly or through a handle getter, so a zero pointer acts as an empty
 * history: counts give 0, lookups give null, isEmpty gives true and writes do nothing. Item
 * lookups wrap non-zero item pointers in new WDChatItem objects. release frees the native object
 * and zeroes the pointer, and finalize calls it.
 */
package fr.pcsoft.wdjava.ia.chat;

import fr.pcsoft.wdjava.ia.chat.wl.WDIAConversation;
import fr.pcsoft.wdjava.jni.WDJNIException;

import app.ai.ToolException;

public class WDChatItemCollection
{
	/**
	 * Native handle. 0 means there is no native object, either from the start or after release,
	 * and makes the methods below return their empty results.
	 */
	public long nativePtr;

	public WDChatItemCollection(long pp_ptr)
	{
		nativePtr = pp_ptr;
	}
	
	public static final WDChatItemCollection fromConversation(WDIAConversation app) throws ToolException
	{
		try
		{
			// The conversation's handle field is passed to native code, and the returned pointer
			// is stored as is, so a zero result gives a collection that reads as empty.
			return new WDChatItemCollection(jniGetConversationChatHistory(app.handle));
		}
		catch (WDJNIException e)
		{
			throw new ToolException(e.getMessage(), 0);
		}
	}
	
	public int getCharacterCount() throws ToolException
	{
		if (nativePtr==0)
		{
			return 0;
		}
		try
		{
			return jniGetCharacterCount(nativePtr);
		}
		catch (WDJNIException e)
		{
			throw new ToolException(e.getMessage(), 0);
		}
	}
	
	public WDChatItem getChatItem(int pp_index) throws ToolException
	{
		final long ll_ptr=getItemHandle(pp_index);
		// A zero handle from getItemHandle gives null rather than a WDChatItem wrapping 0.
		return ll_ptr!=0 ? new WDChatItem(ll_ptr) : null;
	}
	
	public WDChatItem getChatItemById(long pp_id) throws ToolException
	{
		if (nativePtr==0)
		{
			return null;
		}
		try
		{
			final long ll_ptr=jniGetItemWithId(nativePtr,pp_id);
			return ll_ptr!=0 ? new WDChatItem(ll_ptr) : null;
		}
		catch (WDJNIException e)
		{
			throw new ToolException(e.getMessage(), 0);
		}
	}
	
	public String serializeToJson(boolean pp_withId) throws ToolException
	{
		if (nativePtr==0)
		{
			return null;
		}
		try
		{
			return jniSerializeToJson(nativePtr,pp_withId);
		}
		catch (WDJNIException e)
		{
			throw new ToolException(e.getMessage(), 0);
		}
	}
	
	public void addItem(WDChatItem pp_item) throws ToolException
	{
		// A null item or a missing native collection makes this a silent no-op; otherwise the
		// item's handle is handed to native code.
		if (nativePtr==0 || pp_item==null)
		{
			return;
		}
		try
		{
			jniAddItem(nativePtr,pp_item.getHandle());
		}
		catch (WDJNIException e)
		{
			throw new ToolException(e.getMessage(), 0);
		}
	}

	@Override
	public void finalize() throws Throwable
	{
		// release runs before the superclass finalizer. Because release zeroes nativePtr, an
		// object that was already released explicitly is not freed again here.
		release();
		super.finalize();
	}

	public void deserializeFromJson(String pp_json) throws ToolException
	{
		if (nativePtr==0)
		{
			return;
		}
		
		try
		{
			jniDeserializeFromJson(nativePtr,pp_json);
		}
		catch (WDJNIException e)
		{
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public int getItemCount() throws ToolException
	{
		if (nativePtr==0)
		{
			return 0;
		}
		try
		{
			return jniGetItemCount(nativePtr);
		}
		catch (WDJNIException e)
		{
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public long getItemHandle(int pp_index) throws ToolException
	{
		if (nativePtr==0)
		{
			return 0;
		}
		
		try
		{
			return jniGetItem(nativePtr,pp_index);
		}
		catch (WDJNIException e)
		{
			throw new ToolException(e.getMessage(), 0);
		}
		
	}


	public WDChatItem getLastChatItem() throws ToolException
	{
		final long ll_ptr=getLastItemHandle();
		return ll_ptr!=0 ? new WDChatItem(ll_ptr) : null;
	}

	public long getLastItemHandle() throws ToolException
	{
		if (nativePtr==0)
		{
			return 0;
		}
		try
		{
			return jniGetLastItem(nativePtr);
		}
		catch (WDJNIException e)
		{
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public WDChatItem getLastUserChatItem() throws ToolException
	{
		if (nativePtr==0)
		{
			return null;
		}
		try
		{
			// Unlike getLastChatItem, this lookup is done inline, and a 0 from native code gives
			// null.
			final long ll_ptr=jniGetLastUserItem(nativePtr);
			return ll_ptr!=0 ? new WDChatItem(ll_ptr) : null;
		}
		catch (WDJNIException e)
		{
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public int getTokenCount() throws ToolException
	{
		if (nativePtr==0)
		{
			return 0;
		}
		try
		{
			return jniGetTokenCount(nativePtr);
		}
		catch (WDJNIException e)
		{
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public boolean isEmpty() throws ToolException
	{
		if (nativePtr==0)
		{
			return true;
		}
		try
		{
			return jniIsEmpty(nativePtr);
		}
		catch (WDJNIException e)
		{
			throw new ToolException(e.getMessage(), 0);
		}
	}

	
	/**
	 * Libère l'éventuelle ressource native utilisée par l'objet.
	 */
	public void release()
	{
		if (nativePtr!=0)
		{
			try
			{
				jniRelease(nativePtr);
				
			}
			catch (WDJNIException e)
			{
				// On fait rien
			}
			// The pointer is zeroed even when jniRelease fails, so later calls and finalize treat
			// the object as released and do not retry.
			nativePtr=0;
		}
	}


	private static native void jniRelease(long pp_ptr) throws WDJNIException;
	private static native long jniGetConversationChatHistory(long pp_ptr) throws WDJNIException;
	private static native int jniGetCharacterCount(long pp_ptr) throws WDJNIException;
	private static native long jniGetItem(long pp_ptr,int pp_index) throws WDJNIException;
	private static native long jniGetItemWithId(long pp_ptr,long pp_id) throws WDJNIException;
	private static native String jniSerializeToJson(long pp_ptr,boolean pp_withId) throws WDJNIException;
	private static native void jniAddItem(long pp_ptr,long pp_item) throws WDJNIException;
	private static native void jniDeserializeFromJson(long pp_ptr,String pp_json) throws WDJNIException;

	private static native int jniGetItemCount(long pp_ptr) throws WDJNIException;
	private static native long jniGetLastItem(long pp_ptr) throws WDJNIException;
	private static native long jniGetLastUserItem(long pp_ptr) throws WDJNIException;
	private static native int jniGetTokenCount(long pp_ptr) throws WDJNIException;
	private static native boolean jniIsEmpty(long pp_ptr) throws WDJNIException;
}
