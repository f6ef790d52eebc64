/*
 * Wraps a native send-user-message action that is reached only through its handle. The engine
 * creates the action, and callers fill it in through the setters. The filled action is then passed
 * to the engine's sendUserMessage, which forwards only the handle to native code. Each setter
 * turns a native failure into a ToolException with code 0.
 */
package fr.pcsoft.wdjava.ia.chat;

import fr.pcsoft.wdjava.jni.WDJNIException;

import app.ai.ToolException;

import logging.Logger;

public class WDChatActionSendUserMessage {
	public long handle;
	public WDChatActionSendUserMessage( long handle ) {
		this.handle = handle;
	}
	public long getHandle() {
		return handle;
	}
	/**
	 * Takes an extra native reference; unlike the setters, it lets WDJNIException through
	 * unwrapped.
	 */
	public void addRef() throws WDJNIException {
		jniAddRef(handle);
	}

	/**
	 * Runs at most once: the handle is zeroed even when the native release fails, so a second call
	 * does nothing, and the failure is only logged.
	 */
	public void release() {
		if (handle != 0) {
			try {
				jniRelease(handle);
			} catch (WDJNIException e) {
				Logger.error("Echec de la libération de l'objet natif WDChatActionSendUserMessage.", e);
			}
			handle = 0;
		}
	}

	public void setHiddenPrefix(String hiddenPrefix) throws ToolException {
		try {
			jniSetHiddenPrefix(handle, hiddenPrefix);
		} catch (WDJNIException e) {
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public void setHiddenSuffix(String hiddenSuffix) throws ToolException {
		try {
			jniSetHiddenSuffix(handle, hiddenSuffix);
		} catch (WDJNIException e) {
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public void setUserMessage(String userMessage) throws ToolException {
		try {
			jniSetUserMessage(handle, userMessage);
		} catch (WDJNIException e) {
			throw new ToolException(e.getMessage(), 0);
		}
	}

	public void setToolChoice(int toolChoice) throws ToolException {
		try {
			jniSetToolChoice(handle, toolChoice);
		} catch (WDJNIException e) {
			throw new ToolException(e.getMessage(), 0);
		}
	}

	private static native void jniAddRef(long handle)  throws WDJNIException;
	private static native void jniRelease(long handle) throws WDJNIException;
	private static native void jniSetHiddenPrefix(long handle, String hiddenPrefix) throws WDJNIException;
	private static native void jniSetHiddenSuffix(long handle, String hiddenSuffix) throws WDJNIException;
	private static native void jniSetUserMessage(long handle, String userMessage)  throws WDJNIException;
	private static native void jniSetToolChoice(long handle, int toolChoice) throws WDJNIException;
}
