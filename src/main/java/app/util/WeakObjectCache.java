/*
 * Caches objects from the subclass's load method under weak references, in a map that createMap
 * builds on the first store. get returns a live cached object or loads a new one, storing it only
 * when it is non-null and not released. getCached drops entries whose object was collected or
 * released.
 */
package app.util;

import fr.pcsoft.wdjava.core.WDObjet;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class WeakObjectCache<K, T extends WDObjet>
{
   public Map<K, WeakReference<T>> cache = null;

   public T get( K key )
   {
      T t = getCached( key );
      if( t != null )
         return t;

      t = load( key );

      if( t != null && !t.isReleased() )
      {
         if( cache == null )
            cache = createMap();

         cache.put( key, new WeakReference<T>( t ) );
      }
      return t;
   }


   public final void clear()
   {
      if( cache != null )
         cache.clear();
   }

   public abstract T load( K key );

   public abstract Map<K, WeakReference<T>> createMap();

   public final T getCached( K key )
   {
      if( cache == null )
         return null;

      WeakReference<T> wt = cache.get( key );
      if( wt == null )
         return null;
      T t = wt.get();
      if( t == null || t.isReleased() )
      {
         cache.remove( key );
         return null;
      }
      return t;
   }
}
