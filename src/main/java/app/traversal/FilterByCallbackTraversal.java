/*
 * Keeps the wrapped elements for which the tag's callback returns true, calling the callback once
 * per element as the traversal advances.
 */
package app.traversal;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;

import app.collection.Traversable;
import app.config.Tag;

public class FilterByCallbackTraversal extends TraversalFilter
{
  public final Tag m_filterByCallbackTag;
  public final WDCallback m_callback;

  public FilterByCallbackTraversal(Traversable wrapped, Tag filterByCallbackTag)
  {
    super(wrapped);
    m_filterByCallbackTag = filterByCallbackTag;
    m_callback = WDCallback.create(filterByCallbackTag, -1, 1);
  }

  @Override
  public boolean accept(WDObjet element)
  {
    WDObjet result = m_callback.execute(new WDObjet[]{element});
    // A null, void or false result drops the element; only a result whose getBoolean() is true
    // keeps it.
    return result != null && !result.isVoid() && result.getBoolean();
  }
}
