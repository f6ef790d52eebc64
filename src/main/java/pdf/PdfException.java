/*
 * Lets PDF writing code raise print exceptions: each constructor passes its message, plus any
 * detail string, to the parent class with 0 as the final argument.
 */
package pdf;

import fr.pcsoft.wdjava.print.PrintException;

public class PdfException extends PrintException
{
	public PdfException(String detail)
	{
		super(detail, 0);
	}
	
	public PdfException(String describeMsg, String detail)
	{
		super(describeMsg,detail, 0);
	}

	public PdfException(String describeMsg, int code)
	{
		super(describeMsg, 0);
	}

	public PdfException(String describeMsg, String code, int errorcode)
	{
		super(describeMsg,code, 0);
	}

}
