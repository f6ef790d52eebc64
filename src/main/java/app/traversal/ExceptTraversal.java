package app.traversal;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

import java.util.HashSet;
import java.util.Set;

import app.collection.Traversable;

public class ExceptTraversal extends TraversalFilter
{
  public final Traversable m_other;
  /**
   * Filled once by the constructor. accept() removes entries from it as they match.
   */
  public final Set<Integer> m_otherHashCodes = new HashSet<>();

  public ExceptTraversal(Traversable wrapped, Traversable other) throws RuntimeException, Error
  {
    super(wrapped);
    m_other = other;

    // The whole of other is read eagerly, in reverse, when the object is built. Later changes to
    // other are not seen.
    IWDParcours excluded = other.P0(other.Y(), null, null, null, null, true, false);
    try
    {
      WDObjet item;
      int hashCode;
      while (excluded.testParcours())
      {
        item = excluded.getVariableParcours();
        hashCode = item.getHashCode();
        m_otherHashCodes.add(hashCode);
      }
    }
    finally
    {
      // Runs even if getHashCode() throws partway through.
      excluded.finParcours();
    }
  }

  @Override
  public boolean accept(WDObjet element)
  {
    // each element of the other traversal is matched at most once
    int hashCode = element.getHashCode();
    if (m_otherHashCodes.contains(hashCode))
    {
      // Example: other holds A once and the wrapped traversal yields A, A. The first A is rejected
      // and the second is accepted.
      m_otherHashCodes.remove(hashCode);
      return false;
    }
    return true;
  }
}
