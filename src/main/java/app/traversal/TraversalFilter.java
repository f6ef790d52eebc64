/*
 * P0 opens the wrapped traversable's iterator with the same arguments and returns an iterator that
 * pulls wrapped elements until accept() approves one. It stores mapElement's result as the current
 * variable and forwards index, source, element and lifecycle calls to the inner iterator.
 * Subclasses supply accept() and may override mapElement(). Y() and z1() are forwarded to the
 * wrapped object, while access by element name and assignment raise errors.
 */
package app.traversal;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDConditionParcours;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import app.collection.Traversable;
import app.message.MessageBundles;

// Traversal over a wrapped traversable that keeps the elements accepted by accept() and transforms them with mapElement()
public abstract class TraversalFilter extends fr.pcsoft.wdjava.core.types.WDAbstractType implements Traversable
{
  /**
   * Set to null by release(), after which P0, Y() and z1() can no longer reach a wrapped object.
   */
  public Traversable m_wrapped;

  public TraversalFilter(Traversable wrapped)
  {
    super(0);
    m_wrapped = wrapped;
  }

  public static Traversable unwrap(TraversalFilter filter)
  {
    return filter.m_wrapped;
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
    return new IWDParcours()
    {
      // Opened as soon as P0 creates this iterator, not at the first testParcours.
      public IWDParcours inner =
          unwrap(TraversalFilter.this).P0(source, start, field, where, condition, reverse, uncovered);
      // Null until the first successful testParcours; it keeps the last accepted value once the
      // traversal ends.
      public WDObjet current = null;

      @Override
      public void finParcours()
      {
        inner.finParcours();
      }

      @Override
      public Object getElementCourant()
      {
        // The loop stops on the accepted element, so this is the inner iterator's unmapped element
        // matching current.
        return inner.getElementCourant();
      }

      @Override
      public WDObjet getVariableParcours()
      {
        return current;
      }

      @Override
      public int getIndex()
      {
        return inner.getIndex();
      }

      @Override
      public boolean testParcours()
      {
        // skip the wrapped elements until one is accepted
        boolean advanced = false;
        // Example: with wrapped values 1, 2, 3 and accept keeping odd values, the first call gives
        // true with current 1. The second call skips 2 and gives true with 3. The third call gives
        // false and leaves current at 3.
        while (!advanced && inner.testParcours())
        {
          WDObjet nextVar = inner.getVariableParcours();
          if (accept(nextVar))
          {
            current = TraversalFilter.this.mapElement(nextVar);
            advanced = true;
          }
        }
        return advanced;
      }

      @Override
      public void release()
      {
        if (inner != null)
        {
          inner.release();
          // A second release finds inner null and does nothing.
          inner = null;
        }
      }

      @Override
      public void reset()
      {
        // Rewinds only the inner iterator; current keeps its old value until the next
        // testParcours.
        inner.reset();
      }

      @Override
      public WDObjet getSource()
      {
        return inner.getSource();
      }
    };
  }

  public abstract boolean accept(WDObjet element);

  public WDObjet mapElement(WDObjet element)
  {
    return element;
  }

  public final Traversable getWrapped()
  {
    return m_wrapped;
  }

  @Override
  public WDObjet Y()
  {
    return m_wrapped.Y();
  }

  @Override
  public WDObjet getElement(String nomElement)
  {
    // The two-argument overload raises the error whatever the flag, so this always reports an
    // error and returns null.
    getElement(nomElement, true);
    return null;
  }

  public WDObjet getElement(String nomElement, boolean signalerErreurSiAbsent)
  {
    WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("OPERATEUR_INTERDIT", "[ ]", getNomType()));
    return null;
  }

  @Override
  public String getNomType()
  {
    return MessageBundles.getTypeMessage("ITERATEUR");
  }

  @Override
  public int getTypeVar()
  {
    return 158;
  }

  @Override
  public WDObjet getValeur()
  {
    // The traversal object is its own value.
    return this;
  }

  @Override
  public void razVariable()
  {
  }

  @Override
  public boolean isEvaluable()
  {
    return false;
  }

  @Override
  public void setValeur(WDObjet objet)
  {
    WDErreurManager.declencherErreur(MessageBundles.getErrorMessage("TYPE_INCOMPATIBLE_AFFECTATION"));
  }

  @Override
  public void release()
  {
    super.release();
    m_wrapped = null;
  }

  @Override
  public WDObjet z1()
  {
    return m_wrapped.z1();
  }
}
