/*
 * Callback contract taking no arguments, exposed to Kotlin as a Function.
 */
package functional;

import kotlin.Function;

public interface ZeroArgFunction<R> extends Function<R>{

  R call();


}
