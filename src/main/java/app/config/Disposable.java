package app.config;

/**
 * Single abstract method, so it can be implemented with a lambda or method reference.
 */
public interface Disposable {
    void dispose();
}
