package app.handlers;

/**
 * A handler bound to a type through {@link app.binding.Binder#bindHandler}.
 */
public interface Handler<T>
{
}
