/*
 * An Error thrown to break out of the execution flow so that focus can later be moved to a UI
 * element. The code that catches it either calls restoreFocus or drops the target with
 * clearComponent. As with the other interrupts, the message is a fixed marker and stack-trace
 * output is reduced to one fixed line on a PrintStream.
 */
package app.error2;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;

import java.io.PrintStream;
import java.io.PrintWriter;

import focus.FocusManager;
import app.scheduling.ThreadUtils;
import ui.ChildElement;
import app.ui2.UiThreadHelper;

public class FocusInterrupt
  extends Error
{
  public ChildElement component;

  public FocusInterrupt(ChildElement component)
  {
    this.component = component;
  }

  public void clearComponent() {
    this.component = null;
  }

  public void restoreFocus() {
    // Focus is given only to an element that has a WDAbstractFenetre among itself or its parents.
    // A null or detached component leads to no action at all.
    if ((this.component != null) && (this.component.getObjOrParentOfType(WDAbstractFenetre.class) != null)) {
      // While one of these events is running, the focus change is deferred to the main thread
      if (((WDAppelContexte.getContexte().isEventInProgress(16, this.component)) || (WDAppelContexte.getContexte().isEventInProgress(12, this.component)) || (WDAppelContexte.getContexte().isEventInProgress(1139, this.component)))) {
        // The target is copied into a final local because the Runnable runs later. It then still
        // holds this element even if clearComponent nulls the field in the meantime.
        final ChildElement target = this.component;
        UiThreadHelper.cancelPendingUpdates();
        // Focus handling is switched off until the posted task has run. The task turns it back on
        // only after prendreFocus has been applied.
        FocusManager.getInstance().focusEnabled = false;
        ThreadUtils.postToMainThread(new Runnable()
        {
          public void run()
          {
            target.prendreFocus();
            FocusManager.getInstance().focusEnabled = true;
          }
        });
      }
      else
        this.component.prendreFocus();
    }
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
