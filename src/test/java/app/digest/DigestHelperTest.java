/*
 * Checks DigestHelper.hash against fixed expected digests for several integer algorithm codes; a
 * key is passed only for the keyed code.
 */
package app.digest;

import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.core.types.WDChaine;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class DigestHelperTest {

  private static String hex(byte[] digest) {
    // Prints the digest as unsigned hex padded to two digits per byte, so leading zero bytes
    // survive: 16 bytes give the format %032x.
    return String.format("%0" + digest.length * 2 + "x", new BigInteger(1, digest));
  }

  @Test
  public void hashesByWlAlgorithmCode() throws Exception {
    byte[] abc = "abc".getBytes(StandardCharsets.US_ASCII);
    // A null key asks for a plain digest, and code 17 is expected to give a 32-byte result.
    assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", hex(DigestHelper.hash(abc, 17, null)));
    assertEquals("a448017aaf21d8525fc10ae87aa6729d", hex(DigestHelper.hash(abc, 1, null))); // MD4, the helper's own engine
    byte[] fox = "The quick brown fox jumps over the lazy dog".getBytes(StandardCharsets.US_ASCII);
    assertEquals("f7bc83f430538424b13298e6aa6fb143ef4d59a14946175997479dbc2d1a3cd8",
        hex(DigestHelper.hash(fox, 273, new WDChaine("key")))); // HMAC-SHA256
  }
}
