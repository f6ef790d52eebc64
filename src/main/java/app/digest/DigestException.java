package app.digest;

import app.error2.ErrorCodeException;

/**
 * A hash that cannot be computed (unknown algorithm, bad key).
 */
public class DigestException extends ErrorCodeException {
    public DigestException(String message, int code) {
        super(message, code);
    }
}
