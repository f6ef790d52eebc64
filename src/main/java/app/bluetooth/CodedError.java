/*
 * An exception carrying an integer error code returned by getCodeErreur; only the constructor
 * taking an int sets the code, and the two string-only constructors set it to zero.
 */
package app.bluetooth;

import app.error2.WDBaseException;

public class CodedError
        extends WDBaseException {

    public int errorCode;

    public CodedError(String errorMessage, String optTitle) {
        super(errorMessage, optTitle);
        errorCode = 0;
    }

    public CodedError(int escCode, String cmd) {
        super(cmd);
        errorCode = escCode;
    }

    @Override
    public final int getCodeErreur() {
        return errorCode;
    }

    public CodedError(String text) {
        super(text);
        errorCode = 0;
    }
}
