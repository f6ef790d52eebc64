/*
 * Exception that carries an optional groupware error code, read through getCodeErreur. The code
 * defaults to 0, and only the (int, String) constructor sets it.
 */
package app.gpw;

import app.error2.WDBaseException;

public class GpwException extends WDBaseException
{
  public int errorCode = 0;

  public GpwException(String message)
  {
    super(message);
  }

  public GpwException(int error, String message)
  {
    super(message);

    this.errorCode = error;
  }

  // The error code is not kept by this constructor.
  public GpwException(String message, int error)
  {
    super(message);
  }

  @Override
  public int getCodeErreur()
  {
    return this.errorCode;
  }
}
