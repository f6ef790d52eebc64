package app.config;

/**
 * Told the information found about a resource once it is known (see
 * {@link app.util.StreamUtils#openStream}).
 */
public interface InfoCallback<T> {
	void accept(T info);
}
