/*
 * Passes through every wrapped element and replaces each one with the tag's callback result.
 * TraversalFilter's iterator calls mapElement once per element as it advances, so the callback
 * runs lazily.
 */
package app.traversal;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;

import app.collection.Traversable;
import app.config.Tag;

public class MapByCallbackTraversal extends TraversalFilter
{
  public final Tag m_mapByCallbackTag;
  public final WDCallback m_callback;

  public MapByCallbackTraversal(Traversable wrapped, Tag mapByCallbackTag)
  {
    super(wrapped);
    m_mapByCallbackTag = mapByCallbackTag;
    m_callback = WDCallback.create(mapByCallbackTag, -1, 1);
  }

  @Override
  public boolean accept(WDObjet element)
  {
    return true;
  }

  @Override
  public WDObjet mapElement(WDObjet element)
  {
    return m_callback.execute(new WDObjet[]{element});
  }
}
