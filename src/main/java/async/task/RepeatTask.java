package async.task;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;

import app.ui2.UiThreadHelper;

/**
 * Reposts itself on the UI handler after each run until stopped.
 */
public class RepeatTask
  extends CallbackTask
  implements Runnable
{
  public int interval;
  public int delay;
  public boolean running = false;

  public RepeatTask(int id, int interval, WDCallback callback, WDAbstractFenetre window, int maxRuns)
  {
    super(id, interval, callback, window, maxRuns);

    this.interval = interval;
    this.delay = interval;
  }

  @Override
  public void stop()
  {
    this.running = false;
  }

  @Override
  public void setDelay(int interval)
  {
    this.delay = interval;
  }

  @Override
  public void begin()
  {
    this.running = true;
    // A positive delay puts the first run one delay later. Otherwise the first run happens at
    // once on the calling thread, which then schedules the next one.
    if (this.delay > 0)
    {
      UiThreadHelper.getHandler().postDelayed(this, this.delay);
    }
    else
    {
      this.run();
    }
  }

  @Override
  public void release()
  {
    super.release();
  }

  @Override
  public void run()
  {
    if (this.running)
    {
      // On exécute l'action
      this.runCallback(callback);
    }

    // running is checked again because the callback may have cancelled this task, and cancelling
    // calls stop().
    if (this.running)
    {
      // On reprogramme la prochaine exécution.
      UiThreadHelper.getHandler().postDelayed(this, this.delay);
    }
    else
    {
      // The window reference is dropped once the task has stopped.
      window = null;
    }
  }

}
