package app.overlay;

// Interface for an overlay that can be shown, hidden, cleared and given a message
public interface Overlay {
    void show();
    void hide();
    /**
     * Reports current visibility independently of the message set through setMessage.
     */
    boolean isShowing();
    void setMessage(String message);
    void clear();
}
