/*
 * Keeps an on/off flag behind the inherited vertical accessors: setVertical writes onOff and
 * isVertical reads it, and it starts as false.
 */
package toggle;

import app.binding2.DefaultState;

public class ToggleState
        extends DefaultState {
    public boolean onOff = false;

    @Override
    public void setVertical(boolean value) {
        this.onOff = value;
    }

    @Override
    public boolean isVertical() {
        return this.onOff;
    }
}
