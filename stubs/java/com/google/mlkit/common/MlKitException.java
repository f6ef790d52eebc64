/* Stand-in for ML Kit's MlKitException: a failure of an ML Kit operation, with its code (e.g. 12 unimplemented, 13 internal). */
package com.google.mlkit.common;

public class MlKitException extends Exception {
    private final int code;

    public MlKitException(String message, int code) {
        this(message, code, null);
    }

    public MlKitException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
