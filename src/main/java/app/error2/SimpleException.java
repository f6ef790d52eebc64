/*
 * A WDBaseException that carries a message only; both constructors pass just the message up.
 */
package app.error2;

public class SimpleException
  extends WDBaseException
{
  public SimpleException(String pStrMessage)
  {
    super(pStrMessage);
  }

  public SimpleException(String pStrMessage, int pIntCode) {
    super(pStrMessage);
  }
}
