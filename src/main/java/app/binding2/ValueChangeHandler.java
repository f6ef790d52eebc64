/*
 * Declares reading an integer position and setting it with an isAnimated flag.
 */
package app.binding2;

public interface ValueChangeHandler {
    int getPosition();
    void setPosition(int position, boolean isAnimated);
}
