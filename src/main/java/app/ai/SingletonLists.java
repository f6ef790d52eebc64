/*
 * Wraps one non-null element in an unmodifiable list; initModel uses it to pass its single Tool.
 */
package app.ai;

import java.util.List;

public final class SingletonLists {
  public static <T> List<T> of(T element) {
    return ImmutableLists.toImmutableList(element);
  }
}
