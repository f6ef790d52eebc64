/*
 * Audio error type that can carry a numeric code. getCodeErreur returns that code, which stays 0
 * unless the string-and-int constructor set it.
 */
package app.camera;

import app.error2.WDBaseException;

public class AudioException extends WDBaseException {

    public int errorCode = 0;

    public AudioException(String _erreur){
        super(_erreur);
    }
    
    public AudioException(String _strErreur, int _codeErreur){
        super(_strErreur);
        errorCode = _codeErreur;
    }

    public AudioException(String context, String _erreur) {
        super(context,_erreur);
    }

    @Override
    public int getCodeErreur() {
        return errorCode;
    }

}
