package app.handlers;

/**
 * A filter bound to a type through {@link app.binding3.Binder#bindFilter}.
 */
public interface Filter<T>
{
}
