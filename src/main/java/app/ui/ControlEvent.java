package app.ui;

/**
 * A control that is itself an event target holding controls (its children get their open and
 * close codes through it even while its window shows): none in this application.
 */
public interface ControlEvent
{
}
