/*
 * Static entry points that wrap a traversable in one of the filtering traversals. union passes
 * wrapped both as the filter's wrapped source and as its first part, so the result yields
 * wrapped's elements followed by other's.
 */
package app.traversal;

import app.collection.Traversable;
import app.config.Tag;

public class TraversalFactory
{
  public static TraversalFilter distinct(Traversable wrapped)
  {
    return new DistinctTraversal(wrapped);
  }

  public static TraversalFilter except(Traversable wrapped, Traversable other)
  {
    return new ExceptTraversal(wrapped, other);
  }

  public static TraversalFilter union(Traversable wrapped, Traversable other, boolean allowDuplicates)
  {
    return new UnionTraversal(wrapped, wrapped, other, allowDuplicates);
  }

  public static TraversalFilter filterBy(Traversable wrapped, Tag callback)
  {
    return new FilterByCallbackTraversal(wrapped, callback);
  }

  public static TraversalFilter mapBy(Traversable wrapped, Tag callback)
  {
    return new MapByCallbackTraversal(wrapped, callback);
  }
}
