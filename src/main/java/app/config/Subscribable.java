/*
 * Lets a caller register a ValueCallback for values of type T.
 */
package app.config;

public interface Subscribable<T> {
    void subscribe(ValueCallback<T> valueCallback);
}
