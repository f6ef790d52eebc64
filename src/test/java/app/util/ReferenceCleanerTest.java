/*
 * Registers a Disposable with a new ReferenceCleaner, quits the application and checks that
 * quitting disposed of the still-registered object.
 */
package app.util;

import static org.junit.Assert.assertTrue;

import app.config.Disposable;

import fr.pcsoft.wdjava.core.application.AppContextHolder;

import java.lang.ref.Reference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class ReferenceCleanerTest {

  /** Ending the application disposes the objects still registered. */
  @Test
  public void endingTheApplicationDisposesWhatIsStillRegistered() {
    AtomicBoolean disposed = new AtomicBoolean();
    Disposable disposable = () -> disposed.set(true);
    new ReferenceCleaner().register(disposable);
    AppContextHolder.instance.quit(false);
    assertTrue(disposed.get());
    // Keeps the lambda strongly reachable up to this point, so garbage collection cannot reclaim
    // it before quit and the assertion have run.
    Reference.reachabilityFence(disposable);
  }
}
