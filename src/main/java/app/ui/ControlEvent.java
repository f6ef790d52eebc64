package app.ui;

/**
 * A control that is itself an event target holding controls (its children get their open and
 * close codes through it even while its window shows). The internal window a bottom sheet shows is
 * one (WDBottomSheet.FenetreVolet): the sheet is told of its release with it.
 */
public interface ControlEvent
{
}
