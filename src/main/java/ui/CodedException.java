/*
 * Exception with an optional numeric code: the (String,int) constructor stores the code and
 * getCodeErreur returns it; the other constructors leave it at 0.
 */
package ui;

import app.error2.WDBaseException;

public class CodedException extends WDBaseException
{
	public int errorCode = 0;

	public CodedException(String msg)
	{
		super(msg);
	}

	@Override
	public int getCodeErreur()
	{
		return errorCode;
	}

	public CodedException(String userMessage, int error)
	{
		super(userMessage);
		this.errorCode = error;
	}

	public CodedException(String userMessage, String devMessage)
	{
		super(userMessage, devMessage);
	}

}
