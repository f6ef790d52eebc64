package app.handlers;

/**
 * A filter bound to a type through {@link app.binding.Binder#bindFilter}.
 */
public interface Filter<T>
{
}
