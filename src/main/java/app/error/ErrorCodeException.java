/*
 * Exception that carries an integer error code with its message and optional stack text, returned
 * by getCodeErreur. Constructors without an explicit code use CODE_ERREUR_1, which is -1.
 */
package app.error;

import app.error2.WDBaseException;

public class ErrorCodeException
        extends WDBaseException
{
	public int codeErreur;

	public static final int CODE_ERREUR_1 = -1;

	public static final int CODE_ERREUR_2 = -2;

	public static final int CODE_ERREUR_3 = -3;

	public static final int CODE_ERREUR_4 = -4;

	public static final int CODE_ERREUR_5 = -5;

	public static final int CODE_ERREUR_6 = -6;

	public static final int CODE_ERREUR_7 = -7;

	public static final int CODE_ERREUR_8 = -8;

	public static final int CODE_ERREUR_9 = -9;

	public static final int CODE_ERREUR_10 = -10;

	public static final int CODE_ERREUR_11 = -11;


	public ErrorCodeException(String message)
	{
		super(message);
		codeErreur = CODE_ERREUR_1;
	}

	@Override
	public final int getCodeErreur()
	{
		return codeErreur;
	}

	/**
	 * Any int is stored as given, not only the declared constants.
	 */
	public ErrorCodeException(String message,int code)
	{
		super(message);
		codeErreur = code;
	}

	public ErrorCodeException(String message,String stackString )
	{
		super(message,stackString );
		codeErreur = CODE_ERREUR_1;
	}

	public ErrorCodeException(String message,String stackString , int code )
	{
		super(message,stackString );
		codeErreur = code;
	}
}
