/*
 * Raised by a tool while it executes. ResponseCallback catches it for each function call, records
 * it on the call context and moves on to the next call.
 */
package app.ai;

import app.error2.WDBaseException;

public class ToolException extends WDBaseException {
  public ToolException(String description, String userMessage) {
    super(description, userMessage);
  }

  public ToolException(String description) {
    super(description);
  }

  public ToolException(String description, int ignored) {
    super(description);
  }

  public ToolException(String description, String userMessage, int ignored) {
    super(description, userMessage);
  }
}
