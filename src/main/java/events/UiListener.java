package events;

/**
 * The listener of the UI that UiThreadHelper stores and hands back.
 */
public interface UiListener
{
}
