/*
 * Callback contract taking three typed arguments, exposed to Kotlin as a Function.
 */
package functional;

import kotlin.Function;

public interface ThreeArgFunction<P1, P2, P3, R> extends Function<R> {


  R call(P1 p1, P2 p2, P3 p3);

}
