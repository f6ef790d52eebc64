package fr.pcsoft.wdjava.jni;

import app.error2.WDBaseException;

/**
 * An error of the runtime's native library, or of loading it.
 */
public class WDJNIException extends WDBaseException {

    public final int errorCode;

    public WDJNIException(String message, String systemMessage, int errorCode) {
        super(message, systemMessage);
        this.errorCode = errorCode;
    }

    /** The native function that failed, and why. */
    public WDJNIException(String function, Throwable cause) {
        super(function, String.valueOf(cause.getMessage()));
        initCause(cause);
        this.errorCode = 0;
    }

    @Override
    public int getCodeErreur() {
        return errorCode;
    }
}
