/*
 * Runs a BaseThread subclass whose execute acquires a CriticalSection and registers a cleanup but
 * never releases the section. After join, the test checks that ending the thread freed the section
 * and ran the cleanup, then that the freed section can be taken exactly once.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseThreadTest {

  /** A WL thread that ends frees the critical section it still holds and runs its cleanups; a held section makes others wait. */
  @Test
  public void threadEndFreesItsCriticalSectionAndRunsItsCleanups() throws Exception {
    CriticalSection section = new CriticalSection();
    AtomicBoolean tenue = new AtomicBoolean();
    AtomicBoolean nettoye = new AtomicBoolean();
    BaseThread thread = new BaseThread("Calcul", null) {
      @Override public void execute() {
        try {
          // Succeeds only if the acquire within its 1000 timeout returns true and isHolding then
          // confirms that this thread holds the section.
          tenue.set(section.acquire(1000) && isHolding(section));
        } catch (InterruptedException e) {
          throw new IllegalStateException(e);
        }
        addCleanup(() -> nettoye.set(true));
      }
      @Override public WDObjet getValue() { return null; }
      @Override public void cancel() {}
      @Override public boolean waitFor(int timeout) { return false; }
    };
    thread.start();
    // Waits at most 5000 ms for the thread to end, so the checks that follow see its final
    // effects.
    thread.join(5000);
    assertTrue(tenue.get());
    assertTrue(nettoye.get());
    // A count of 0 means the ended thread no longer holds the section.
    assertEquals(0, section.count);
    // The test thread can now take the section. A second acquire from the same thread while it
    // holds the section returns false after its 50 timeout.
    assertTrue(section.acquire(10));
    assertFalse(section.acquire(50));
  }
}
