/*
 * Declares an empty final class with no members, state or behavior.
 */
package app.autofill;

public final class AutofillHelper {

}
