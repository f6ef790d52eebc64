/*
 * Callback contract taking one typed argument, exposed to Kotlin as a Function.
 */
package functional;

import kotlin.Function;

public interface OneArgFunction<P1, R> extends Function<R> {

  R call(P1 p1);

}
