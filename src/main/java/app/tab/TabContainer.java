package app.tab;

import app.binding2.BorderedView;
import ui.Releasable;

/**
 * Contract for one tab pane; implementations are also Releasable.
 */
public interface TabContainer  extends Releasable {


    /** ajoute un control fils au volet d'onglet */
    void ajouterFils(String nom, BorderedView vue);

    /**  volet position */
    int[] getPositionVolet();


}
