/*
 * Field contract for a toggle that reports its on/off state and takes a delay value.
 */
package toggle;

import app.binding2.FieldComponent;

public interface DelayedToggle extends FieldComponent {
    boolean isOnOff();

    void setDelai(int delay);
}
