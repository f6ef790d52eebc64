/*
 * Callback taking any number of untyped arguments, which must report its own arity through
 * Kotlin's FunctionBase contract.
 */
package functional;

import kotlin.jvm.internal.FunctionBase;

import kotlin.SinceKotlin;

import kotlin.Function;

import org.jetbrains.annotations.NotNull;

@SinceKotlin(version = "1.3")
public interface VarargFunction<R> extends Function<R>, FunctionBase<R> {

  R call(@NotNull Object... p1);

  @Override
  int getArity();
}
