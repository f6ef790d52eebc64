/*
 * A WDBaseException for FTP protocol failures; it keeps only the message and the base defaults.
 */
package app.ftp;

import app.error2.WDBaseException;

public class FtpProtocolException
  extends WDBaseException
{
  public FtpProtocolException(String pStrMessage)
  {
    super(pStrMessage);
  }

  public FtpProtocolException(String pStrMessage, int pIntCode) {
    super(pStrMessage);
  }
}
