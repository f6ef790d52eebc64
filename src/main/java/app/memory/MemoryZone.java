/*
 * Holds an ordered list of key/value Pair entries with one cursor (index, zero-based, -1 when
 * unset) and two status flags. Navigation and search calls set the flags found and endReached,
 * which callers read afterwards. Positions given to or returned from callers are one-based: get,
 * seek, set and remove subtract one, and getIndex and indexOf add one. A miss returns an empty
 * WDChaine instead of null, so callers tell misses apart through isFound and isEndReached. After
 * release the list is null, so any later call that touches it throws NullPointerException.
 */
package app.memory;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MemoryZone
{
    /**
     * Holds the clones made by add or set. toString joins the getString forms of key and value
     * with a space and needs both to be non-null, so it cannot be called after clearContent.
     */
    public class Pair 
    {
        public WDObjet getKey()
        {
            return key;
        }

        public WDObjet getValue()
        {
            return value;
        }
        
        public void clearContent()
        {
        	key = null;
        	value = null;
        }

        public String toString()
        {
            return (new StringBuilder()).append(key.getString()).append(" ").append(value.getString()).toString();
        }

        public WDObjet key;
        public WDObjet value;

        public Pair(WDObjet k, WDObjet obj)
        {
            key = k;
            value = obj;
        }
    }

    /**
     * In ascending order numeric keys come before non-numeric ones; otherwise opSup and opEgal
     * decide. Descending order inverts every result. Example, ascending: keys 3, "b", 1 sort to 1,
     * 3, "b"; descending gives "b", 3, 1.
     */
    public class SortComparator
        implements Comparator
    {

        public int compare(Object o1, Object o2)
        {
            WDObjet k1 = ((Pair)o1).getKey();
            WDObjet k2 = ((Pair)o2).getKey();
            if(ascending)
            {
                if(k1.isNumerique() && !k2.isNumerique())
                    return -1;
                if(!k1.isNumerique() && k2.isNumerique())
                    return 1;
                if(k1.opSup(k2))
                    return 1;
                if(k1.opEgal(k2))
                    return 0;
                return -1;
            }
            if(k1.isNumerique() && !k2.isNumerique())
                return 1;
            if(!k1.isNumerique() && k2.isNumerique())
                return -1;
            if(k1.opSup(k2))
                return -1;
            if(k1.opEgal(k2))
                return 0;
            return 1;
        }

        public boolean ascending;

        public SortComparator(boolean ascending)
        {
            this.ascending = ascending;
        }
    }


    /**
     * The cursor starts at -1, meaning no current pair; the first add moves it to 0.
     */
    public MemoryZone()
    {
        index = -1;
        endReached = false;
        found = false;
        items = new ArrayList();
    }

    /**
     * Compares against values and needs the same getNomType as well as opEgal, so values of
     * different WD types never match here, numeric ones included, unlike keys in find. On a match
     * on the third pair, index becomes 2 and 3 is returned. On a miss, endReached is set, the
     * cursor stays where it was and -1 is returned.
     */
    public synchronized int indexOf(WDObjet pValue)
    {
        found = false;
        endReached = false;
        int nIndex = 0;
        for (Object item : items)
		{
        	Pair pair = (Pair)item;
        	if(pValue.getNomType().equals(pair.getValue().getNomType()) && pValue.opEgal(pair.getValue()))
            {
                found = true;
                index = nIndex;
                break;
            }
            nIndex++;
		}//for

        if(found)
            return nIndex + 1;
        
        endReached = true;
        return -1;
    }

    /**
     * Moves the cursor to the final pair; an empty list leaves the cursor unchanged.
     */
    public synchronized WDObjet last()
    {
        if(!items.isEmpty())
        {
            index = items.size() - 1;
            endReached = false;
            found = true;
            return ((Pair)items.get(index)).getValue();
        } else
        {
            found = false;
            endReached = true;
            return new WDChaine("");
        }
    }

    /**
     * Reads the one-based position and updates the flags without moving the cursor; get(0) or
     * get(size() + 1) returns an empty WDChaine.
     */
    public synchronized WDObjet get(int pos)
    {
        pos--;
        if(pos >= 0 && pos < items.size())
        {
            found = true;
            endReached = false;
            return ((Pair)items.get(pos)).getValue();
        }
        found = false;
        endReached = true;
        return new WDChaine("");
    }

    /**
     * Appends clones of both arguments, so duplicate keys are kept and later changes to the
     * originals do not reach the zone. The cursor changes only while it is still -1.
     */
    public synchronized void add(WDObjet keyVal, WDObjet objet)
    {
        WDObjet key = keyVal.getClone();
        WDObjet value = objet.getClone();
        
        Pair pair = new Pair(key, value);
        items.add(pair);
        if(index == -1)
            index = 0;
    }

    /**
     * Replaces the pair at the one-based position with clones at the same slot. An out-of-range
     * position is ignored and the flags are not touched.
     */
    public synchronized void set(WDObjet keyVal, WDObjet objet, int pos)
    {
        pos--;
        if(pos >= 0 && pos < items.size())
        {
            WDObjet key = keyVal.getClone();
            WDObjet value = objet.getClone();
            items.remove(pos);
            Pair pair = new Pair(key, value);
            items.add(pos, pair);
        }
    }

    /**
     * Reorders the pairs but leaves index unchanged, so the cursor then refers to whatever pair
     * ends up in that slot.
     */
    public synchronized void sort(boolean ascending)
    {
        java.util.Comparator comparator = new SortComparator(ascending);
        Collections.sort(items, comparator);
    }

    public synchronized int getIndex()
    {
         return index + 1;   
    }

    /**
     * Works like get but also moves the cursor to the position it read.
     */
    public synchronized WDObjet seek(int pos)
    {
        pos--;
        if(pos >= 0 && pos < items.size())
        {
            index = pos;
            found = true;
            endReached = false;
            return ((Pair)items.get(pos)).getValue();
        }
        found = false;
        endReached = true;
        return new WDChaine("");
    }

    /**
     * Two numeric keys are compared with opEgal alone, whatever their type names; any other
     * pairing needs equal getNomType as well. The first match wins and moves the cursor there. A
     * miss sets endReached, leaves the cursor as it was and returns an empty WDChaine.
     */
    public synchronized WDObjet find(WDObjet key)
    {
        found = false;
        endReached = false;
        WDObjet objet = null;
        int position = 0;
        
        for (Object item : items)
		{
        	Pair pair = (Pair)item;
        	if(key.isNumerique() && pair.getKey().isNumerique())
            {
                if(key.opEgal(pair.getKey()))
                {
                    objet = pair.getValue();
                    found = true;
                    index = position;
                    break;
                }
            } else
            if(key.getNomType().equals(pair.getKey().getNomType()) && key.opEgal(pair.getKey()))
            {
                objet = pair.getValue();
                found = true;
                index = position;
                break;
            }
            position++;
		}//for

        if(objet != null)
        {
             return objet;   
        }
        
        endReached = true;
        return new WDChaine("");
    }

    /**
     * Removes the pair at the one-based position without moving the cursor, which then refers to
     * the next pair. The flags become not found and end reached when the position was out of range
     * or when the last pair was removed. A removal inside the list that is not the last leaves the
     * flags as they were.
     */
    public synchronized void remove(int pos)
    {
        pos--;
        if(pos >= 0 && pos < items.size())
        {
            items.remove(pos);
            if(pos < 0 || pos >= items.size())
            {
                endReached = true;
                found = false;
            }
        } else
        {
            endReached = true;
            found = false;
        }
    }

    public synchronized boolean isEndReached()
    {
         return endReached;
    }

    public synchronized int size()
    {
        return items.size();
    }

    /**
     * Steps back one pair. At index 0, at -1 or on an empty list it returns an empty WDChaine and
     * leaves the cursor where it is.
     */
    public synchronized WDObjet previous()
    {
        if(!items.isEmpty() && index - 1 >= 0)
        {
            index--;
            endReached = false;
            found = true;
            return ((Pair)items.get(index)).getValue();
        } else
        {
            endReached = true;
            found = false;
            return new WDChaine("");
        }
    }

    public synchronized WDObjet first()
    {
        if(!items.isEmpty())
        {
            index = 0;
            endReached = false;
            found = true;
            return ((Pair)items.get(index)).getValue();
        } else
        {
            found = false;
            endReached = true;
            return new WDChaine("");
        }
    }

    /**
     * From an unset cursor (-1) this returns the first pair. At the last pair it returns an empty
     * WDChaine without moving the cursor.
     */
    public synchronized WDObjet next()
    {
        if(!items.isEmpty() && index + 1 < items.size())
        {
            index++;
            endReached = false;
            found = true;
            return ((Pair)items.get(index)).getValue();
        } else
        {
            endReached = true;
            found = false;
            return new WDChaine("");
        }
    }

    public synchronized boolean isFound()
    {
        return found;
    }

    /**
     * Returns the key at the cursor, not the value, and null when the cursor is out of range, for
     * example after clear or after the last pair was removed while the cursor was on it.
     */
    public synchronized WDObjet current()
    {
        if(index >= 0 && index < items.size())
        {
            return ((Pair)items.get(index)).getKey();
        }
        return null;
    }
    
    /**
     * Not synchronized. It nulls the key and value of each pair, then drops the list itself,
     * unlike clear, which keeps an empty list.
     */
    public void release()
    {
        if(items != null)
        {
        	if(!items.isEmpty())
        	{
        		for (Object item : items)
				{
					Pair pair = (Pair)item;
					if(pair != null)
						pair.clearContent();
				}
        		items.clear();
        	}//if
        	items = null;
        }//if
        
    }

    /**
     * Resets the cursor but leaves found and endReached as the last call set them.
     */
    public synchronized void clear()
    {
        items.clear();
        index = -1;
    }

    public int index;
    public boolean endReached;
    public boolean found;
    public ArrayList items;


}
