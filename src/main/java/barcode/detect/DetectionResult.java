/*
 * Holds the bit matrix the guard search ran on, which may be a rotated copy, together with the
 * guard point rows found in it.
 */
package barcode.detect;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.ResultPoint;

import java.util.List;

public final class DetectionResult
{
  public final BitMatrix bits;
  public final List<ResultPoint[]> patterns;

  public DetectionResult( BitMatrix bits, List<ResultPoint[]> patterns )
  {
    this.bits = bits;
    this.patterns = patterns;
  }

  public BitMatrix getBits( )
  {
    return this.bits;
  }

  public List<ResultPoint[]> getPatterns( )
  {
    return this.patterns;
  }
}
