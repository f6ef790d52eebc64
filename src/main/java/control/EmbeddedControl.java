package control;

/**
 * A control that shows another window inside it: a path "control.child" names a child of that
 * control's window.
 */
public interface EmbeddedControl
{
}
