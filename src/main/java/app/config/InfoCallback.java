package app.config;

/**
 * Receives what a reader found out about its source (StreamUtils.openStream: the probed file info).
 */
public interface InfoCallback<T> {
    void accept(T info);
}
