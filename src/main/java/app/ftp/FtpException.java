/*
 * An FTP failure whose int and long return values are -1 instead of the base 0, so a failing call
 * reports -1 for those types.
 */
package app.ftp;

import app.error2.WDBaseException;

public class FtpException
  extends WDBaseException
{
  public FtpException(String pStrMessage)
  {
    super(pStrMessage);
  }

  public FtpException(String pStrMessage, int pIntCode) {
    super(pStrMessage);
  }

  public int getReturnValue_int() {
    return -1;
  }

  public long getReturnValue_long() {
    return -1L;
  }
}
