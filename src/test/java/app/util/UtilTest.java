/*
 * Checks FixedKeyMap, which keys entries by a fixed number of leading characters, and
 * HashUtils.hashValue, whose hashing follows the WL type code it is given.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import org.junit.Test;

public class UtilTest {

  @Test
  public void fixedKeyMapSharesOneEntryForKeysAlikeOverTheKeyLength() {
    // With a key length of 3, "abcdef" and "abcxyz" both key as "abc". The second put therefore
    // replaces 1 with 2, and any key starting with "abc" finds it.
    FixedKeyMap<Integer> map = new FixedKeyMap<>(3);
    map.put("abcdef", 1);
    map.put("abcxyz", 2);
    assertEquals(1, map.size());
    assertEquals(Integer.valueOf(2), map.get("abc-anything"));
  }

  @Test
  public void hashValueFollowsTheWlTypeAndTheLengthLimit() {
    // Type 16 (text) hashes the first `length` characters only; type 8 hashes the integer.
    assertEquals(HashUtils.hashValue(new WDChaine("abcdef"), 3, true, 16), HashUtils.hashValue(new WDChaine("abcXYZ"), 3, true, 16));
    // With length 0 the differing tails count, so the two hashes differ.
    assertNotEquals(HashUtils.hashValue(new WDChaine("abcdef"), 0, true, 16), HashUtils.hashValue(new WDChaine("abcXYZ"), 0, true, 16));
    // For type 8 the value hashes the same as hashInt of the same integer with the same flag.
    assertEquals(HashUtils.hashInt(42, false), HashUtils.hashValue(new WDEntier4(42), 0, false, 8));
  }
}
