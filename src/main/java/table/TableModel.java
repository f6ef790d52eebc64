/*
 * Data component that gives table cells by row and column index and reports its rendering mode.
 */
package table;

import fr.pcsoft.wdjava.core.WDObjet;

import display.DataComponent;
import display.RenderingMode;

public interface TableModel
        extends DataComponent {
    WDObjet getCellAt(int row, int column);

    RenderingMode getRenderingMode();
}
