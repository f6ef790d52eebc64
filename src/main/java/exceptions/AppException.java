/*
 * Application exception built from a message; both constructors pass only that message to
 * WDBaseException.
 */
package exceptions;

import app.error2.WDBaseException;

public class AppException extends WDBaseException {
    public AppException(String message){
        super(message);
    }
    public AppException(String message, int type){
        super(message);
    }
}
