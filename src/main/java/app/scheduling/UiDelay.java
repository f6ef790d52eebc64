/*
 * Pauses the caller unless the enabled flag is off. A ManagedThread simply sleeps, while other
 * threads keep processing messages through MessageLoop and then throw ExecutionInterrupt if the
 * context owner was released or its window closed.
 */
package app.scheduling;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;

import app.error2.ExecutionInterrupt;
import app.ui2.ManagedThread;
import app.util.MessageLoop;
import ui.ChildElement;

public class UiDelay
{
  public static boolean enabled = true;
  
  public static final void pause()
  {
    pauseFor(-1);
  }
  
  public static final void pauseFor(int millis)
  {
    if ((enabled) && (millis != 0))
    {
      // The argument counts tens of milliseconds: 5 and -5 both wait 50 ms, and the -1 from
      // pause() is cut to 1 ms.
      int delay = Math.abs(millis * 10);
      
      if (millis == -1) {
        delay = 1;
      }
      Thread thread = Thread.currentThread();
      if ((thread instanceof ManagedThread))
      {
        try
        {
          Thread.sleep(delay);
        }
        catch (InterruptedException e) {}
      }
      else
      {
        ChildElement contextOwner = WDAppelContexte.getContexte().J0();
        MessageLoop.runMessageLoop(delay, MessageLoop.nextId(), 0, null);
        if (contextOwner != null)
        {
          if (contextOwner.isReleased()) {
            throw new ExecutionInterrupt(contextOwner);
          }
          fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre window = contextOwner.getObjOrParentOfType(fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre.class);
          if ((window != null) && ((contextOwner.isReleased()) || 
            (!window.estOuverte()))) {
            throw new ExecutionInterrupt(contextOwner);
          }
        }
      }
    }
  }
}
