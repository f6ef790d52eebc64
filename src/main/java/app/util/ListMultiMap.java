/*
 * Maps each key to an ArrayList of values, keeping keys in first-insertion order through a
 * LinkedHashMap. Additions go through getOrCreate, which creates a key's list on first use. The
 * lists returned by get are the stored ones, so changing them changes the map. Counts come from
 * the values, not the keys: size sums all list lengths, and isEmpty is true when that sum is zero.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ListMultiMap<K,V> implements Iterable<Map.Entry<K,List<V>>>
{
   public final Map<K,List<V>> map;
   
   public ListMultiMap()
   {
      map = new LinkedHashMap<K,List<V>>();
   }
   
   public ListMultiMap( int iCapacity  )
   {
      map = new LinkedHashMap<K,List<V>>( iCapacity  );
   }
   
   /**
    * With create false, an absent key gives null and no entry is added.
    */
   public final List<V> getOrCreate( K key , boolean create )
   {
      List<V> lstValues = map.get( key );
      if (lstValues==null && create)
      {
         map.put( key , lstValues = new ArrayList<V>());
      }
      return lstValues;
   }
   
   public Set<K> keySet()
   {
      return map.keySet();
   }
   
   public void put( K key , V value )
   {
      getOrCreate( key , true ).add( value );
   }
   
   public void clear()
   {
      map.clear();
   }
   
   /**
    * An empty values collection still creates an empty list for a new key. Such a key shows up in
    * keySet and containsKey but adds nothing to size.
    */
   public void putAll( K key , Collection<V> values )
   {
      getOrCreate( key , true ).addAll( values );
   }
   
   public boolean containsKey( K key )
   {
      return map.containsKey( key );
   }
   
   @Override
   public boolean equals( Object obj )
   {
      boolean equals = true;
      if (this == obj)
         equals = true;
      else
      if (obj==null)
         equals = false;
      else
      if (getClass()!=obj.getClass())
         equals = false;
      else
         equals = map.equals(((ListMultiMap)obj).map);
      return equals;
   }
   
   public List<V> values()
   {
      List<V> lst = new ArrayList<V>();
      for( List<V> lstValues : map.values() )
         lst.addAll( lstValues );
      return lst;
   }
   
   public List<V> get( K key )
   {
      return getOrCreate( key , false );
   }
   
   /**
    * Returns the removed list, or null when the key was absent. A null or empty replacement leaves
    * the key removed, so no empty list is stored.
    */
   public List<V> replaceAll( K key , Collection<V> lstValues  )
   {
      List<V> old = removeAll( key );
      if (lstValues!=null && lstValues.isEmpty()==false)
         putAll( key , lstValues );
      return old;
   }
   
   @Override
   public int hashCode()
   {
      return map.hashCode();
   }
   
   /**
    * Removes one occurrence and drops the key once its list is empty, so containsKey is then
    * false.
    */
   public boolean remove( K key , V value )
   {
      List<V> lst = map.get( key );
      boolean removed = false;
      if (lst!=null)
      {
         removed = lst.remove( value );
         if (removed && lst.isEmpty())
            map.remove( key );
      }
      return removed;
   }
   
   public boolean isEmpty()
   {
      return size()==0;
   }
   
   @Override
   public Iterator<Map.Entry<K,List<V>>> iterator()
   {
      return map.entrySet().iterator();
   }
   
   public V first( K key )
   {
      List<V> list = get( key );
      return (list==null || list.isEmpty()) ? null : list.get( 0 );
   }
   
   /**
    * A null value only removes the key.
    */
   public List<V> replace( K key , V value  )
   {
      List<V> old = removeAll( key );
      if(null!=value)
         put( key , value);
      return old;
   }
   
   public List<V> removeAll( K key )
   {
      return map.remove( key );
   }
   
   public int size()
   {
      int i = 0;
      for( List<V> lstValues : map.values() )
         i += lstValues.size();
      return i;
   }
   
   @Override
   public String toString()
   {
      return map.toString();
   }
}
