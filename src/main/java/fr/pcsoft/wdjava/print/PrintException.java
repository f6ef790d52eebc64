package fr.pcsoft.wdjava.print;

/**
 * Error of a print job: the message for the user, the system's detail and an error code.
 */
public class PrintException extends Exception
{
	public final String detail;
	public final int code;

	public PrintException(String message, int code)
	{
		this(message, null, code);
	}

	public PrintException(String message, String detail, int code)
	{
		super(message);
		this.detail = detail;
		this.code = code;
	}
}
