/*
 * Predicate that accepts every non-null object; the int constructor ignores its argument.
 */
package app.util;

import java.util.function.Predicate;

public final class NonNullPredicate implements Predicate {
    public NonNullPredicate() {
    }

    @Override
    public final boolean test(final Object object) {
        return (object != null);
    }

    public NonNullPredicate(final int unused) {
    }
}
