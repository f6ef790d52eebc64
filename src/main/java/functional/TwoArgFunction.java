/*
 * Callback contract taking two typed arguments, exposed to Kotlin as a Function.
 */
package functional;

import kotlin.Function;

public interface TwoArgFunction<P1, P2, R> extends Function<R> {


  R call(P1 p1, P2 p2);

}
