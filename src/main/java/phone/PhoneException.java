/*
 * Phone error exception carrying a numeric code that getCodeErreur reports; the code stays zero
 * unless the two-argument constructor sets it.
 */
package phone;

import app.error2.WDBaseException;

public class PhoneException extends WDBaseException
{
	public int errorCode = 0;
	
	public PhoneException(String pMessage)
	{
		super(pMessage);
	}

	@Override
	public int getCodeErreur()
	{
		return errorCode;
	}
	
	public PhoneException(int code, String pMessage)
	{
		super(pMessage);
		errorCode = code;
	}
}
