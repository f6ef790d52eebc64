/*
 * An Error that unwinds the execution flow without naming any element. Its message is a fixed
 * marker, and only the PrintStream stack-trace form prints anything, which is one fixed line.
 */
package app.error2;

import java.io.PrintStream;
import java.io.PrintWriter;

public class PlainExecutionInterrupt
  extends Error
{
  public PlainExecutionInterrupt()
  {
  }

  public PlainExecutionInterrupt(int pCode)
  {
  }

  public String getMessage()
  {
    return "WD_INTERRUPT";
  }
  public void printStackTrace() {
  }
  public void printStackTrace(PrintStream s) {
    s.println("WDJava - Interruption du flot d'execution");
  }
  public void printStackTrace(PrintWriter s) {
  }
}
