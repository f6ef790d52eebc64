package async.task;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDAbstractFenetre;

import java.util.ArrayList;

import app.config.Tag;

public class TaskScheduler
{
  public static final synchronized long nextId()
  {
    return ++lastId;
  }

  public static long lastId;
  public static ArrayList tasks;
  /**
   * Holds -1 whenever no task callback is running.
   */
  public static long currentId = -1;

  public static final RepeatTask scheduleFor(Tag opTag, int millis, long id, boolean run, int times)
  {
    return schedule(WDCallback.create(opTag, 0, 1), millis, id, run, times);
  }

  /**
   * Returns the removed task, or null when no task has this id. The loop returns right after the
   * removal, so the list is never iterated again after it changes. The task is stopped before it
   * is released.
   */
  public static final synchronized RepeatTask cancelTask(int taskId)
  {
    if (tasks != null)
    {
      int i = 0;

      for (Object t : tasks)
      {
        final RepeatTask task = (RepeatTask) t;

        if (task.getId() == taskId)
        {
          task.stop();
          tasks.remove(i);
          task.release();
          return task;
        }
        ++i;
      }
    }

    return null;
  }

  /**
   * A new task goes at the index of the first task with the same id, which is stopped, removed and
   * released, so a later cancelTask finds the new task first. With no match it is appended. The id is narrowed to int
   * for storage.
   */
  public static final synchronized RepeatTask schedule(WDCallback opToRun, int timeToWait, long nTaskId, boolean runit, int iterations, WDObjet... params)
  {
    if (tasks == null)
      tasks = new ArrayList();

    // Si une tâche porte déjà cet Id, on l'arrête et la nouvelle tâche est insérée à sa place.
    int i = 0;
    for (Object t : tasks)
    {
      final RepeatTask task = (RepeatTask) t;

      if (task.getId() == nTaskId)
      {
        task.stop();
        tasks.remove(i);
        // the callback given again runs on in the new task: it is not disposed with the old one
        if (task.callback == opToRun)
          task.callback = null;
        task.release();
        break;
      }

      ++i;
    }

    final WDAbstractFenetre fe = (WDAbstractFenetre) WDAppelContexte.getContexte().getCurrentWindow();
    final RepeatTask task = new RepeatTask((int) nTaskId, timeToWait, opToRun, fe, iterations);
    task.setArgs(params);
    tasks.add(i, task);

    // Raising lastId keeps nextId from returning an id that was already used here. Example: with
    // lastId 3, scheduling id 10 makes the next nextId() return 11.
    lastId = Math.max(lastId, nTaskId);

    if (runit)
    {
      task.begin();
    }

    return task;
  }

  public static final int getCurrentId()
  {
    return (int) currentId;
  }
}
