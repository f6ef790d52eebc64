/*
 * Chains two traversables: its iterator yields every element of the first and then every element
 * of the second. Unless duplicates are allowed, it drops any element whose getHashCode() was
 * already seen in the same pass. P0 clears the seen set and opens both inner iterators at once.
 * testParcours ends the first iterator when it runs out and continues with the second. The seen
 * set is a field of the traversal, so every iterator P0 returns shares it.
 */
package app.traversal;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDConditionParcours;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

import java.util.HashSet;
import java.util.Set;

import app.collection.Traversable;

public class UnionTraversal extends TraversalFilter
{
  public final Traversable m_first;
  public final Traversable m_second;
  public final boolean m_allowDuplicates;
  /**
   * Hash codes already yielded in the current pass; consulted only when m_allowDuplicates is
   * false.
   */
  public final Set<Integer> m_seenHashCodes = new HashSet<>();

  public UnionTraversal(Traversable wrapped,
                        Traversable first,
                        Traversable second,
                        boolean allowDuplicates)
  {
    super(wrapped);
    m_first = first;
    m_second = second;
    m_allowDuplicates = allowDuplicates;
  }

  @Override
  public IWDParcours P0(WDObjet source,
                        WDObjet start,
                        WDObjet field,
                        WDObjet where,
                        IWDConditionParcours condition,
                        boolean reverse,
                        boolean uncovered)
  {
    // Each new iterator starts a pass with nothing seen.
    m_seenHashCodes.clear();
    return new IWDParcours()
    {
      public IWDParcours m_xEnumFirst = m_first.P0(source, start, field, where, condition,
                                                    reverse, uncovered);
      public IWDParcours m_xEnumSecond = m_second.P0(source, start, field, where, condition,
                                                     reverse, uncovered);
      public IWDParcours m_xEnumCurrent = m_xEnumFirst;

      @Override
      public void finParcours()
      {
        m_xEnumCurrent.finParcours();
      }

      @Override
      public Object getElementCourant()
      {
        return m_xEnumCurrent.getElementCourant();
      }

      @Override
      public WDObjet getVariableParcours()
      {
        // Returns the current part's element unmapped; this class does not call mapElement.
        return m_xEnumCurrent.getVariableParcours();
      }

      @Override
      public int getIndex()
      {
        return m_xEnumCurrent.getIndex();
      }

      @Override
      public boolean testParcours()
      {
        boolean advanced = false;
        boolean eoc = false;
        // Advances the current part until an element is accepted or that part runs out.
        while (!advanced)
        {
          eoc = !m_xEnumCurrent.testParcours();

          if (eoc) break;

          advanced = accept(getVariableParcours());
        }

        // once the first traversal is exhausted, continue with the second one
        if (eoc && m_xEnumCurrent == m_xEnumFirst)
        {
          // Ends the first part before switching, so finParcours later only has to end the second
          // one.
          m_xEnumFirst.finParcours();
          m_xEnumCurrent = m_xEnumSecond;
          // Recurses at most once, since m_xEnumCurrent is now the second part and this branch
          // cannot be taken again. Example: first yields A, B and second yields B, C. Without
          // duplicates the result is A, B, C; with duplicates allowed it is A, B, B, C.
          advanced = testParcours();
        }

        return advanced;
      }

      @Override
      public void release()
      {
        if (m_xEnumFirst != null)
        {
          m_xEnumFirst.release();
          m_xEnumFirst = null;
        }
        if (m_xEnumSecond != null)
        {
          m_xEnumSecond.release();
          m_xEnumSecond = null;
        }
      }

      @Override
      public void reset()
      {
        m_xEnumFirst.reset();
        m_xEnumSecond.reset();
        // A new pass starts with no element seen.
        m_seenHashCodes.clear();
        // Restarts from the first part even if the pass had already moved to the second.
        m_xEnumCurrent = m_xEnumFirst;
      }

      @Override
      public WDObjet getSource()
      {
        return m_xEnumCurrent.getSource();
      }
    };
  }

  @Override
  public boolean accept(WDObjet element)
  {
    // With duplicates allowed, nothing is recorded and every element passes.
    if (m_allowDuplicates)
    {
      return true;
    }
    int hashCode = element.getHashCode();
    if (!m_seenHashCodes.contains(hashCode))
    {
      m_seenHashCodes.add(hashCode);
      return true;
    }
    return false;
  }
}
