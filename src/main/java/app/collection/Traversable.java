package app.collection;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDConditionParcours;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

/**
 * What FOR EACH runs over: it opens a traversal of its elements and gives the loop variable's
 * model.
 */
public interface Traversable
{
  IWDParcours P0(WDObjet source, WDObjet start, WDObjet field, WDObjet where, IWDConditionParcours condition,
      boolean reverse, boolean uncovered);

  /** The loop variable's model (a new variable of the elements' type). */
  WDObjet Y();

  /** The value of a missing element. */
  WDObjet z1();
}
