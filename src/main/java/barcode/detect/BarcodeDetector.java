package barcode.detect;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

//
// Recherche des motifs de garde de debut et de fin dans une image binaire
//
public final class BarcodeDetector
{
  /**
   * Positions dans le resultat des points du guard de debut
   */
  public static final int LEFT_PARITY[] = {0,4,1,5};  

  /**
   * Positions dans le resultat des points du guard de fin
   */
  public static final int RIGHT_PARITY[] = {6,2,7,3};  

  /**
   * Motif pour reconnaitre le guard de debut
   */
  public static final int START_GUARD[] = {8,1,1,1,1,1,1,3}; 

  /**
   * Motif pour reconnaitre le guard de fin
   */
  public static final int END_GUARD[] = {7,1,1,3,1,1,1,2,1};  

  /**
   * Row interval of the coarse search, and also the per-row drift limit, in pixels, for a traced
   * guard's ends.
   */
  public static final int SCAN_STEP = 5;
  public static final int MAX_MISSES = 25;
  public static final int MIN_SPAN = 10; 
  /**
   * A window matches only when scoreMatch gives less than this.
   */
  public static final float VARIANCE_LIMIT = 0.42f;
  /**
   * 0.8 pattern units is the largest deviation allowed for any single run.
   */
  public static final float TOLERANCE = 4.0f / 5;
  public static final int MIN_RUN = 3;
  public static final int SEARCH_STEP = 5;

  /**
   * Searches the image as given first, and a rotated copy only when no guard row is found. The
   * returned result carries whichever matrix the points were measured in.
   */
  public static DetectionResult detect( BinaryBitmap image, Map<DecodeHintType,?> hints, boolean multi ) throws NotFoundException
  {
    BitMatrix matrix = image.getBlackMatrix( );
    List<ResultPoint[]> patterns = collectPatternRows( multi, matrix );

    if ( patterns.isEmpty( ) ) 
    {
      // Nothing found: try again on a rotated copy
      matrix = matrix.clone( );
      matrix.rotate180( );
      
      patterns = collectPatternRows( multi, matrix );
    }
    return new DetectionResult( matrix, patterns );
  }

  /**
   * Collects guard rows from top to bottom. Without multi, it stops at the first hit. With multi,
   * each hit restarts the search from that hit's right end. When a restart finds nothing, scanning
   * resumes SEARCH_STEP rows below the lowest guard found so far, and a miss right after that ends
   * the loop.
   */
  public static List<ResultPoint[]> collectPatternRows( boolean multi, BitMatrix matrix )
  {
    int y = 0;
    int x = 0;
    boolean found = false;
    List<ResultPoint[]> result = new ArrayList<ResultPoint[]>( );
    while ( y < matrix.getHeight( ) ) 
    {
      ResultPoint[] patternInfo = findGuards( matrix, y, x );
      // One guard is enough: slot 0 is set when the start guard was found, slot 3 when the end
      // guard was.
      if ( patternInfo[0] != null || patternInfo[3] != null ) 
      {
        result.add( patternInfo );
        if ( !multi )
        {
          break;
        }
        // Slot 2 is the right end of the end guard's first row, and slot 4 the same point of the
        // start guard.
        if ( patternInfo[2] != null )
        {
          x = ( int ) patternInfo[2].getX( );
          y = ( int ) patternInfo[2].getY( );
        }
        else
        {
          x = ( int ) patternInfo[4].getX( );
          y = ( int ) patternInfo[4].getY( );
        }
        found = true;
      } 
      else 
      { // No data: stop, unless something was found since the last restart
        if ( !found ) 
        {
          break;
        }

        // Resume below the patterns found so far
        int length = result.size( );
        for ( int i = 0; i < length; i++ )
        {
          ResultPoint[] res = result.get( i );
          ResultPoint rp = res[1];
          if ( rp != null )
          {
            // Slots 1 and 3 hold points on the last rows of the start and end guards.
            y = ( int ) Math.max( y, rp.getY( ) );
          }
          rp = res[3];
          if ( rp != null )
          {
            y = Math.max( y, ( int ) rp.getY( ) );
          }
        }

        y += SEARCH_STEP;
        x = 0;
        found = false;
      }
    }
    
    return result;
  }

