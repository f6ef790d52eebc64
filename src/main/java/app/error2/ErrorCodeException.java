/*
 * Carries an integer error code along with the message. Only the message-and-code constructor sets
 * the code, and getCodeErreur returns it in place of the fixed 0 that the base class returns.
 */
package app.error2;

public class ErrorCodeException
  extends WDBaseException
{
  public int errorCode = 0;

  public int getCodeErreur()
  {
    return this.errorCode;
  }

  public ErrorCodeException()
  {
    super("");
  }

  public ErrorCodeException(String pStrMessage)
  {
    super(pStrMessage);
  }

  public ErrorCodeException(String pStrMessage, int pCode)
  {
    super(pStrMessage);
    this.errorCode = pCode;
  }
  
  public ErrorCodeException(String pStrMessage, String pStrSystemeMessage)
  {
    super(pStrMessage, pStrSystemeMessage);
  }
}
