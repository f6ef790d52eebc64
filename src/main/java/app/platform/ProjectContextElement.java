/*
 * A contract for an element that exposes its name, project, parent set, HF context and that
 * context's mode.
 */
package app.platform;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;

public interface ProjectContextElement {

  String getName();

  fr.pcsoft.wdjava.database.hf.WDHF_Contexte getHFContext();

  int getModeContexteHF();

  WDProjet getProjet();

  IWDEnsembleElement getEnsemble();
}
