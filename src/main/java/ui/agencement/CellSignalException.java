/*
 * Exception built on WDBaseException; each of its four constructors passes the message, and the
 * detail when one is given, to the superclass constructor.
 */
package ui.agencement;

import app.error2.WDBaseException;

public class CellSignalException extends WDBaseException
{
	public CellSignalException(String message)
	{
		super(message);
	}

	public CellSignalException(String message, String detail)
	{
		super(message, detail);
	}

	public CellSignalException(String message, int code)
	{
		super(message);
	}

	public CellSignalException(String message, String detail, int code)
	{
		super(message, detail);
	}
}
