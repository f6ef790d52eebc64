/*
 * A contract for an object that runs reactive procedures by id and exposes its project, the id of
 * its description file and its reactive coordinator.
 */
package app.platform;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.WDReactiveCoordinator;

public interface ReactiveProcedureHost {
  WDProjet getProjet();

  boolean shouldRunReactiveProcedures();

  void executerProcedureReactive(int idProcResp);

  int getIdFichierDescriptionProceduresReactives();

  WDReactiveCoordinator getReactiveCoordinator();
}
