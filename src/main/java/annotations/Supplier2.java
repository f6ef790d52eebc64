/*
 * Generic one-method interface whose get() produces a value of type T.
 */
package annotations;

public interface Supplier2<T>
{
  T get();
}
