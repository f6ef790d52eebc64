/*
 * Supplies a value of type T on demand through get.
 */
package app.config;

public interface ValueSupplier<T> {
    T get();
}
