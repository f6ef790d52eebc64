/*
 * Listener contract with a single no-argument callback, onChangementMois, for implementers to
 * provide.
 */
package app.ui.popup;

public interface MonthChangeListener {
   void onChangementMois();
}
