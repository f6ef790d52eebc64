/*
 * Passes on only the first wrapped element for each getHashCode() value. Two elements with equal
 * hash codes count as duplicates even when they differ otherwise.
 */
package app.traversal;

import fr.pcsoft.wdjava.core.WDObjet;

import java.util.HashSet;
import java.util.Set;

import app.collection.Traversable;

public class DistinctTraversal extends TraversalFilter
{
  public final Set<Integer> m_seenHashCodes = new HashSet<>();

  public DistinctTraversal(Traversable wrapped)
  {
    super(wrapped);
  }

  @Override
  public boolean accept(WDObjet element)
  {
    int hashCode = element.getHashCode();
    // Example: elements with hash codes 5, 7, 5 yield the first two only.
    if (!m_seenHashCodes.contains(hashCode))
    {
      m_seenHashCodes.add(hashCode);
      return true;
    }
    return false;
  }
}
