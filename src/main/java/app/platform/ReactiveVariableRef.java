/*
 * Wraps a global variable's value together with its owner and index. After each value or property
 * change, it tells the reactive coordinator reachable from the owner which owner id and index
 * changed.
 */
package app.platform;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.WDReactiveCoordinator;
import fr.pcsoft.wdjava.jni.WDJNIException;

import app.config.BaseValue;
import app.config.GlobalVariableOwner;
import ui.ChildControl;
import logging.Logger;

public class ReactiveVariableRef extends BaseValue {

  /**
   * Reads of the reference go to this object through getRefProxy. release sets it to null.
   */
  public WDObjet valeur;
  public int indexVariable;
  public GlobalVariableOwner owner;

  public ReactiveVariableRef(GlobalVariableOwner owner, WDObjet wdObj, int indexVariable) {
    super(0);
    this.owner = owner;
    valeur = wdObj;
    this.indexVariable = indexVariable;
  }

  /**
   * A ChildControl owner finds its coordinator through the nearest object or parent that is a
   * ReactiveProcedureHost. A WDCollProc uses its project, and a WDProjet is used itself. Any other
   * owner, or a null coordinator, means no notification. A JNI failure is logged, not rethrown.
   */
  public final void notifyReactiveCoordinator(EWDPropriete pProp) {
    WDReactiveCoordinator reactiveCoordinator = null;
    if (owner instanceof ChildControl) {
      ReactiveProcedureHost reactiveProcedureContainer = ((ChildControl) owner).getObjOrParentOfType(ReactiveProcedureHost.class);
      if (reactiveProcedureContainer != null) {
        reactiveCoordinator = reactiveProcedureContainer.getReactiveCoordinator();
      }
    } else {
      WDProjet projet = null;
      if (owner instanceof WDCollProc) {
        projet = ((WDCollProc) owner).getProjet();
      } else if (owner instanceof WDProjet) {
        projet = (WDProjet) owner;
      }
      if (projet != null) {
        reactiveCoordinator = projet.getReactiveCoordinator();
      }
    }

    if (reactiveCoordinator != null) {
      try {
        reactiveCoordinator.onGlobalPropertyValueChanged(owner.getVariableOwnerId(), indexVariable);
      } catch (WDJNIException e) {
        Logger.logError("Echec de la notification de l'instance de WDReactiveCoordinator pour la variable globale",
            e);
      }
    }
  }

  @Override
  public WDObjet getRefProxy() {
    return valeur;
  }

  @Override
  public void release() {
    super.release();
    valeur = null;
  }

  @Override
  public void setProp(EWDPropriete pInfo, int pInfoComplementaire) {
    // The parent update runs first, so the coordinator is notified after the change is applied.
    super.setProp(pInfo, pInfoComplementaire);
    notifyReactiveCoordinator(pInfo);
  }

  @Override
  public void setValeur(WDObjet pNouvelleValeur) {
    // Notification follows the parent assignment, reporting the change as PROP_VALEUR.
    super.setValeur(pNouvelleValeur);
    notifyReactiveCoordinator(EWDPropriete.PROP_VALEUR);
  }
}
