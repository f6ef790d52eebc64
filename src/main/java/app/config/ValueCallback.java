/*
 * Callback that receives a value of type T through onValue.
 */
package app.config;

public interface ValueCallback<T> {
    void onValue(T value);
}
