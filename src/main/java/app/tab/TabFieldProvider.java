/*
 * Declares the lookup from a control to its TabContainer, alongside container and field roles.
 */
package app.tab;

import app.binding2.ContainerInterface;
import app.binding2.Control;
import app.binding2.FieldComponent;

public interface TabFieldProvider extends ContainerInterface, FieldComponent {
    TabContainer getVoletFromChamp(Control activeChampEnSaisie);
}
