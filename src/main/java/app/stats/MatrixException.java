/*
 * Checked exception type that MatrixApi throws when a matrix operation fails, built from a
 * message.
 */
package app.stats;

import app.error2.WDBaseException;

public class MatrixException extends WDBaseException
{
	public MatrixException(String message)
	{
		super(message);
	}

	public MatrixException(String message, int errorCode)
	{
		super(message);
	}
}
