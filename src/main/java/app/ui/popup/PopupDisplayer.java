/*
 * Extends FieldComponent with one method, afficherDansPopup, which takes a BorderedView.
 */
package app.ui.popup;

import app.binding2.BorderedView;
import app.binding2.FieldComponent;

public interface PopupDisplayer extends FieldComponent {
   void afficherDansPopup(BorderedView popupView);
}
