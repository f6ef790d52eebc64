package app.handlers;

/**
 * A handler bound to a type through {@link app.binding3.Binder#bindHandler}.
 */
public interface Handler<T>
{
}
