/*
 * Copies the given elements, in order, into a new list and returns an unmodifiable view of it; a
 * null element throws NullPointerException before any list is returned.
 */
package app.ai;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableLists {
  public static <T> List<T> toImmutableList(T... elements) {
    List<T> list = new ArrayList<>(elements.length);
    for (T t : elements) {
      Objects.requireNonNull(t);
      list.add(t);
    }
    return Collections.unmodifiableList(list);
  }
}
