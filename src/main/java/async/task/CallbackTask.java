/*
 * Base for tasks that invoke a callback repeatedly: subclasses supply begin, stop and setDelay and
 * call runCallback for each run. runCallback runs the callback only while the bound window is open
 * and the run limit is not reached, otherwise cancelling the task through TaskScheduler. During
 * the call it publishes the task id in TaskScheduler.currentId. release notifies the listener,
 * disposes the callback and drops references.
 */
package async.task;

import app.error2.ExecutionInterrupt;
import app.error2.FocusInterrupt;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;

public abstract class CallbackTask
{
  public interface TaskListener
  {
    void onCancelled(int taskId);
    void onStarted(int taskId);
    void onTick(int taskId);
  }

  public final static int NO_LIMIT = Integer.MAX_VALUE;

  public WDCallback callback;
  public int id;
  public WDAbstractFenetre window;
  public WDObjet[] args = null;
  public int maxRuns;
  public int runCount = 0;
  public TaskListener listener = null;

  public CallbackTask(int id, int interval, WDCallback callback, WDAbstractFenetre window, int maxRuns)
  {
    this.id = id;
    this.window = window;
    this.maxRuns = maxRuns;
    this.callback = callback;
  }

  public abstract void begin();
  public abstract void stop();

  public abstract void setDelay(int interval);

  public void runCallback(WDCallback callback)
  {
    // On vérifie si la task doit toujours être exécutée.
    // Si la fenêtre associée n'est plus ouverte, on annule l'opération.
    if (this.window == null || this.window.estOuverte())
    {
      // On vérifie si l'exécution est encore permise ou s'il elle est à annuler.
      if (this.maxRuns == NO_LIMIT || this.runCount < this.maxRuns)
      {
        TaskScheduler.currentId = this.id;
        try
        {
          // Without stored arguments the callback is invoked as execute(1, empty array).
          if (this.args != null && this.args.length != 0)
            callback.execute(this.args);
          else
            callback.execute(1, new WDObjet[0]);

          // Only runs that return normally count, so an interrupted run does not use up maxRuns;
          // with maxRuns 3, the call after three normal runs cancels the task.
          ++this.runCount;
        }
        catch (ExecutionInterrupt ignored)
        {
        }
        catch (FocusInterrupt fi)
        {
          fi.clearComponent();
        }
        finally
        {
          TaskScheduler.currentId = -1;
        }
      }
      else
      {
        TaskScheduler.cancelTask(this.id);
      }
    }
    else
    {
      TaskScheduler.cancelTask(this.id);
    }
  }

  public final void setListener(TaskListener listener)
  {
    this.listener = listener;
  }

  public final void setArgs(WDObjet... args)
  {
    this.args = args;
    if (args != null)
    {
      WDParametre.traiterParametreTraitementNonBloquant(args);
    }
  }

  public WDCallback getCallback()
  {
    return callback;
  }

  public int getId()
  {
    return this.id;
  }

  public void release()
  {
    if (this.listener != null)
    {
      this.listener.onCancelled(this.id);
    }
    if (this.callback != null)
    {
      this.callback.dispose();
    }
    this.window = null;
    this.args = null;
    this.listener = null;
  }

}
