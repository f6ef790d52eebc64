/*
 * Checks the cache's eviction order at a capacity of two entries.
 */
package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LinkedLruCacheTest {

    @Test
    public void leastRecentlyReadEntryIsEvictedFirst() {
        LinkedLruCache<String, Integer> cache = new LinkedLruCache<>(2);
        cache.put("a", 1);
        cache.put("b", 2);
        assertEquals(Integer.valueOf(1), cache.get("a"));
        // Reading a made it the most recent entry, so adding c evicts b; putting a again returns
        // its old value 1.
        cache.put("c", 3);
        assertNull(cache.get("b"));
        assertEquals(Integer.valueOf(1), cache.get("a"));
        assertEquals(Integer.valueOf(1), cache.put("a", 4));
        assertEquals(2, cache.size);
    }
}
