/*
 * Exposes the host field, and creates and attaches window objects built from given parameters.
 */
package app.chart;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.fenetreinterne.WDFenetreInterne;
import ui.ChildElement;

public interface ChartWindowHost {
	ChildElement getChamp();

	WDFenetreInterne createWindow(WDObjet... params);

	void attachWindow(WDFenetreInterne window);
}
