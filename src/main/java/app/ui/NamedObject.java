/*
 * Exception subclass whose constructors pass a message, or a message and detail, up to
 * WDBaseException.
 */
package app.ui;

import app.error2.WDBaseException;

public class NamedObject extends WDBaseException
{
  public NamedObject(String message)
  {
    super(message);
  }

  public NamedObject(String message, String detail)
  {
    super(message, detail);
  }

  public NamedObject(String message, int code)
  {
    super(message);
  }
}