  /**
   * Puts the four points of findGuardPoints into the slots named by parity. LEFT_PARITY sends the
   * start guard's first row to 0 and 4 and its last row to 1 and 5. RIGHT_PARITY sends the end
   * guard's rows to 6 and 2, then 7 and 3.
   */
  public static void scatterPatterns( ResultPoint[] patternInfo, ResultPoint[] center, int[] parity )
  {
    int length = parity.length;
    for ( int i = 0; i < length; i++ )
    {
      patternInfo[parity[i]] = center[i];
    }
  }

  /**
   * Scales the pattern to the runs' total width and returns the mean deviation per pixel. It
   * returns positive infinity when the total is below the pattern's unit count or any run is off
   * by more than permissiveRatio units. For START_GUARD (17 units) over 34 pixels, one unit is 2
   * pixels, so each run may be off by at most 1.6 pixels. patternCounts must be at least as long
   * as currentCounts.
   */
  public static float scoreMatch( int[] currentCounts, int[] patternCounts, float permissiveRatio )
  {
    int length = currentCounts.length;

    int total = 0;
    int patternTotal = 0;
    for ( int i = 0; i < length; i++ ) 
    {
      total += currentCounts[i];
      patternTotal += patternCounts[i];
    }

    if ( total < patternTotal ) 
    {
      return Float.POSITIVE_INFINITY;
    }
    float unitBarWidth = ( float ) total / patternTotal;
    float totalVariance = 0;
    float maxVariance = permissiveRatio * unitBarWidth;
    for ( int x = 0; x < length; x++ ) 
    {
      int counter = currentCounts[x];
      float scaledPattern = patternCounts[x] * unitBarWidth;
      float variance = counter > scaledPattern ? counter - scaledPattern : scaledPattern - counter;
      if ( variance > maxVariance ) 
      {
        return Float.POSITIVE_INFINITY;
      }
      totalVariance += variance;
    }
    return totalVariance / total;
  }
  
  /**
   * Returns {start, end} of the first window of runs matching pattern on row y, or null. counters
   * must have the pattern's length and is cleared here, so one array can serve every call.
   */
  public static int[] findGuardPattern( BitMatrix matrix, int ax, int y, int width, boolean whiteFirst, int[] pattern, int[] counters )
  {
    Arrays.fill( counters, 0, counters.length, 0 );
    int patternLength = pattern.length;
    boolean isWhite = whiteFirst;
    int counterPosition = 0;
    int patternStart = ax;
    int pixelPosition;
    
    // Step back over at most 3 set pixels before the starting point
    int nbPixelsBack = 0;
    while ( matrix.get( patternStart, y ) && patternStart > 0 )
    {
      if ( nbPixelsBack++ >= 3 )
      {
        break;
      }
      patternStart--;
    }

    // If the starting pixel is clear, counters[0] stays 0 and the first run measured is a clear
    // one.
    for ( pixelPosition = patternStart; pixelPosition < width; pixelPosition++ ) 
    {
      boolean pixel = matrix.get( pixelPosition, y );
      if ( pixel ^ isWhite ) // same color as the current run
      {
        counters[counterPosition]++; // we increment the counter
      }
      else // color change: start a new run
      {
        // A window is only tested when the run after it begins, or at the row end.
        if ( counterPosition == patternLength - 1 )  // if all the counters are filled
        {
          float tolerance = TOLERANCE;
          float score = scoreMatch( counters, pattern, tolerance );
          if ( score < VARIANCE_LIMIT )
          {
            // Here the end is the first pixel past the pattern; the row-end case below returns the
            // row's last pixel instead.
            return new int[] 
                            { 
              patternStart, pixelPosition
                            };
          }
          // Drops one set run and one clear run, so counters[0] still counts set pixels.
          patternStart += counters[0] + counters[1];
          System.arraycopy( counters, 2, counters, 0, patternLength - 2 );
          counters[patternLength - 2] = 0;
          counters[patternLength - 1] = 0;
          counterPosition--;
        }
        else
        {
          counterPosition++;
        }
        counters[counterPosition] = 1;
        isWhite = !isWhite;
      }
    }
    
    // Check the pattern ending at the last pixel of the row
    if ( counterPosition == patternLength - 1 )  // if all the counters are filled
    {
      float score = scoreMatch( counters, pattern, TOLERANCE );
      if ( score < VARIANCE_LIMIT )
      {
        return new int[] 
                        { 
          patternStart, pixelPosition - 1
                        };
      }
    }    
    
    return null;
  }

