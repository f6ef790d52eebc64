/*
 * Network error that can carry an integer code alongside the message held by WDBaseException.
 */
package app.share;

import app.error2.WDBaseException;

public class NetworkException extends WDBaseException {
	public NetworkException(String pMessage) {
		super(pMessage);
	}
	public NetworkException(String pMessage, String pCause) {
		super(pMessage, pCause);
	}
	public NetworkException(int pCodeErreur, String pMessage) {
		super(pMessage);
		errorCode =pCodeErreur;
	}
	/**
	 * Stays 0 unless the int constructor sets it.
	 */
	public int errorCode =0;
	@Override
	public final int getCodeErreur() {
		return errorCode;
	}
}
