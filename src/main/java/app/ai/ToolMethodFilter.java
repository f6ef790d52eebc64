/*
 * Predicate on reflected members for stream filtering. test casts its argument to Method, so any
 * other object throws ClassCastException.
 */
package app.ai;

import fr.pcsoft.wdjava.core.annotations.ToolIA;

import java.lang.reflect.Method;
import java.util.function.Predicate;

// Selects the methods annotated with @ToolIA
public final class ToolMethodFilter implements Predicate {
  public ToolMethodFilter() {
  }

  public ToolMethodFilter(int ignored) {
  }

  @Override
  public final boolean test(Object member) {
    return ((Method) member).isAnnotationPresent(ToolIA.class);
  }
}