  /**
   * Looks for the end guard from the right end of the start guard's first row, or from (x, y) when
   * no start guard was found. A guard not found leaves its four slots null.
   */
  public static ResultPoint[] findGuards( BitMatrix matrix, int y, int x )
  {
    int height = matrix.getHeight( );
    final int width  = matrix.getWidth( );

    int yStep;
    int ax;

    ResultPoint[] patternInfo = new ResultPoint[8];
    ResultPoint[] center = findGuardPoints( matrix, height, width, y, x, START_GUARD );
    scatterPatterns( patternInfo, center, LEFT_PARITY );
    if ( patternInfo[4] != null )
    {
      ax = ( int ) patternInfo[4].getX( );
      yStep = ( int ) patternInfo[4].getY( );
    }
    else
    {
      ax = x;
      yStep = y;
    }
    
    ResultPoint[] center2 = findGuardPoints( matrix, height, width, yStep, ax, END_GUARD );
    scatterPatterns( patternInfo, center2, RIGHT_PARITY );
    
    return patternInfo;
  }

  /**
   * <p>
   * Looks for the guard pattern from row <code>y</code> downwards, every
   * {@link #SCAN_STEP} rows, starting at abscissa <code>ax</code>. Once found, the
   * search moves up to the first row holding the pattern, then follows the pattern
   * down row by row to its last row.</p>
   * 
   * @param height Height of the image being studied
   * @param width Width of the image being studied
   * @param y Starting point ordinate
   * @param ax Starting point abscissa
   * @param matrix matrix the image being studied
   * @param ldropmask the guard bar we're looking for
   * @return a {@link ResultPoint}[] containing 4 points (the 2 ends of the pattern on its first row, 
   * then the 2 ends of the pattern on its last row), all null if the pattern is lower than {@link #MIN_SPAN} rows
   */
  public static ResultPoint[] findGuardPoints( BitMatrix matrix, int height, int width, int y, int ax, int[] ldropmask )
  {
    ResultPoint[] xfinal = new ResultPoint[4];
    boolean found = false;
    int myRow = y;
    int patternLength = ldropmask.length;
    int[] mylimit;
    
    int[] counters = new int[patternLength];
    // Only every SCAN_STEP-th row is tried, so a guard shorter than that can be passed over.
    while ( myRow < height ) 
    {
      mylimit = findGuardPattern( matrix, ax, myRow, width, false, ldropmask, counters );
      if ( mylimit != null )
      {
        found = true;
        // Move up as long as the pattern is still found on the row above
        while ( myRow > 0 )
        {
          int[] mylimit2 = findGuardPattern( matrix, ax, myRow - 1, width, false, ldropmask, counters );
          if ( mylimit2 == null )
          {
            break;
          }
          mylimit = mylimit2;
          myRow--;
        }
        xfinal[0] = new ResultPoint( mylimit[0], myRow );
        xfinal[1] = new ResultPoint( mylimit[1], myRow );
        break;
      }

      myRow += SCAN_STEP;
    }

    y = myRow;
    myRow++;
    int misess = 0;
    int[] limitsCourantes = new int[2];

    if ( found )
    {
      limitsCourantes[0] = ( int ) xfinal[0].getX( );
      limitsCourantes[1] = ( int ) xfinal[1].getX( );

      // A row counts only if both ends moved by fewer than SCAN_STEP pixels. Up to MAX_MISSES + 1
      // consecutive missed rows are tolerated.
      for ( ; myRow < height; myRow++ ) 
      {
        mylimit = findGuardPattern( matrix, limitsCourantes[0], myRow, width, false, ldropmask, counters );               

        if ( mylimit != null
            && Math.abs( limitsCourantes[0] - mylimit[0] ) < SCAN_STEP
            && Math.abs( limitsCourantes[1] - mylimit[1] ) < SCAN_STEP )
        {
          limitsCourantes[0] = mylimit[0];
          limitsCourantes[1] = mylimit[1];
          misess = 0; 
        }
        else
        {
          if ( misess > MAX_MISSES ) 
          {             
            break;
          }
          misess++; 
        }
      }

      // Back to the last row where the pattern was found
      myRow -= misess + 1;
      ResultPoint rp = new ResultPoint( limitsCourantes[0], myRow );
      xfinal[2] = rp;
      rp = new ResultPoint( limitsCourantes[1], myRow );
      xfinal[3] = rp;
    }

    // The span is last row minus first row: a guard on rows 40 to 49 is dropped, one on rows 40 to
    // 50 is kept.
    if ( myRow - y < MIN_SPAN ) 
    {
      for ( int i = 0; i < 4; i++ )
      {
        xfinal[i] = null;
      }
    }

    return xfinal;
  }  
}
