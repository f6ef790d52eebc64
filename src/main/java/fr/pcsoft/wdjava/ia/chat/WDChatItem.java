/*
 * Wraps one native conversation item behind a handle. Its getters and setters forward to native
 * calls and rewrap failures as ToolException with code 0. Static ById variants take a raw handle,
 * so an item can be inspected without building a wrapper, and isTerminalById combines them. Role
 * is sent by its explicit value, while Rating and HiddenContentType are sent by ordinal, so
 * reordering those two enums changes the codes sent.
 */
package fr.pcsoft.wdjava.ia.chat;

import fr.pcsoft.wdjava.ia.chat.wl.WDIAElementConversation;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

import app.ai.ToolException;

import logging.Logger;

public class WDChatItem {

	public enum Rating {
		UNRATED,
		POSITIVE,
		NEGATIVE
		;

		public static Rating[] getAllValues() {
			return new Rating[] { UNRATED, POSITIVE, NEGATIVE };
		}
	}

	public enum Role {
		USER(0),
		ASSISTANT(1), // Le bot/IA
		SYSTEM(2),
		TOOL(3),
		UI(4),
		;

		public final int value;

		Role(int iVal) {this.value = iVal;}

		public int getValue() {return value;}

		/**
		 * Unknown codes map to USER, so a code of 7 reads as a user item instead of failing.
		 */
		public static Role fromValue(int iValue) {
			return switch (iValue) {
				case 0 -> USER;
				case 1 -> ASSISTANT;
				case 2 -> SYSTEM;
				case 3 -> TOOL;
				case 4 -> UI;
				default -> USER;
			};
		}

		public static Role[] getAllValues() {
			return new Role[] { USER, ASSISTANT, SYSTEM, TOOL, UI };
		}
	}

	public enum HiddenContentType {
		PREFIX,
		SUFFIX,
		;

		public static HiddenContentType[] getAllValues() {
			return new HiddenContentType[] { PREFIX, SUFFIX };
		}
	}

	/**
	 * Stays 0 after a failed creation or after release.
	 */
	public long handle = 0;

	public WDChatItem(long handle) {
		this.handle = handle;
	}

	/**
	 * A native creation failure is logged, not thrown, and leaves the handle at 0; callers can
	 * detect it only through getHandle.
	 */
	public WDChatItem() {
		try {
			handle = jniCreate();
		} catch (WDJNIException e) {
			Logger.error("Echec de la création de l'objet natif WDChatItem", e);
			this.handle = 0;
		}

	}

	public String getContent() throws ToolException {
		try {
			return jniGetContent(handle);
		} catch (WDJNIException e) {
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public void setContent(String content) throws ToolException {
		try {
			jniSetContent(handle,content);
		} catch (WDJNIException e) {
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public String getThinkingContent() throws ToolException {
		try {
			return jniGetThinkingContent(handle);
		} catch (WDJNIException e) {
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public Role getRole() throws ToolException {
		return getRoleById(handle);
	}

	public static Role getRoleById(long handle) throws ToolException {
		try {
			return Role.fromValue(jniGetRole(handle));
		} catch (WDJNIException e) {
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public void setRole(Role role) throws ToolException {
		try {
			jniSetRole(handle,role.getValue());
		} catch (WDJNIException e) {
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public int getNbToolCalls() throws ToolException {
		return getNbToolCallsById(this.handle);
	}

	public static int getNbToolCallsById(long handle) throws ToolException {
		try {
			return jniGetNbToolCall(handle);
		} catch (WDJNIException e) {
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public int getNbAttachment() throws ToolException {
		try {
			return jniGetNbAttachment(handle);
		} catch (WDJNIException e) {
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public String getHiddenContent(HiddenContentType hiddenContentType) throws ToolException {
		try {
			// Sends the ordinal: PREFIX is 0 and SUFFIX is 1.
			return jniGetHiddenContent(handle, hiddenContentType.ordinal());
		} catch (WDJNIException e) {
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public void setRating( Rating rating )  throws ToolException {
		try {
			// Sends the ordinal: UNRATED is 0, POSITIVE is 1 and NEGATIVE is 2.
			jniSetRating(handle, rating.ordinal());
		} catch (WDJNIException e) {
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public static WDChatItem createFromError(String content) throws ToolException {
		try {
			long h = jniCreateChatItemFromError(content);
			// Returns null when native code gives handle 0. UnsatisfiedLinkError is caught as well
			// and becomes a ToolException.
			return h == 0 ? null : new WDChatItem(h);
		} catch (WDJNIException | UnsatisfiedLinkError e) {
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public boolean isError() throws ToolException {
		return isErrorById(this.handle);
	}

	public static boolean isErrorById(long handle) throws ToolException {
		try {
			return jniIsError(handle);
		} catch (WDJNIException e) {
			throw new ToolException(e.getMessage(), 0);
		}
	}

	/**
	 * Returns the item's id, which differs from its handle; retryRequest expects this id.
	 */
	public static long getId(long handle) throws ToolException {
		try {
			return jniGetId(handle);
		} catch (WDJNIException e) {
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public long getItemId() throws ToolException {
		return getId(this.handle);
	}

	public WDIAElementConversation createDinoElement() throws ToolException {
		try {
			// A failure in WDJNIHelper.getVM is wrapped in the same way as a native one. The new
			// element receives this item as well as the handle, and null is returned for handle 0.
			long h = jniCreateDinoElementConversationFromItem(WDJNIHelper.getVM(),handle);
			return h == 0 ? null : new WDIAElementConversation(h, this);
		} catch (WDJNIException e) {
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public long getHandle() {
		return handle;
	}

	/** Whether the item ends a turn: an error, or an assistant answer that calls no tool. */
	public static boolean isTerminalById(long handle) throws ToolException {
		// Short-circuits: an error item is terminal without a role query. An assistant item with 2
		// tool calls is not terminal, while one with 0 tool calls is.
		return isErrorById(handle) || (getRoleById(handle) == Role.ASSISTANT && getNbToolCallsById(handle) == 0);
	}

	/**
	 * Runs at most once: the handle is zeroed even when the native release fails, and that failure
	 * is only logged.
	 */
	public void release() {
		if (handle != 0) {
			try {
				jniRelease(handle);
			} catch (WDJNIException e) {
				Logger.error("Echec de la libération de l'objet natif WDChatItem", e);
			}
			handle = 0;
		}
	}

	/**************************** NATIVE ***************************/

	private static native long jniCreate() throws WDJNIException;
	private static native void jniAddRef(long handle) throws WDJNIException;
	private static native void jniRelease(long handle) throws WDJNIException;

	private static native long jniGetId(long handle) throws WDJNIException;
	private static native String jniGetContent(long handle) throws WDJNIException;
	private static native void jniSetContent(long handle,String content) throws WDJNIException;
	private static native String jniGetThinkingContent(long handle) throws WDJNIException;
	private static native int jniGetRole(long handle) throws WDJNIException;
	private static native void jniSetRole(long handle,int role) throws WDJNIException;
	private static native int jniGetNbAttachment(long handle) throws WDJNIException;
	private static native boolean jniIsError(long handle) throws WDJNIException;
    private static native void jniSetRating(long handle, int rating) throws WDJNIException;



	private static native long jniCreateChatItemFromError(String contenu) throws WDJNIException;
	private static native int jniGetNbToolCall(long handle) throws WDJNIException;

	private static native String jniGetHiddenContent(long handle, int hiddenContent) throws WDJNIException;

	private static native long jniCreateDinoElementConversationFromItem ( long pIA, long iHandle ) throws WDJNIException;

}
