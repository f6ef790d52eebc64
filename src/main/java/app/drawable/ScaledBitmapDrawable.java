package app.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import app.activity.ActivityIntents;
import app.scheduling.ChartConstants;

/**
 * Drawable en mesure de mettre à l'échelle la densité d'un bitmap.
 * Si la densité cible ne correspond pas à la densité actuelle de l'image,
 * le {@link android.graphics.drawable.Drawable} s'occupe de mettre à l'échelle le rendu final.
 */
public class ScaledBitmapDrawable extends BitmapDrawable {

  /**
   * Bloc d'image source, car le bitmap peut être à la fois plus petit et plus grand que la cible.
   */
  public Rect sourceRect;
  /**
   * Facteur correctif de mise à l'échelle par rapport à celui de la densité cible.
   */
  public float scale;

  /**
   * scale = target density / bitmap density. Example: 320/160 = 2.0, so a 50×40 source area has an
   * intrinsic size of 100×80.
   */
  public ScaledBitmapDrawable( Bitmap pBitmap ) {
    super(ActivityIntents.getContext().getResources(), pBitmap );
    sourceRect = null;
    scale = 1.0f;
    // The source area starts as the whole bitmap.
    sourceRect = new Rect(0,0, getBitmapWidth(), getBitmapHeight() );
    int i = ChartConstants.getTargetDensity(), j = getBitmap().getDensity(); // i = cible, j = source
    if( i != j ) {
      scale = (float)i / (float)j;
    }
  }

  public final int getBitmapWidth() {
    return getBitmap().getWidth();
  }

  public final int getBitmapHeight() {
    return getBitmap().getHeight();
  }

  /**
   * Clamps to the bitmap and keeps right >= left and bottom >= top, so a bad rectangle becomes
   * empty rather than inverted. Bounds are then set to the scaled size at the origin.
   */
  public final void setSourceRect( int pLeft, int pTop, int pRight, int pBottom ) {
    if( pLeft < 0 ) {
      pLeft = 0;
    }
    if( pRight < pLeft ) {
      pRight = pLeft;
    }
    if( pTop < 0 ) {
      pTop = 0;
    }
    if( pBottom < pTop ) {
      pBottom = pTop;
    }
    int i = getBitmapWidth();
    pLeft = Math.min( pLeft, i );
    if( pRight > i ) {
      pRight = i;
    }
    i = getBitmapHeight();
    pTop = Math.min( pTop, i );
    if( pBottom > i ) {
      pBottom = i;
    }
    sourceRect.set(pLeft, pTop, pRight, pBottom );
    int width = sourceRect.width(), height = sourceRect.height();
    if( scale != 1.0f ) {
      width = Math.round( width * scale );
      height = Math.round( height * scale );
    }
    setBounds( 0,0, width, height );
  }

  public final void setSourceRect( Rect pRect ) {
    setSourceRect( pRect.left, pRect.top, pRect.right, pRect.bottom );
  }

  public float getScale() {
    return scale;
  }

  @Override
  public int getIntrinsicHeight() {
    return Math.round( sourceRect.height() * scale );
  }

  @Override
  public int getIntrinsicWidth() {
    return Math.round( sourceRect.width() * scale );
  }

  @Override
  public void draw( Canvas canvas ) {
    // Only sourceRect is drawn, stretched into bounds; the density correction comes from the size
    // of bounds.
    canvas.drawBitmap( getBitmap(), sourceRect, getBounds(), getPaint() );
  }
}
