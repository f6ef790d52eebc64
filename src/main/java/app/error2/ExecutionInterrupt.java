/*
 * An Error that unwinds the current execution flow and carries the UI element it concerns. Its
 * message is a fixed marker, and its stack-trace methods print nothing except the PrintStream
 * form, which writes one fixed line.
 */
package app.error2;

import java.io.PrintStream;
import java.io.PrintWriter;

import ui.ChildElement;

public class ExecutionInterrupt
  extends Error
{
  public ChildElement component;

  public final ChildElement getComponent()
  {
    return this.component;
  }

  public String getMessage()
  {
    return "WD_INTERRUPT";
  }
  public void printStackTrace() {
  }

  public ExecutionInterrupt(ChildElement component) {
    this.component = component;
  }

  public void printStackTrace(PrintStream s) {
    s.println("WDJava - Interruption du flot d'execution");
  }

  public void printStackTrace(PrintWriter s)
  {
  }
}
