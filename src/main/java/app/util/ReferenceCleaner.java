package app.util;

import fr.pcsoft.wdjava.core.application.AppContextHolder;
import fr.pcsoft.wdjava.core.application.ApplicationTask;

import logging.Logger;

import app.config.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Appelle {@link Disposable#dispose()} sur les objets enregistrés dont la référence est mise en file par le
 * ramasse-miettes, ainsi que sur tous les objets encore enregistrés lorsque la tâche déclarée auprès de l'application
 * est exécutée.
 */
public final class ReferenceCleaner implements Runnable {

  /**
   * Each reference must stay reachable from this list, since a reference object that is
   * itself collected is never enqueued.
   */
  public final List<Reference<Disposable>> refs = new ArrayList<Reference<Disposable>>();

  public final ReferenceQueue<Disposable>  queue = new ReferenceQueue<Disposable>();

  public static ReferenceCleaner           instance;

  public ReferenceCleaner() {
    super();
    AppContextHolder.instance.registerTask(new ApplicationTask(0){
      @Override
      public void execute() {
        synchronized (ReferenceCleaner.this) {
          for (final Reference<Disposable> ref : refs) {
            final Disposable disposable = ref.get();
            if (disposable != null) {
              disposable.dispose();
            }
          }
        }
      }
    });
    // Each instance starts its own thread running run(). getInstance builds the instance on its
    // first call.
    new Thread(this).start();
  }

  public static ReferenceCleaner getInstance() {
    if (instance == null) {
      synchronized (ReferenceCleaner.class) {
        if (instance == null) {
          instance = new ReferenceCleaner();
        }
      }
    }
    return instance;
  }

  public final synchronized void register(final Disposable disposable) {
    refs.add(new WeakReference<Disposable>(disposable, queue));
  }

  @Override
  public void run() {
    // queue.remove() blocks until a reference is enqueued. Exceptions are logged and the loop goes
    // on, so the thread never ends.
    while (true) {
      try {
        Reference<? extends Disposable> ref = queue.remove();
        final Disposable disposable = ref.get();
        if (disposable != null) {
          disposable.dispose();
          ref.clear();
        }
        // Dropping the entry lets the reference object itself be collected.
        synchronized (this) {
          refs.remove(ref);
        }
      } catch (final Exception e) {
        Logger.error(e);
      }
    }
  }

}
