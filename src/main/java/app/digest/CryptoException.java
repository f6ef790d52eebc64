package app.digest;

import app.error2.ErrorCodeException;

/**
 * An encryption or decryption that fails; the system message tells the cause.
 */
public class CryptoException extends ErrorCodeException {
    public CryptoException(String message, int code) {
        super(message, code);
    }

    public CryptoException(String message, String systemMessage, int code) {
        super(message, systemMessage);
        errorCode = code;
    }
}
